/*
 * Exchanges a multipass token for a Shopify Storefront customer access token and delivers it
 * through RxJava. Used as a Flowable.create source, each subscription builds the
 * customerAccessTokenCreateWithMultipass mutation and sends it asynchronously through a client
 * from the service's graphClientFactory. The callback then either emits the access token string or
 * signals an error.
 */
package app.account2

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.plugins.RxJavaPlugins

class MultipassLogin(
    private val clientProvider: ShopifyMultipassLoginService,
    private val multipassToken: String
) : FlowableOnSubscribe<String> {

    override fun subscribe(emitter: FlowableEmitter<String>) {
        val mutation = Storefront.mutation { root ->
            root.customerAccessTokenCreateWithMultipass(multipassToken) { p1 ->
                p1.customerAccessToken { p2 ->
                    p2.accessToken().expiresAt()
                }.customerUserErrors { p2 ->
                    p2.code().field().message()
                }
            }
        }

        clientProvider.graphClientFactory.create().mutateGraph(mutation).enqueue { result ->
            if (result is GraphCallResult.Success) {
                // The safe cast and null-chaining send an unexpected data type, a missing payload
                // and a missing token all to the same null-token error below.
                val data = result.response.data as? Storefront.Mutation
                val customerAccessToken = data?.customerAccessTokenCreateWithMultipass
                    ?.customerAccessToken
                    ?.accessToken

                if (customerAccessToken != null) {
                    emitter.onNext(customerAccessToken)
                } else {
                    val ex = RuntimeException("Customer access token was null")
                    // tryOnError returns false once the downstream has cancelled or already
                    // terminated, so the error goes to the global RxJava handler instead of being
                    // dropped.
                    if (!emitter.tryOnError(ex)) {
                        RxJavaPlugins.onError(ex)
                    }
                }
            } else if (result is GraphCallResult.Failure) {
                val ex = RuntimeException(
                    "Log in Graph call result was a failure: ${result.error.message}"
                )
                if (!emitter.tryOnError(ex)) {
                    RxJavaPlugins.onError(ex)
                }
            }
        }
    }
}
