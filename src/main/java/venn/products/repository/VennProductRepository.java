/*
 * Serves product lookups and paged product feeds from a remote store API reached through the
 * client. Single-product and id-list calls pass straight through with the auth token and store
 * key. getPagedProducts picks one of several endpoint calls by request type, key type and a config
 * flag, then maps each raw list to a PagedProducts with a next cursor or page number using the
 * small mapper classes. For the v1 filtered category feed it also builds a sort key and a tag
 * query string from the selected filters. The repository keeps no mutable state of its own.
 */
package venn.products.repository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

import app.discover.ui.ProductSort;
import app.filter.model.FilterGroup2;
import app.filter.model.FilterValue2;
import app.filter.model.ProductFilterOptions;
import app.filter.model.SortOption;
import app.filter.model.SortOrder;
import app.product.FeedRequest;
import app.product.ProductEndpoint;
import app.product.SourceKey;
import app.settings.AppConfig;
import app.shopify.ShopifyApiClient;
import app.ui.DimensionUtils;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;
import com.dorravex.model.Tag;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class VennProductRepository implements ProductEndpoint {
   /**
    * Holds the remote service plus the sources of the auth token and store key; every request
    * reads both at call time and passes the store key twice.
    */
   public final ShopifyApiClient endpoint;
   /**
    * Read only by getPagedProducts, whose useFiltersV2 flag chooses between the two filtered
    * category paths.
    */
   public final AppConfig config;

   /**
    * The handle goes in the slot after a null product id; getProductById fills the id slot instead
    * and leaves the handle null.
    */
   @Override
   public Observable<Product> getProductByHandle(String handle) {
      ShopifyApiClient client = this.endpoint;
      return client.endpoint.product(client.appConstants.getAuthToken(), client.constants.getStoreKey(), client.constants.getStoreKey(), null, handle, true);
   }

   /**
    * Fetches the products for a list of ids in one paged call, sending the ids as a single
    * comma-separated string with the given offset and count.
    */
   @Override
   public Observable<List<Product>> getProducts(List<String> productIds, int offset, int count) {
      ShopifyApiClient client = this.endpoint;
      String authToken = client.appConstants.getAuthToken();
      String storeKey = client.constants.getStoreKey();
      String queryStoreKey = client.constants.getStoreKey();
      // The ids are joined starting from the last one.
      ListIterator<String> iterator = productIds.listIterator(productIds.size());
      // An empty id list throws UnsupportedOperationException at call time, before any Observable
      // exists, so callers must pass at least one id.
      if (!iterator.hasPrevious()) {
         throw new UnsupportedOperationException("Empty list can't be reduced.");
      }
      String joinedIds = iterator.previous();
      // Example: ids a, b, c become "c,b,a".
      while (iterator.hasPrevious()) {
         String previous = iterator.previous();
         joinedIds = joinedIds + "," + previous;
      }
      return client.endpoint.productsByIdsPaged(authToken, storeKey, queryStoreKey, joinedIds, offset, count);
   }

   /**
    * Chooses one backend call from the feed kind, the key kind, the useFiltersV2 flag and the
    * filter options, then maps the raw list into a PagedProducts carrying the next key. The
    * branches are tested in order, and the order matters: the plain category cursor branch runs
    * only when neither filtered branch matched. Unsupported combinations return an Observable of
    * one empty page.
    */
   @Override
   public Observable<PagedProducts> getPagedProducts(FeedRequest source, SourceKey sourceKey, ProductFilterOptions options) {
      Observable<List<Product>> productObservable;
      Function responseMapper;
      // Search with a page number goes to the final else block; every other combination goes
      // through the chain below.
      if (!(source instanceof FeedRequest.SearchRequest) || !(sourceKey instanceof SourceKey.NumberKey)) {
         // Search with a cursor asks for 20 results after that cursor.
         if (source instanceof FeedRequest.SearchRequest && sourceKey instanceof SourceKey.CursorKey) {
            ShopifyApiClient client = this.endpoint;
            String searchTerm = ((FeedRequest.SearchRequest) source).query;
            String cursor = ((SourceKey.CursorKey) sourceKey).value;
            productObservable = client.endpoint.searchProducts(client.appConstants.getAuthToken(), client.constants.getStoreKey(), client.constants.getStoreKey(), searchTerm, 20, cursor);
            responseMapper = SearchCursorPageMapper.INSTANCE;

         } else if (source instanceof FeedRequest.CategoryRequest && sourceKey instanceof SourceKey.CursorKey && Objects.equals(this.config.getInfo().useFiltersV2, Boolean.TRUE)) {
            // Filters v2 path, taken only when useFiltersV2 is exactly TRUE; a null flag skips
            // both filtered paths.
            String categoryId = ((FeedRequest.CategoryRequest) source).category.id;
            String cursor = ((SourceKey.CursorKey) sourceKey).value;
            List<FilterGroup2> filterGroups = options.filterGroups;
            // Each group becomes a pair of its id and its values' strings joined by commas, so
            // group color with values RED and BLUE gives color to "RED,BLUE"; toMap keeps the last
            // pair for a repeated id.
            ArrayList<Pair> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterGroups, 10));

            for (FilterGroup2 filterGroup : filterGroups) {
               String key = filterGroup.id;
               String value = CollectionsKt.joinToString(filterGroup.values, ",", "", "", -1, "...", FilterValueSelector.INSTANCE);
               pairs.add(new Pair(key, value));
            }

            Map filtersMap = MapsKt.toMap((Iterable) pairs);
            // The sort order id comes from the first value of the first filter group, defaulting
            // to RECOMMENDED's value when there is no group, no value or no SortOrder.
            FilterGroup2 firstGroup = (FilterGroup2) CollectionsKt.firstOrNull(options.filterGroups);
            List<FilterValue2> firstValues;
            FilterValue2 firstValue;
            if (firstGroup != null && (firstValues = firstGroup.values) != null) {
               firstValue = (FilterValue2) CollectionsKt.firstOrNull(firstValues);
            } else {
               firstValue = null;
            }

            String sortOrderId = null;
            if (firstValue != null) {
               SortOrder sortOrder = firstValue.value;
               if (sortOrder != null) {
                  sortOrderId = sortOrder.getValue();
               }
            }
            if (sortOrderId == null) {
               sortOrderId = SortOption.RECOMMENDED.getValue();
            }

            ShopifyApiClient client = this.endpoint;
            // This path returns the endpoint result directly and skips the page mapping at the end
            // of the method.
            return client.endpoint.products(client.appConstants.getAuthToken(), client.constants.getStoreKey(), client.constants.getStoreKey(), categoryId, cursor, sortOrderId, filtersMap).toObservable();
         } else if (source instanceof FeedRequest.CategoryRequest && sourceKey instanceof SourceKey.CursorKey && Objects.equals(this.config.getInfo().useFiltersV2, Boolean.FALSE) && !Objects.equals(options, ProductFilterOptions.DEFAULT)) {
            // Filters v1 path, only for a FALSE flag and options other than DEFAULT, so unfiltered
            // v1 requests use the plain category cursor call below.
            FeedRequest.CategoryRequest request = (FeedRequest.CategoryRequest) source;
            SourceKey.CursorKey cursorKey = (SourceKey.CursorKey) sourceKey;
            // The sort key is picked the same way as on the v2 path, from the first value of the
            // first group.
            FilterGroup2 firstGroup = (FilterGroup2) CollectionsKt.firstOrNull(options.filterGroups);
            List<FilterValue2> firstValues;
            FilterValue2 firstValue;
            if (firstGroup != null && (firstValues = firstGroup.values) != null) {
               firstValue = (FilterValue2) CollectionsKt.firstOrNull(firstValues);
            } else {
               firstValue = null;
            }

            String sortOrderKey = null;
            if (firstValue != null) {
               SortOrder sortOrder = firstValue.value;
               if (sortOrder != null) {
                  sortOrderKey = sortOrder.getValue();
               }
            }

            ProductSort productSort;
            if (sortOrderKey == null) {
               productSort = ProductSort.Recommended;
            } else {
               // The switch compares the string's hash first and then confirms with equals; any
               // key other than the five names falls back to Recommended.
               switch(sortOrderKey.hashCode()) {
                  case -1121573379:
                     if (sortOrderKey.equals("MOST_POPULAR")) {
                        productSort = ProductSort.MostPopular;
                        break;
                     }

                     productSort = ProductSort.Recommended;
                     break;
                  case -994061115:
                     if (sortOrderKey.equals("PRICE_LOW_TO_HIGH")) {
                        productSort = ProductSort.PriceLowHigh;
                        break;
                     }

                     productSort = ProductSort.Recommended;
                     break;
                  case -704089541:
                     if (sortOrderKey.equals("RECOMMENDED")) {
                        productSort = ProductSort.Recommended;
                        break;
                     }

                     productSort = ProductSort.Recommended;
                     break;
                  case 77184:
                     if (sortOrderKey.equals("NEW")) {
                        productSort = ProductSort.New;
                        break;
                     }

                     productSort = ProductSort.Recommended;
                     break;
                  case 1804090007:
                     if (sortOrderKey.equals("PRICE_HIGH_TO_LOW")) {
                        productSort = ProductSort.PriceHighLow;
                        break;
                     }

                     productSort = ProductSort.Recommended;
                     break;
                  default:
                     productSort = ProductSort.Recommended;
               }
            }

            String sortKey;
            // Both price sorts map to PRICE, and any ProductSort not listed throws
            // NoWhenBranchMatchedException.
            switch(productSort) {
               case New:
                  sortKey = "CREATED";
                  break;
               case Recommended:
                  sortKey = "RELEVANCE";
                  break;
               case MostPopular:
                  sortKey = "BEST_SELLING";
                  break;
               case PriceLowHigh:
               case PriceHighLow:
                  sortKey = "PRICE";
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }

            // Only PriceHighLow sets reverse, so high-to-low asks for PRICE in descending order
            // while low-to-high keeps the default order.
            boolean reverse = productSort == ProductSort.PriceHighLow;

            // Keep only the groups whose values are all tag filters.
            ArrayList<FilterGroup2> tagGroups = new ArrayList<>();
            // A group with no values passes this test trivially; its tag list is then empty, and
            // its query part is dropped as empty below.
            for (FilterGroup2 group : options.filterGroups) {
               boolean allTagValues = true;
               for (FilterValue2 value : group.values) {
                  if (!(value.value instanceof SortOrder.Other)) {
                     allTagValues = false;
                     break;
                  }
               }

               if (allTagValues) {
                  tagGroups.add(group);
               }
            }

            ArrayList<Pair> tagPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagGroups, 10));
            for (FilterGroup2 group : tagGroups) {
               String groupId = group.id;
               List<FilterValue2> values = group.values;
               ArrayList<Tag> tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
               for (FilterValue2 value : values) {
                  // Each filter value becomes a Tag built from its name and its SortOrder string,
                  // with empty strings for the last two arguments.
                  tags.add(new Tag(value.name, value.value.getValue(), "", ""));
               }
               tagPairs.add(new Pair(groupId, tags));
            }

            Map tagsByGroup = MapsKt.toMap((Iterable) tagPairs);
            String query;
            // With no tag groups the query stays null, even when the category itself has tags.
            if (!tagsByGroup.isEmpty()) {
               // The first part is the category's own tags, rendered by TagRelationMapper and
               // joined with AND; each group then adds its quoted tags, concatenated with no
               // separator.
               List queryParts = CollectionsKt.mutableListOf(new String[]{CollectionsKt.joinToString(request.category.tags, " AND ", "", "", -1, "...", new TagRelationMapper(this))});
               for (String groupKey : (Set<String>) tagsByGroup.keySet()) {
                  List groupTags = (List) tagsByGroup.get(groupKey);
                  if (groupTags != null) {
                     queryParts.add(CollectionsKt.joinToString(groupTags, "", "", "", -1, "...", TagQuotedFormatter.INSTANCE));
                  }
               }

               // Empty parts, such as a category with no tags or a group with no values, are
               // removed so the join never yields empty parentheses.
               ArrayList<String> nonEmptyParts = new ArrayList<>();
               for (Object part : queryParts) {
                  if (((String) part).length() > 0) {
                     nonEmptyParts.add((String) part);
                  }
               }

               // Example: parts tag:sale and tag:\"red\" give (tag:sale) AND (tag:\"red\"), which
               // is then wrapped in double quotes; if every part was empty, query is null.
               String joinedQuery = CollectionsKt.joinToString(nonEmptyParts, " AND ", "", "", -1, "...", ParenthesizedFormatter.INSTANCE);
               query = joinedQuery.length() == 0 ? null : "\"" + joinedQuery + "\"";
               timber.log.Timber.d("Final query: " + joinedQuery);
            } else {
               query = null;
            }

            // An empty cursor string means the first page, so null is sent as the after value.
            String after = cursorKey.value.length() != 0 ? cursorKey.value : null;
            ShopifyApiClient client = this.endpoint;
            String categoryId = request.category.id;
            productObservable = client.endpoint.sortedProducts(client.appConstants.getAuthToken(), client.constants.getStoreKey(), client.constants.getStoreKey(), categoryId, sortKey, reverse, query, after);
            responseMapper = FilteredCursorPageMapper.INSTANCE;
         } else if (source instanceof FeedRequest.CategoryRequest && sourceKey instanceof SourceKey.NumberKey) {
            // A category with a page number fetches 20 results for that page, and the mapper
            // derives the next page number.
            ShopifyApiClient client = this.endpoint;
            String categoryId = ((FeedRequest.CategoryRequest) source).category.id;
            int page = ((SourceKey.NumberKey) sourceKey).value;
            productObservable = client.endpoint.categoryProductsByPage(client.appConstants.getAuthToken(), client.constants.getStoreKey(), client.constants.getStoreKey(), categoryId, 20, page);
            responseMapper = new CategoryOffsetPageMapper(sourceKey);
         } else if (source instanceof FeedRequest.CategoryRequest && sourceKey instanceof SourceKey.CursorKey) {
            // Plain category cursor path, reached when the flag is null, or when it is FALSE with
            // DEFAULT options.
            ShopifyApiClient client = this.endpoint;
            String categoryId = ((FeedRequest.CategoryRequest) source).category.id;
            String cursor = ((SourceKey.CursorKey) sourceKey).value;
            productObservable = client.endpoint.categoryProducts(client.appConstants.getAuthToken(), client.constants.getStoreKey(), client.constants.getStoreKey(), categoryId, 20, cursor);
            responseMapper = CategoryCursorPageMapper.INSTANCE;
         } else {
            // Any other pairing of source and key yields one empty page with a null next key, and
            // no network call is made.
            PagedProducts products = new PagedProducts(EmptyList.INSTANCE, null);
            return new ObservableJust<>(products);
         }
      } else {
         // Search with a page number: 20 results for that page, with the next key derived by
         // SearchOffsetPageMapper.
         ShopifyApiClient client = this.endpoint;
         String searchTerm = ((FeedRequest.SearchRequest) source).query;
         int page = ((SourceKey.NumberKey) sourceKey).value;
         productObservable = client.endpoint.searchProductsByPage(client.appConstants.getAuthToken(), client.constants.getStoreKey(), client.constants.getStoreKey(), searchTerm, 20, page);
         responseMapper = new SearchOffsetPageMapper(sourceKey);
      }

      // Every branch that set productObservable ends here, applying its mapper to each emitted
      // list.
      return productObservable.map(responseMapper);
   }

   /**
    * Fetches products for the ids in their given order, joined by commas into one request; unlike
    * getProducts, an empty list is not rejected and is sent as an empty string.
    */
   @Override
   public Observable<List<Product>> getProductsForIds(List<String> ids) {
      ShopifyApiClient client = this.endpoint;
      return client.endpoint.productsByIds(client.appConstants.getAuthToken(), client.constants.getStoreKey(), client.constants.getStoreKey(), CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null));
   }

   /**
    * Looks up one product by id, with a null handle.
    */
   @Override
   public Observable<Product> getProductById(String productId) {
      ShopifyApiClient client = this.endpoint;
      return client.endpoint.product(client.appConstants.getAuthToken(), client.constants.getStoreKey(), client.constants.getStoreKey(), productId, null, true);
   }

   /**
    * Both dependencies are stored as given; config.getInfo is called again on each category cursor
    * request rather than cached here.
    */
   public VennProductRepository(ShopifyApiClient vennEndpoint, AppConfig vennConfig) {
      this.endpoint = vennEndpoint;
      this.config = vennConfig;
   }
}
