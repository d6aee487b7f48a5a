/*
 * Lazily builds one GraphClient from the config's store URL and storefront access token, then
 * returns that same instance on every later call.
 */
package app.di

import android.content.Context
import app.settings.AppConfig as VennConfig
import com.shopify.buy3.GraphClient

class ApiClientFactory(private val context: Context, private val vennConfig: VennConfig) {
    private var client: GraphClient? = null;
    fun getClient(): GraphClient {
        // The config is read only on this first call, so later changes to it never reach the
        // cached client.
        if (client == null) {

            val shop = vennConfig.info.storeUrl
            val accessToken = vennConfig.info.storefrontAccessToken
            client = GraphClient.build(context, shop, accessToken)
        }
        return client!!
    }

    /** The client under the name the Kotlin login services call it by. */
    fun create(): GraphClient = getClient()
}
