/*
 * Keeps a cache of product pages and a loading state for each feed request, each held in a
 * BehaviorSubject. load fetches the next page for the request's current filter options and merges
 * it into that cache, while observeState combines both subjects into a ProductListContainer
 * stream. A shared product set serves lookups by id: batch fetches and addProducts fill it, and
 * findProduct searches the cached pages before it. load only emits into a page subject that
 * already exists, so observeState must run first for a request or its loaded pages are dropped.
 */
package app.product

import app.filter.model.FilterRepository
import app.filter.model.ProductFilterOptions
import app.filter.source.SuggestionCache
import app.filter.source.SuggestionSource
import app.settings.SchedulerProvider
import app.settings.AppConfig as VennConfig
import app.settings.AppSharedPreferences as VennSharedPreferences
import com.dorravex.model.Product
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.CopyOnWriteArraySet

class ProductRepository2  constructor(
  private val filterOptionsServiceV2: FilterRepository,
  private val productEndpoint: ProductEndpoint,
  private val scheduleProvider: SchedulerProvider,
  private val vennConfig: VennConfig,
  private val vennSharedPreferences: VennSharedPreferences,
  private val productRecommendationsService: SuggestionCache,
  private val mostBoughtProductsService: SuggestionSource
) {

  /**
   * Each emission holds one FilterOptionPages per distinct filter options, so switching filters
   * keeps the pages already loaded for earlier options.
   */
  private val pageCache: MutableMap<FeedRequest, BehaviorSubject<List<FilterOptionPages>>> = mutableMapOf()
  private val loadingStates: MutableMap<FeedRequest, BehaviorSubject<LoadingState>> = mutableMapOf()
  /**
   * A copy-on-write set, because fetches on the io scheduler add to it while lookups iterate it.
   */
  private val products: CopyOnWriteArraySet<Product> = CopyOnWriteArraySet()

  /**
   * loadingNewPage marks appending to pages already shown, and loadingNewOptions marks the first
   * page for a set of options.
   */
  data class LoadingState(
    val loadingNewPage: Boolean,
    val loadingNewOptions: Boolean,
    val canFetchMore: Boolean
  )

  /**
   * key is the SourceKey the page was requested with, and a null or blank nextPageCursor means no
   * further page.
   */
  data class ProductPage(
    val key: SourceKey,
    val products: List<Product>,
    val nextPageCursor: String?,
  )

  data class FilterOptionPages(
    @JvmField
    val filterOptions: ProductFilterOptions,
    @JvmField
    val pages: List<ProductPage>
  )



  /**
   * NumberKey(0) is chosen only for search requests when page-based search is on and filters v2
   * are off. load also compares against this key to tell a first page from a later one.
   */
  fun defaultKey(config: VennConfig, request: FeedRequest): SourceKey {
    val defaultKey: SourceKey = if (config.info.usePageBasedSearch && request is FeedRequest.SearchRequest && config.info.useFiltersV2 == false) {
      SourceKey.NumberKey(0)
    } else {
      SourceKey.CursorKey("")
    }
    return defaultKey
  }

  fun load(source: FeedRequest) {
    val disposable = CompositeDisposable()
    // take(1) reads the filter options once per call, so a later filter change needs another load.
    fetchFilterOptions(source).take(1).flatMap { options ->
      val cachedFilterPages = pageCache[source]?.value
      val cachedFilterPage = cachedFilterPages?.firstOrNull { it.filterOptions == options }
      val currentPageCursor =
        cachedFilterPage?.pages?.lastOrNull()?.nextPageCursor

      // A cursor of "3" becomes NumberKey(3) and "abc" becomes CursorKey("abc"). With no cached
      // page for these options, the default key starts the feed.
      val nextKey: SourceKey = currentPageCursor?.let { cursor ->
        cursor.toIntOrNull()?.let { SourceKey.NumberKey(it) } ?: SourceKey.CursorKey(cursor) }
      ?: defaultKey(vennConfig,source)

      // With nothing cached, nextKey equals the default and cachedFilterPage is null, so only
      // loadingNewOptions is true. canFetchMore is false while the fetch runs, which stops the
      // list from asking again.
      updateLoadingState(
        source, LoadingState(
        loadingNewPage = nextKey != defaultKey(vennConfig,source) && cachedFilterPage != null,
        loadingNewOptions = (nextKey == defaultKey(vennConfig,source)) && cachedFilterPage == null,
        canFetchMore = false
      )
      )

      when (source) {
        is FeedRequest.UnspecifiedRequest -> {
          // Unspecified requests resolve the stored recent-search ids into products.
          resolveProducts(vennSharedPreferences.recentSearches).map {
            ProductListMapper<Any, Any>(options, nextKey).apply(it)
          }
        }
        is FeedRequest.TrendingNowRequest -> {
          // Trending and recommended feeds ask their suggestion source for 10 results by tags when
          // tags are given, otherwise for 10 recent ones.
          if (!source.tags.isNullOrEmpty()) {
            mostBoughtProductsService.fetchSuggestions(source.tags, 10).flatMap {
              ProductsPageLoader<Any, Any>(this@ProductRepository2).apply(it)
            }.map { ProductPageWrapperB<Any, Any>().apply(it) }.map { PagedProductsMapper<Any, Any>(options, nextKey).apply(it) }
          } else {
            mostBoughtProductsService.loadRecent(10).flatMap {
              ProductsSearchLoader<Any, Any>(this@ProductRepository2).apply(it)
            }.map { ProductPageWrapperC<Any, Any>().apply(it) }.map { PagedProductsMapper<Any, Any>(options, nextKey).apply(it) }
          }
        }
        is FeedRequest.RecommendedRequest -> {
          if (!source.tags.isNullOrEmpty()) {
            productRecommendationsService.fetchSuggestions(source.tags, 10).flatMap {
              CachedProductsLoader<Any, Any>(this).apply(it)
            }.map { ProductPageWrapper<Any, Any>().apply(it) }.map { PagedProductsCursorMapper<Any, Any>(options, nextKey).apply(it) }
          } else {
            productRecommendationsService.loadRecent(10).flatMap {
              RemoteProductsLoader<Any, Any>(this).apply(it)
            }.map { ProductPageWrapperAlt<Any, Any>().apply(it) }.map { PagedProductsCursorMapper<Any, Any>(options, nextKey).apply(it) }
          }
        }
        else -> {
          // All other request types page through the endpoint with nextKey and the options.
          productEndpoint.getPagedProducts(source, nextKey, options).map { PagedProductsPageMapper<Any, Any>(options, nextKey).apply(it) }
            .subscribeOn(scheduleProvider.ioScheduler)
        }
      }
    }.map { (filterOptions, page) ->
      val cachedFilterPages = pageCache[source]?.value
      // This cursor comes from the first cached page, not the last one, and is used only in the
      // canFetchMore comparison below.
      val currentPageCursor =
        cachedFilterPages?.firstOrNull { it.filterOptions == filterOptions }?.pages?.firstOrNull()?.nextPageCursor

      if (cachedFilterPages != null && cachedFilterPages.isNotEmpty()) {
        val cachedFilterPage = cachedFilterPages.firstOrNull { it.filterOptions == filterOptions }
          ?: FilterOptionPages(
            filterOptions,
            listOf()
          )
        // Every screen that shows this feed asks for the page it lacks, so the same page can arrive twice.
        val pages = cachedFilterPage.pages.toMutableList().apply { if (none { it.key == page.key }) add(page) }

        // Keeps the page order of the cached entry, with the new page appended at the end.
        val updatedPages = FilterOptionPages(
          cachedFilterPage.filterOptions,
          pages
        )

        val currFilterOptions = pageCache[source]?.value?.firstOrNull { it.filterOptions == filterOptions}
        // A matching entry is replaced in place, keeping the list order. Options seen for the
        // first time get a new entry at the end.
        val newFilterPage =  when {
          currFilterOptions != null -> pageCache[source]?.value?.map {
            if (it.filterOptions == updatedPages.filterOptions) updatedPages else it
          }
          else -> pageCache[source]?.value?.toMutableList()?.apply {
            add(
              updatedPages
            )
          }
        }
        if (newFilterPage != null) pageCache[source]?.onNext(newFilterPage)
      } else {
        // A missing or empty cache is replaced by a single entry, and nothing is emitted when no
        // subject exists for the request.
        pageCache[source]?.onNext(
          listOf(
            FilterOptionPages(
              filterOptions,
              listOf(page)
            )
          )
        )
      }

      // If the new page's cursor is "2" and the first cached page's cursor is "1", more can be
      // fetched. A null or blank cursor, or one equal to the first page's, ends paging.
      updateLoadingState(
        source, LoadingState(
        loadingNewPage = false,
        loadingNewOptions = false,
        canFetchMore = if (page.nextPageCursor.isNullOrBlank()) false else currentPageCursor != page.nextPageCursor
      )
      )
    }.doOnComplete { disposable.dispose() }
      .subscribeOn(scheduleProvider.ioScheduler).subscribe({ }, {
        timber.log.Timber.e(it)
        // A page that cannot arrive ends the loading, and the list asks for no more.
        updateLoadingState(source, LoadingState(loadingNewPage = false, loadingNewOptions = false, canFetchMore = false))
      }).let { disposable.add(it) }
  }


  fun getProductsByIds(productIds: List<String>): Observable<List<Product>> {

    // Cache entries are matched by their productUrl with "/products/" removed.
    val cachedProducts = products.mapNotNull {
      if (productIds.contains(it.productUrl.replace("/products/", "")))
        it
      else
        null
    }

    // The cache answers only when every id is found there. Otherwise all ids are fetched again,
    // and the result is stored in the set.
    return if (cachedProducts.size == productIds.size) {
      Observable.just(cachedProducts)
    } else {

      productEndpoint.getProductsForIds(productIds).doOnNext {
        products.addAll(it)
      }
    }.map {
      // Puts the results in the order of productIds and drops any id with no matching product.
      val orderedList = mutableListOf<Product>()

      productIds.forEach { currId ->
        it.find {
          it.productUrl.replace("/products/", "") == currId
        }?.let {
          orderedList.add(it)
        }
      }

      orderedList.toList()
    }
  }

  /**
   * zip waits for every page request. With 45 ids, 45/20+1 gives 3 requests for pages 1 to 3 of
   * size 20, each sent the full id list. Results are joined in page order and added to the set.
   */
  fun fetchInBatches(ids: List<String>): Observable<List<Product>> {

    // An empty id list yields one empty list without a request.
    if (ids.isEmpty()) {
      return Observable.just(listOf())
    }

    // Request the ids in pages of 20 and merge the results
    val toLoadPages = (ids.size / 20) + 1

    return Observable.zip(
      (1..toLoadPages).map { page ->
        productEndpoint.getProducts(
          ids, page, 20
        )
      }
    ) { results ->
      val flatten = mutableListOf<Product>()
      results.forEach {
        flatten.addAll(it as Collection<Product>)
      }
      flatten
    }.map { it.toList() }.doOnNext { products.addAll(it) }
  }

  /**
   * Scans every request's pages under every filter option before the shared set, and returns the
   * first match or null.
   */
  fun findProduct(condition: (Product) -> Boolean): Product? {
    return pageCache.values.asSequence()
      .mapNotNull { it.value }
      .map {
        it.map { it.pages }.flatten()
      }
      .map {
        it.map { it.products }.flatten()
      }
      .flatten()
      .firstOrNull(condition) ?: products.firstOrNull(condition)
  }

  /**
   * Creates the subjects on first use. The default LoadingState(false, true, false) shows
   * first-options loading until load updates it.
   */
  fun observeState(source: FeedRequest): Observable<ProductListContainer> {

    if (pageCache[source] == null) {
      pageCache[source] = BehaviorSubject.createDefault(listOf())
    }

    // Only pages for the currently emitted filter options reach the merger, and an empty list is
    // passed when none exist.
    val stateObs = Observable.combineLatest(
      pageCache[source]!!, fetchFilterOptions(source), BiFunction { currentPages, options ->
        currentPages.firstOrNull { it.filterOptions == options } to options
      }
    ).map { ProductPagesMerger<Any, Any>(this, source).apply(it.first?.pages ?: listOf()) }

    if (loadingStates[source] == null) {
      loadingStates[source] = BehaviorSubject.createDefault(LoadingState(false, true, false))
    }

    val loadingObs = loadingStates[source]!!

    return Observable.combineLatest(stateObs, loadingObs, BiFunction { products, loadingState ->
      ProductListContainer(products, loadingState)
    })
  }

  fun fetchFilterOptions(feedRequest: FeedRequest): Observable<ProductFilterOptions> {
    // Only category requests load options, so every other request keeps all its pages under the
    // single DEFAULT entry.
    return if (feedRequest is FeedRequest.CategoryRequest) {
      filterOptionsServiceV2.loadFilterOptions(feedRequest.category?.id)
    } else {
      Observable.just(ProductFilterOptions.DEFAULT)
    }
  }

  fun resolveProducts(ids: List<String>): Observable<List<Product>> {
    val cachedProducts =  ids.mapNotNull {
      findProductById(it)
    }
    // When every id is cached, the cached list is emitted first and the fetched one follows only
    // if it differs. The batch fetch runs in both cases.
    return if (cachedProducts.size == ids.size) {
      fetchInBatches(ids).startWith(cachedProducts.toList()).distinctUntilChanged()
    } else {
      fetchInBatches(ids)
    }
  }

  fun findProductById(productId: String): Product? {
    // Ids are compared without regard to case.
    return findProduct { it.id.equals(productId, ignoreCase = true) }
  }

  // The names the Java callers use for the two lookups above.
  fun getProduct(productId: String): Product? = findProductById(productId)

  // Both callers (recently viewed, recommendations) hand product ids; getProductsByIds takes handles.
  fun getProducts(productIds: List<String>): Observable<List<Product>> = resolveProducts(productIds)

  /**
   * A third name that also routes to resolveProducts.
   */
  fun fetchProducts(productIds: List<String>): Observable<List<Product>> = resolveProducts(productIds)

  /**
   * The first state for a request seeds a new subject, and later states are emitted into it.
   */
  fun updateLoadingState(request: FeedRequest, loadingState: LoadingState) {
    if (loadingStates[request] == null) loadingStates[request] =
        BehaviorSubject.createDefault(loadingState) else loadingStates[request]?.onNext(
      loadingState
    )
  }


  /**
   * Products added here become visible to findProduct and to the cache check in getProductsByIds.
   */
  fun addProducts(list: List<Product>){
    products.addAll(list)
  }


}
