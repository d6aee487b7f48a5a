/*
 * Declares the backend HTTP API as a Retrofit interface and wraps it in a thin client that adds
 * the credential values. ShopifyApiClient builds the VennService proxy once from the injected
 * Retrofit. Its wrapper methods read the auth token from ResourceStrings and the store key from
 * StoreKeyResolver, then pass them with the caller's data into the matching interface method. Only
 * four endpoints have wrappers here; the rest are called through the exposed service fields, where
 * the caller passes the header values itself. Responses come back as RxJava Observable streams,
 * except products and multipassLogin, which return Single.
 */
package app.shopify

import app.category.CategoryEndpoint
import app.di.ResourceStrings
import app.di.StoreKeyResolver
import io.reactivex.Observable
import io.reactivex.Single
import com.dorravex.android.network.AuctionBidCount
import com.dorravex.android.network.AuctionBidRequest
import com.dorravex.android.network.BasicCustomerDetailsRequest
import com.dorravex.android.network.BusinessRegistrationRequest
import com.dorravex.android.network.Checkout
import com.dorravex.android.network.CheckoutOrderRequest
import com.dorravex.android.network.CheckoutSummaryRequest
import com.dorravex.android.network.CheckoutSummaryResponse
import com.dorravex.android.network.CreateCheckoutResponse
import com.dorravex.android.network.CreateOrderResponse
import com.dorravex.android.network.CustomerRegistrationRequest
import com.dorravex.android.network.JudgeMeResponse
import com.dorravex.android.network.MultipassResponse
import com.dorravex.android.network.MultipassTokenDescription
import com.dorravex.android.network.NewCustomerRequest
import com.dorravex.android.network.OrderResponse
import com.dorravex.android.network.RestockNotificationRequest
import com.dorravex.android.network.SaveAddressesRequest
import com.dorravex.android.network.ShippingRateTaxResponse
import com.dorravex.android.network.ShoppableInstagramPost
import com.dorravex.model.AuctionBid
import com.dorravex.model.BlogCategory
import com.dorravex.model.BlogPost
import com.dorravex.model.Category
import com.dorravex.model.Customer
import com.dorravex.model.Order
import com.dorravex.model.PagedProducts
import com.dorravex.model.Product
import com.dorravex.model.Tag
import com.dorravex.model.config.CategoryMenu
import com.dorravex.model.config.InfoConfig
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Wraps VennService and fills in the Authorization and storekey values from the injected
 * constants, so callers pass only request data.
 */
class ShopifyApiClient(
    retrofit: Retrofit,
    @JvmField val appConstants: ResourceStrings,
    @JvmField val constants: StoreKeyResolver
) : CategoryEndpoint {
    /**
     * Retrofit builds this proxy once per client from the annotations below. The Retrofit instance
     * is not kept as a field, so the base URL, converters and call adapters it carries apply to
     * this proxy for its whole life.
     */
    @JvmField val service: VennService = retrofit.create(VennService::class.java)

    // The same proxy and holders under the other names callers read them by.
    @JvmField val api = service
    /**
     * Each alias holds the same reference as its source, so calling through api or endpoint is
     * identical to calling through service.
     */
    @JvmField val endpoint = service
    /**
     * appIdProvider and apiKeyProvider are both appConstants, and the next three are all
     * constants, so every name reaches one of just two holders.
     */
    @JvmField val appIdProvider = appConstants
    @JvmField val apiKeyProvider = appConstants
    @JvmField val storeIdProvider = constants
    @JvmField val localeProvider = constants
    @JvmField val customerIdProvider = constants

    /**
     * Fetches the store's info config. The store key goes out twice, as the storekey header and as
     * the storekey query parameter, because getInfo declares both.
     */
    fun getInfoConfig(): Observable<InfoConfig> {
        // The token and key are fetched from the holders on each call and not cached here, so a
        // change in what they return reaches the next request.
        return service.getInfo(appConstants.getAuthToken(), constants.getStoreKey(), constants.getStoreKey())
    }

    /**
     * The given string goes out as the handle query parameter, not as an id.
     */
    override fun getCategory(id: String): Observable<Category> {
        return service.getCategory(appConstants.getAuthToken(),
            constants.getStoreKey(),
            constants.getStoreKey(),
            id)
    }

    /**
     * The ids go out comma-joined in their order: ["a","b","c"] is sent as "a,b,c", and a single
     * id is sent unchanged. An empty list sends an empty ids parameter.
     */
    override fun getCategories(ids: List<String>, limit: Int, page: Int): Observable<List<Category>> {
        // limit and page are forwarded as given, with no checks here.
        return service.getCategories(appConstants.getAuthToken(),
            constants.getStoreKey(),
            constants.getStoreKey(),
            ids.joinToString(","),
            limit,
            page)
    }

    /**
     * Posts the checkout order with the token and store key as headers only; this endpoint takes
     * no storekey query parameter.
     */
    fun createCheckout(createCheckout: CheckoutOrderRequest): Observable<CreateCheckoutResponse> {
        return service.createCheckout(appConstants.getAuthToken(), constants.getStoreKey(), createCheckout)
    }

    interface VennService {
        /**
         * Every endpoint takes the Authorization and storekey headers. Only some also take
         * storekey as a query parameter. The rest rely on the header alone, such as getCategoryMenu, so
         * copy the shape of a similar endpoint when adding one.
         */
        @GET("info")
        fun getInfo(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String
        ): Observable<InfoConfig>

        /**
         * The category argument is sent as handle.
         */
        @GET("shopify/category")
        fun getCategory(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("handle") category: String
        ): Observable<Category>

        /**
         * ids arrives already joined into one string, as getCategories in the client produces it.
         */
        @GET("shopify/categories")
        fun getCategories(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("ids") ids: String,
            @Query("limit") limit: Int,
            @Query("page") page: Int
        ): Observable<List<Category>>

        /**
         * Looks up by handle like getCategory but returns the menu structure, and sends no
         * storekey query parameter.
         */
        @GET("shopify/menu")
        fun getCategoryMenu(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("handle") category: String
        ): Observable<CategoryMenu>


        /**
         * id and handle are both nullable, and a null one is dropped from the URL, so a caller can
         * look up by either. metafields is true when a Kotlin caller omits it.
         */
        @GET("shopify/product")
        fun product(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("id") customId: String?,
            @Query("handle") customHandle: String?,
            @Query("metafields") metafields: Boolean = true
        ): Observable<Product>

        /**
         * Same path as categoryProducts, but positioned by page number instead of cursor; the two
         * differ only in that query parameter.
         */
        @GET("shopify/products")
        fun categoryProductsByPage(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("categoryId") category: String,
            @Query("limit") limit: Int,
            @Query("page") page: Int
        ): Observable<List<Product>>

        /**
         * cursor is non-null, so this method always sends it, unlike sortedProducts and products,
         * where a null cursor is left out.
         */
        @GET("shopify/products")
        fun categoryProducts(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("categoryId") category: String,
            @Query("limit") limit: Int,
            @Query("cursor") cursor: String
        ): Observable<List<Product>>


        /**
         * Pages by page number. The argument order is page before limit, the reverse of
         * categoryProductsByPage, so positional callers must not swap them.
         */
        @GET("shopify/products")
        fun productsByIdsPaged(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("ids") ids: String,
            @Query("page") page: Int,
            @Query("limit") limit: Int
        ): Observable<List<Product>>

        /**
         * Despite the parameter name, the value goes out as the handles query parameter, so it
         * must hold handles as one string.
         */
        @GET("shopify/products")
        fun productsByIds(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("handles") ids: String,
        ): Observable<List<Product>>

        /**
         * Fetches the tags for one category id.
         */
        @GET("shopify/relevant-tags")
        fun fetchCategoryTags(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("categoryId") categoryId: String
        ): Observable<List<Tag>>

        /**
         * query and nextPage are nullable and are omitted when null. reverse is always sent, as
         * true or false.
         */
        @GET("shopify/sorted-products")
        fun sortedProducts(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("categoryId") categoryId: String,
            @Query("sortKey") sortKey: String,
            @Query("reverse") reverse: Boolean,
            @Query("query") query: String?,
            @Query("cursor") nextPage: String?
        ): Observable<List<Product>>

        /**
         * A null nextPage leaves cursor out of the URL; searchProductsByPage positions by page
         * number instead.
         */
        @GET("shopify/search/products")
        fun searchProducts(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("searchTerm") searchTerm: String,
            @Query("limit") limit: Int,
            @Query("cursor") nextPage: String?
        ): Observable<List<Product>>

        @GET("shopify/search/products")
        fun searchProductsByPage(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("searchTerm") searchTerm: String,
            @Query("limit") limit: Int,
            @Query("page") page: Int
        ): Observable<List<Product>>

        /**
         * maxPosts is sent as limit, and there is no storekey query parameter.
         */
        @GET("shopify/blog-posts")
        fun getBlogPosts(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("limit") maxPosts: Int
        ): Observable<List<BlogPost>>

        /**
         * A null categoryId drops the parameter from the URL.
         */
        @GET("shopify/categorised-blog-posts")
        fun getBlogPostsByCategory(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("categoryId") categoryId: String?
        ): Observable<List<BlogPost>>

        /**
         * Either customerId or customerEmail may be null. A null one is omitted, so only the
         * values provided reach the server.
         */
        @GET("auction/customer-auction-bids")
        fun getAuctionBids(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("customerId") customerId: String?,
            @Query("customerEmail") customerEmail: String?
        ): Observable<List<AuctionBid>>

        /**
         * Returns a single AuctionBid, not a list, from the highest-bid path.
         */
        @GET("auction/auctionBid/highest")
        fun getAuctionBid(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("productId") productId: String
        ): Observable<AuctionBid>

        @GET("auction/auctionBid/count")
        fun getAuctionBidCount(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("productId") productId: String
        ): Observable<AuctionBidCount>

        /**
         * The Retrofit converter serializes the request object as the POST body. The Unit result
         * carries no data, only completion or error.
         */
        @POST("auction/auctionBid")
        fun placeAuctionBid(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Body postBidRequest: AuctionBidRequest
        ): Observable<Unit>

        /**
         * Reviews are requested by product handle, not id.
         */
        @GET("judgeme/reviews")
        fun getReviews(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("productHandle") productHandle: String
        ): Observable<JudgeMeResponse>

        /**
         * A null tag omits the parameter.
         */
        @GET("shopify/filtered-products")
        fun getProductsByTag(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("tag") tag : String?
        ): Observable<List<Product>>

        /**
         * Takes only the two headers, and the response is a list of plain strings.
         */
        @GET("shopify/available-shipping-destinations")
        fun getAvailableShippingDestinations(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String
        ): Observable<List<String>>

        /**
         * Both query values are nullable strings. total is sent as text, so the caller formats the
         * amount.
         */
        @GET("shopify/shipping-rate-tax")
        fun getShippingRateTax(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("countryCode") countryCode : String?,
            @Query("total") total : String?
        ): Observable<ShippingRateTaxResponse>

        @POST("shopify/checkout")
        fun createCheckout(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Body checkoutOrderRequest: CheckoutOrderRequest
        ): Observable<CreateCheckoutResponse>

        /**
         * Posts the same CheckoutOrderRequest type as createCheckout and createShippingOrder, but
         * to shopify/order, and returns OrderResponse.
         */
        @POST("shopify/order")
        fun createDiscountOrder(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Body orderRequest: CheckoutOrderRequest
        ): Observable<OrderResponse>

        /**
         * Fetches one checkout, with its id sent as the id query parameter.
         */
        @GET("shopify/checkout")
        fun getCheckout(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("id") checkoutId: String
        ): Observable<Checkout>

        @POST("shopify/save-business-registration")
        fun saveBusinessRegistration(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Body registrationRequest: BusinessRegistrationRequest
        ): Observable<Unit>

        /**
         * This path has no shopify/ prefix. Each filterQuery entry becomes its own query parameter
         * beside the fixed ones. The Single emits one PagedProducts or an error.
         */
        @GET("products")
        fun products(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("storekey") storeKeyParam: String,
            @Query("categoryId") categoryId: String?,
            @Query("cursor") cursor: String?,
            @Query("sortOrderId") sortOrderId: String?,
            @QueryMap filterQuery: Map<String, String>?,
        ): Single<PagedProducts>

        /**
         * Orders are looked up by the email query parameter.
         */
        @GET("shopify/orders")
        fun getOrders(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("email") customerEmail: String
        ): Observable<List<Order>>

        @GET("shopify/blog-categories")
        fun getBlogCategories(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String
        ): Observable<List<BlogCategory>>

        /**
         * Both handles are non-null, so both are always sent.
         */
        @GET("shopify/blog-post")
        fun getBlogPost(
            @Header("Authorization") authorizationHeader: String,
            @Header ("storekey") storeKey: String,
            @Query("blogHandle") blogHandle: String,
            @Query("articleHandle") articleHandle: String
        ): Observable<BlogPost>

        @GET("shopify/article")
        fun getArticle(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("articleId") articleId : String
        ): Observable<BlogPost>

        /**
         * The request carries only the two headers, with no query parameters or body.
         */
        @GET("customer")
        fun fetchCustomer(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String
        ): Observable<Customer>

        /**
         * Shares its name with the registerCustomer further down. Kotlin picks the overload by
         * body type, which is CustomerRegistrationRequest here.
         */
        @POST("shopify/register-customer")
        fun registerCustomer(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Body customerRegistrationRequest: CustomerRegistrationRequest
        ): Observable<Customer>

        /**
         * Like products, this returns Single rather than Observable, unlike the other endpoints.
         */
        @POST("shopify/multipass")
        fun multipassLogin(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Body multipassDescription: MultipassTokenDescription
        ): Single<MultipassResponse>

        /**
         * Posts a CheckoutOrderRequest to order-with-credit and returns CreateOrderResponse.
         */
        @POST("shopify/order-with-credit")
        fun createShippingOrder(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Body creditOrderRequest: CheckoutOrderRequest
        ): Observable<CreateOrderResponse>

        @POST("shopify/save-addresses")
        fun saveAddresses(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Body saveAddressesRequest: SaveAddressesRequest
        ): Observable<Unit>

        /**
         * The three restock calls share one request type and differ only in path: remove one,
         * remove all, and add.
         */
        @POST("shopify/remove-restock-notification")
        fun removeRestockNotification(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Body restockNotificationRequest: RestockNotificationRequest
        ): Observable<Unit>

        @POST("shopify/remove-all-restock-notifications")
        fun removeAllRestockNotifications(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Body restockNotificationRequest: RestockNotificationRequest
        ): Observable<Unit>

        @POST("shopify/restock-notification")
        fun addRestockNotification(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Body restockNotificationRequest: RestockNotificationRequest
        ): Observable<Unit>

        /**
         * This overload of registerCustomer is chosen by the BasicCustomerDetailsRequest body. It
         * posts to a different path and yields no data.
         */
        @POST("shopify/save-basic-cutomer-details")
        fun registerCustomer(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Body customerDetails: BasicCustomerDetailsRequest
        ): Observable<Unit>

        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any path
         * in the base URL. No other endpoint here does this.
         */
        @POST("/save-new-customer")
        fun createCustomer(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Body customerDetails: NewCustomerRequest
        ): Observable<Unit>

        /**
         * All six query values are non-null, so each is always sent.
         */
        @GET("shoppable-instagram-posts")
        fun getShoppableInstagramPosts(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Query("username") username: String,
            @Query("candidId") candidId: String,
            @Query("covetId") covetId: String,
            @Query("type") type: String,
            @Query("limit") limit: Int,
            @Query("page") page: Int
        ): Observable<List<ShoppableInstagramPost>>

        /**
         * A POST that reads data: the summary request goes in the body, and the response carries
         * the summary.
         */
        @POST("shopify/checkout-summary")
        fun getCheckoutSummary(
            @Header("Authorization") authorizationHeader: String,
            @Header("storekey") storeKey: String,
            @Body checkoutSummaryRequest: CheckoutSummaryRequest
        ): Observable<CheckoutSummaryResponse>
    }
}
