/*
 * Exercises the REST client that the app's dependency graph builds, calling the local backend and
 * blocking on the first item of each call. One backend serves the whole class: it starts once
 * before the first test and stops after the last. Each test takes a client from the graph and
 * reads the auth token and store key from the client's own constants. It then checks either the
 * decoded response or, for a bad token, the HTTP error.
 */
package app.shopify

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.storage.ShopifyStore
import com.dorravex.android.application.MainApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.BackendServer

/** The app's REST client, as its dependency graph builds it, against the local backend (stubs/). */
@RunWith(RobolectricTestRunner::class)
class ShopifyApiClientTest {
    companion object {
        /**
         * lateinit because only startServer assigns it, and JUnit runs that before any test.
         */
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun startServer() { server = BackendServer.start(8080) }

        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private val context = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * The customer-header test sets the username through this store before it takes a client.
     */
    private val shopifyStore = ShopifyStore(context)

    /**
     * The ShopifyApiClient comes from the graph's settingsProvider. The cast fails if the
     * application's component is not an AppComponent2.
     */
    private fun client(): ShopifyApiClient = (context.applicationComponent as AppComponent2).settingsProvider.get()

    @Test
    fun loadsTheConfigAndAProduct() {
        val client = client()
        val info = client.getInfoConfig().blockingFirst()
        assertEquals("local-store", info.storeKey)
        assertTrue(info.systemInfo!!.minimumSystemVersionAndroid <= 1997)
        val product = client.service.product(client.appConstants.getAuthToken(), client.constants.getStoreKey(),
            client.constants.getStoreKey(), null, "aran-cable-jumper").blockingFirst()
        assertEquals("1001", product.id)
        assertTrue(product.variations.isNotEmpty())
    }

    @Test
    fun pagesACategorysProducts() {
        val client = client()
        val key = client.constants.getStoreKey()
        val token = client.appConstants.getAuthToken()
        // These are pages 0 and 1 of category c101, two products per page. The test expects a full
        // first page and no product id on both pages.
        val first = client.service.categoryProductsByPage(token, key, key, "c101", 2, 0).blockingFirst()
        val second = client.service.categoryProductsByPage(token, key, key, "c101", 2, 1).blockingFirst()
        assertEquals(2, first.size)
        assertTrue(first.map { it.id }.intersect(second.map { it.id }.toSet()).isEmpty())
    }

    @Test
    fun sendsTheSignedInCustomerInItsHeaders() {
        shopifyStore.setUsername("trade@example.com")
        val client = client()
        val customer = client.service.fetchCustomer(client.appConstants.getAuthToken(), client.constants.getStoreKey()).blockingFirst()
        assertEquals("customer-1", customer.id)
    }

    @Test
    fun aWrongTokenIsRefused() {
        val error = runCatching {
            client().service.getInfo("wrong", "local-store", "local-store").blockingFirst()
        }.exceptionOrNull()
        // Retrofit turns the refused response into an HttpException. If the call had succeeded,
        // error would be null and the cast would throw, which fails the test.
        assertEquals(401, (error as HttpException).code())
    }
}
