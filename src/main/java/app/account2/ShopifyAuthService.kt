/*
 * Logs a customer in with email and password against the Shopify Storefront API and exposes the
 * resulting access token as an Observable. Each subscription runs the customerAccessTokenCreate
 * mutation through a new client from the factory. The asynchronous callback emits the token string
 * on success, or an error when the token is null or the call fails.
 */
package app.account2

import app.di.ApiClientFactory
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins

class ShopifyAuthService(
    private val clientFactory: ApiClientFactory
) {

    fun login(email: String, password: String): Observable<String> {
        // With LATEST, Flowable.create keeps only the newest pending value if the consumer lags,
        // and toObservable then removes backpressure for callers.
        return Flowable.create(FlowableOnSubscribe<String> { emitter ->
            val mutation = Storefront.mutation { root ->
                root.customerAccessTokenCreate(
                    Storefront.CustomerAccessTokenCreateInput(email, password)
                ) { op -> op.customerAccessToken { it.accessToken().expiresAt() }.userErrors { it.field().message() } }
            }
            clientFactory.create().mutateGraph(mutation).enqueue { result ->
                if (result is GraphCallResult.Success) {
                    val json = result.response.data as Storefront.Mutation
                    val token = json.customerAccessTokenCreate?.customerAccessToken?.accessToken
                    if (token != null) {
                        emitter.onNext(token)
                    } else {
                        val ex = RuntimeException("Customer access token was null")
                        if (!emitter.tryOnError(ex)) {
                            RxJavaPlugins.onError(ex)
                        }
                    }
                } else if (result is GraphCallResult.Failure) {
                        val ex = RuntimeException(
                            "Log in Graph call result was a failure: ${result.error.message}"
                        )
                        // A failure that arrives after the subscriber has cancelled or terminated
                        // goes to the global RxJava error handler rather than being lost.
                        if (!emitter.tryOnError(ex)) {
                            RxJavaPlugins.onError(ex)
                        }

                }
            }
        }, BackpressureStrategy.LATEST).toObservable()
    }
}
