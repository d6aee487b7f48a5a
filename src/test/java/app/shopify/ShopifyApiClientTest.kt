package app.shopify

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.ResourceStrings
import app.di.StoreKeyResolver
import app.storage.LocaleStore
import app.storage.ShopifyStore
import app.storage.VennStore
import com.dorravex.android.network.adapters.BigDecimalAdapter
import com.dorravex.model.config.ElevationJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.BackendServer

/** The app's REST client, with its interceptor and resource settings, against the local backend (stubs/). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopifyApiClientTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun startServer() { server = BackendServer.start(8080) }

        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).add(BigDecimalAdapter()).add(ElevationJsonAdapter).build()
    private val shopifyStore = ShopifyStore(context)

    private fun client(strings: ResourceStrings = ResourceStrings(context)): ShopifyApiClient {
        val locale = LocaleStore(context)
        val http = OkHttpClient.Builder().addInterceptor(NetworkInterceptor(locale, shopifyStore, VennStore(context, moshi))).build()
        val retrofit = Retrofit.Builder().baseUrl(strings.apiBaseUrl).client(http)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        return ShopifyApiClient(retrofit, strings, StoreKeyResolver(context, locale))
    }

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
        assertEquals(401, (error as HttpException).code())
    }
}
