/*
 * Loads the store config once while a backend runs on port 8080, stops it, then loads again and
 * checks that the result comes from the cached file.
 */
package app.di

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import com.dorravex.android.application.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendServer

/** The store config as the app's graph loads it: fetched and cached, then the cache when the backend is down. */
@RunWith(RobolectricTestRunner::class)
class InfoConfigRepositoryTest {
    private val application = ApplicationProvider.getApplicationContext<MainApplication>()
    private val repository = (application.applicationComponent as AppComponent2).tokenProvider.get()

    @Test
    fun fallsBackToTheCachedConfigWhenTheBackendIsDown() {
        val server = BackendServer.start(8080)
        try {
            assertEquals("local-store", repository.loadConfig().blockingFirst().storeKey)
        } finally {
            // Stopped in finally so the server never outlives the test; the loads below then run
            // with it down.
            server.stop()
        }
        assertTrue(application.fileList().contains(repository.infoConfigFileCache.fileName))
        val offline = repository.loadConfig().blockingFirst()
        assertEquals("local-store", offline.storeKey)
        // The offline config is also the one the repository's vennConfig holds.
        assertEquals(offline, repository.vennConfig.infoConfig)
    }
}
