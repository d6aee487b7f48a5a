/*
 * Declares the injection entry points of the app's dependency graph. Each void method receives an
 * activity, fragment, view or view holder that already exists, and the implementing component is
 * meant to fill in its dependencies. Three getters instead hand out objects that the component
 * itself supplies. Callers pick an entry by the static type of the object they pass, so each class
 * listed needs a method whose parameter accepts it. Default methods add alias names that forward
 * to an abstract method, so both names reach one implementation and an implementation only has to
 * provide the abstract ones.
 */
package app.di2;

import com.dorravex.android.ui.MainActivity;
import com.dorravex.android.ui.SplashActivity;
import com.dorravex.android.ui.account.AccountActivity;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.AuctionBidRowView;
import com.dorravex.android.ui.account.AvailableCreditBar;
import com.dorravex.android.ui.account.BillingShippingAddressView;
import com.dorravex.android.ui.account.OrderView;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.android.ui.basket.BasketItemView;
import com.dorravex.android.ui.basket.BasketItemViewV2;
import com.dorravex.android.ui.basket.BasketRowView;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;
import com.dorravex.android.ui.basket.GooglePayActivity;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;
import com.dorravex.android.ui.blog.BlogCategoriesView;
import com.dorravex.android.ui.blog.MostRecentBlogPostsView;
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.android.ui.brands.BrandHeaderItemView;
import com.dorravex.android.ui.brands.BrandLineItemView;
import com.dorravex.android.ui.category.CategoryActivity;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.common.widget.BlogCellView;
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView;
import com.dorravex.android.ui.common.widget.BookmarkView;
import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.android.ui.common.widget.ClickableRowView;
import com.dorravex.android.ui.common.widget.FormBoxLayout;
import com.dorravex.android.ui.common.widget.OptionSelectedView;
import com.dorravex.android.ui.common.widget.ProductCellView;
import com.dorravex.android.ui.common.widget.ProductShareButtonsView;
import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView;
import com.dorravex.android.ui.common.widget.QuantityPickerView;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.android.ui.common.widget.VennButton;
import com.dorravex.android.ui.discover.CategoryGridCellView;
import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.android.ui.discover.FilterActivity;
import com.dorravex.android.ui.discover.NostoProductsActivity;
import com.dorravex.android.ui.discover.RecentlyViewedActivity;
import com.dorravex.android.ui.discover.SeachBarView;
import com.dorravex.android.ui.discover.SearchActivity;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;
import com.dorravex.android.ui.instagrampost.InstagramPostActivity;
import com.dorravex.android.ui.login.LocationPickerActivity;
import com.dorravex.android.ui.login.LoginActivity;
import com.dorravex.android.ui.module.widget.ProductVariationButton;
import com.dorravex.android.ui.module.widget.StyledButton;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.android.ui.module.widget.VImageCarouselImageView;
import com.dorravex.android.ui.product.GalleryActivity;
import com.dorravex.android.ui.product.ProductActivity;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2;
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity;

import app.account.AboutYouFragment;
import app.account.AccountAddressFragment;
import app.account.AuctionBidsFragment;
import app.account.BusinessDetailsFragment;
import app.account.OrdersFragment;
import app.account.SettingsFragment;
import app.account.details.contract.AccountContract;
import app.account.auth.BusinessRegistrationFragment;
import app.account.auth.LoginFragment;
import app.account.auth.RegistrationFragment;
import app.account.auth.WelcomeFragment;
import app.account.details.contract.AccountDetailsContract;
import app.basket.ui.BasketFragment;
import app.basket.ui2.BasketWishlistFragment;
import app.blog.ui.BlogCategoryFragment;
import app.blog.ui.BlogFragment;
import app.blog.ui.BlogPostFragment;
import app.blog.ui.BlogWithCategoriesFragment;
import app.bookmarks.ui.BookmarksFragment;
import app.brands.BrandsFragment;
import app.brands.BrandsTabsFragment;
import app.catalog.fetch.CheckoutWebFragment;
import app.catalog.fetch.WebViewFragment;
import app.discover.ui.CategoriesFragment;
import app.discover.ui.DiscoverFragment;
import app.discover.ui.DiscoverFragment2;
import app.discover.ui.SubCategoryFragment;
import app.discover.ui.SubCategoryGridView;
import app.filter.ui.CategoryFilterFragment;
import app.homepage.HomepageFragment;
import app.instagram.feed.InstagramFeedFragment;
import app.instagram.feed.InstagramPostViewHolder;
import app.layout.toolbar.ExpandableRowView;
import app.layout.toolbar.ProductCellTagView;
import app.layout.toolbar.SideBarButtonView;
import app.outfit.picker.MultiBidVariationView;
import app.outfit.picker.OutfitPickerCard;
import app.outfit.picker.OutfitPickerView;
import app.productresults.ProductResultsFragment;
import app.start.state.StartFragmentState;
import app.ui.modules.BannerView;
import app.ui.modules.BlogCarouselView;
import app.ui.modules.BlogPageView;
import app.ui.modules.BookmarksRowView;
import app.ui.modules.ButtonBarView;
import app.ui.modules.CategoryCarouselView;
import app.ui.modules.CategoryGridView;
import app.ui.modules.ColourOptionView;
import app.ui.modules.ColourPickerView;
import app.ui.modules.CountdownView;
import app.ui.modules.ExpandingLinkView;
import app.ui.modules.ExpandingTextView;
import app.ui.modules.FixedWidthButton;
import app.ui.modules.FourSixtyView;
import app.ui.modules.GalleryView;
import app.ui.modules.HorizontalButtonStackView;
import app.ui.modules.ImageCarouselItemView;
import app.ui.modules.ImageCarouselView;
import app.ui.modules.ImageGalleryItemView;
import app.ui.modules.ImageGridModuleView;
import app.ui.modules.ImageWithPaddingView;
import app.ui.modules.MultiBidPickerView;
import app.ui.modules.ProductAttributeView;
import app.ui.modules.ProductDescriptionView;
import app.ui.modules.ProductGridView;
import app.ui.modules.ProductInfoBar;
import app.ui.modules.ProductPhotoGridView;
import app.ui.modules.ProductPriceBar;
import app.ui.modules.ProductQuantityView;
import app.ui.modules.ProductRecommendationsView;
import app.ui.modules.ProductTagsView;
import app.ui.modules.ReviewsView;
import app.ui.modules.StackImageView;
import app.ui.modules.TagButton;
import app.ui.modules.VariationSelectorView;
import app.ui.modules.VideoPlayerView;

public interface AppComponent {
    /**
     * Unlike the void entries, this getter and the next two take no argument and return an object
     * supplied by the component; callers depend on the returned type, not on how it is built.
     */
    AccountContract.ActionMarker getActionMarker();

    /**
     * Returns AccountDetailsContract.ContractMarker, a separate type from the
     * AccountContract.ActionMarker above, although both are nested in classes of
     * app.account.details.contract.
     */
    AccountDetailsContract.ContractMarker getContractMarker();

    /**
     * The method is named for an injector, but it returns
     * StartFragmentState.StartFragmentStateTag, and that tag type is what callers receive.
     */
    StartFragmentState.StartFragmentStateTag getFragmentStateInjector();

    /**
     * The activities and fragments that call plain inject(this) have their overloads named inject;
     * every other entry carries its type in the name.
     */
    void inject(SplashActivity splashActivity);

    /**
     * Methods like this one carry the target's type in their name, so they cannot clash with the
     * overloads named inject; each accepts its own class or a subclass of it.
     */
    void injectAboutYou(AboutYouFragment fragment);

    void injectAccount(AccountActivity accountActivity);

    void injectAccountAddress(AccountAddressFragment fragment);

    void injectAccountToolbarButton(AccountToolbarButtonView v);

    void injectAddress(AddressView v);

    /**
     * AuctionBidActivity, AuctionBidRowView and AuctionBidsFragment are three distinct types from
     * three packages, and each has its own entry.
     */
    void injectAuctionBid(AuctionBidActivity activity);

    void injectAuctionBidRow(AuctionBidRowView v);

    void injectAuctionBids(AuctionBidsFragment fragment);

    void injectAvailableCreditBar(AvailableCreditBar bar);

    void injectBannerView(BannerView bannerView);

    /**
     * Takes app.basket.ui.BasketFragment. The wishlist fragment from app.basket.ui2 is a distinct
     * class and goes through the inject overload below instead.
     */
    void injectBasketFragment(BasketFragment fragment);

    void injectBasketItem(BasketItemView v);

    /**
     * BasketItemView and BasketItemViewV2 each have their own entry, and a view calls the method
     * declared for its class.
     */
    void injectBasketItemV2(BasketItemViewV2 v);

    void injectBasketRow(BasketRowView v);

    void injectBasketToolbarButton(BasketToolbarButtonView v);

    /**
     * As an inject overload, this is chosen at compile time from the argument's static type, so a
     * caller holding a BasketWishlistFragment reference reaches this method.
     */
    void inject(BasketWishlistFragment fragment);

    void injectBillingShippingAddress(BillingShippingAddressView v);

    void injectBlogFragment(BlogFragment fragment);

    /**
     * This alias does no work of its own: a call here runs whatever injectBlogFragment does, so
     * only that abstract method needs an implementation.
     */
    default void injectBlog(BlogFragment fragment) {
        injectBlogFragment(fragment);
    }

    void injectBlogCategories(BlogCategoriesView v);

    void injectBlogCategoryFragment(BlogCategoryFragment fragment);

    /**
     * Same forwarding pattern as injectBlog: injectBlogCategory(f) and
     * injectBlogCategoryFragment(f) have the same effect unless an implementation overrides this
     * default.
     */
    default void injectBlogCategory(BlogCategoryFragment fragment) {
        injectBlogCategoryFragment(fragment);
    }

    void injectBlogCell(BlogCellView v);

    /**
     * Although named inject, this takes a view from app.ui.modules rather than an activity or
     * fragment; the compiler selects it because the argument type is BlogPageView.
     */
    void inject(BlogPageView v);

    void injectBlogCarousel(BlogCarouselView v);

    void injectBlogPost(BlogPostFragment fragment);

    void injectBlogWithCategories(BlogWithCategoriesFragment fragment);

    void injectBookmark(BookmarkView bookmarkView);

    void injectBookmarkToolbarButton(BookmarkToolbarButtonView v);

    void injectBookmarkVariantBottomSheet(BookmarkVariantBottomSheetActivity activity);

    void injectBookmarkWithVariation(BookmarkWithVariationView v);

    void inject(BookmarksFragment fragment);

    void injectBrandHeaderItem(BrandHeaderItemView v);

    void injectBrandLineItem(BrandLineItemView v);

    void inject(BrandsFragment fragment);

    /**
     * Inside this default the parameter's static type is app.brands.BrandsFragment, so
     * inject(fragment) resolves to the overload just above and never to the one taking
     * app.brands.ui.BrandsFragment.
     */
    default void injectBrands(BrandsFragment fragment) {
        inject(fragment);
    }

    void inject(BrandsTabsFragment fragment);

    /**
     * Forwards to inject(BrandsTabsFragment), the most specific overload for this parameter type,
     * so the call lands on the entry just above.
     */
    default void injectBrandsTabs(BrandsTabsFragment fragment) {
        inject(fragment);
    }

    /**
     * Takes app.brands.ui.BrandsFragment, a different class from the imported
     * app.brands.BrandsFragment that the overload above takes. The full name is what keeps the two
     * apart.
     */
    void inject(app.brands.ui.BrandsFragment fragment);

    /**
     * Example: passing an app.brands.ui.BrandsFragment here calls inject with that static type,
     * which selects the overload declared just above. The two aliases therefore keep the two
     * BrandsFragment classes on separate entries.
     */
    default void injectBrandsUi(app.brands.ui.BrandsFragment fragment) {
        inject(fragment);
    }

    void inject(BusinessDetailsFragment fragment);

    void injectBusinessRegistration(BusinessRegistrationFragment fragment);

    void injectButtonBar(ButtonBarView v);

    void injectCategories(CategoriesFragment fragment);

    void inject(CategoryActivity categoryActivity);

    /**
     * Alias for inject(CategoryActivity); either spelling reaches the same abstract method.
     */
    default void injectCategory(CategoryActivity categoryActivity) {
        inject(categoryActivity);
    }

    void injectCategoryCarousel(CategoryCarouselView v);

    void injectCategoryCell(CategoryCellView v);

    void injectCategoryFilterFragment(CategoryFilterFragment fragment);

    /**
     * Forwards to injectCategoryFilterFragment, so an implementation only needs to provide that
     * method.
     */
    default void injectCategoryFilter(CategoryFilterFragment fragment) {
        injectCategoryFilterFragment(fragment);
    }

    void injectCategoryGrid(CategoryGridView categoryGridView);

    void injectCategoryGridCell(CategoryGridCellView v);

    void injectCategoryRow(CategoryRowView v);

    /**
     * Shares the name injectCategoryRow with the CategoryRowView entry above. The compiler chooses
     * between the two by argument type, so a VCategoryRow reaches this one.
     */
    void injectCategoryRow(VCategoryRow v);

    void injectCheckout(CheckoutActivity checkoutActivity);

    /**
     * CheckoutActivity and CheckoutActivityV2 are injected through differently named methods,
     * injectCheckout and inject; a V2 activity calling inject(this) lands here.
     */
    void inject(CheckoutActivityV2 checkoutActivityV2);

    void injectCheckoutWeb(CheckoutWebFragment fragment);

    void injectClickableRow(ClickableRowView v);

    void injectColourOption(ColourOptionView v);

    void injectColourPicker(ColourPickerView v);

    void injectCountdownView(CountdownView v);

    void inject(CreditCheckoutReviewActivity creditCheckoutReviewActivity);

    void injectDiscover(DiscoverFragment discoverFragment);

    void injectDiscoverFragment2(DiscoverFragment2 discoverFragment2);

    void inject(ExpandableRowView v);

    void injectExpandingLink(ExpandingLinkView v);

    void injectExpandingTextView(ExpandingTextView v);

    void injectFilter(FilterActivity filterActivity);

    void injectFixedWidthButton(FixedWidthButton v);

    void injectFormBoxLayout(FormBoxLayout v);

    void injectFourSixty(FourSixtyView v);

    void injectGallery(GalleryActivity galleryActivity);

    void injectGalleryView(GalleryView v);

    void inject(GooglePayActivity googlePayActivity);

    void inject(GooglePayCheckoutActivity googlePayCheckoutActivity);

    void inject(HomepageFragment homepageFragment);

    void injectHorizontalButtonStackView(HorizontalButtonStackView v);

    void injectImageCarouselView(ImageCarouselView imageCarouselView);

    void injectImageCarouselImage(VImageCarouselImageView v);

    void injectImageCarouselItemView(ImageCarouselItemView v);

    void injectImageGalleryItemView(ImageGalleryItemView v);

    void injectImageGridModule(ImageGridModuleView v);

    void injectImageWithPadding(ImageWithPaddingView v);

    void injectInstagramDottedImage(InstagramDottedImageView v);

    void injectInstagramFeed(InstagramFeedFragment fragment);

    void injectInstagramPost(InstagramPostActivity activity);

    void injectInstagramPostViewHolder(InstagramPostViewHolder v);

    void inject(LocationPickerActivity locationPickerActivity);

    void inject(LoginActivity loginActivity);

    /**
     * This is separate from inject(LoginActivity). Call the one that matches the object being set
     * up.
     */
    void injectLoginFragment(LoginFragment fragment);

    /**
     * The set of inject overloads is fixed at compile time, so a new activity type needs its own
     * method here before it can call inject(this).
     */
    void inject(MainActivity mainActivity);

    void injectMostRecentBlogPosts(MostRecentBlogPostsView v);

    void injectMultiBidPicker(MultiBidPickerView v);

    void injectMultiBidVariationView(MultiBidVariationView v);

    void injectNostoProducts(NostoProductsActivity nostoProductsActivity);

    void injectOptionSelected(OptionSelectedView v);

    void injectOrder(OrderView v);

    /**
     * injectOrder takes a single OrderView, while injectOrders takes the OrdersFragment. The names
     * differ by one letter, so check the argument type when choosing between them.
     */
    void injectOrders(OrdersFragment fragment);

    void injectOutfitPickerView(OutfitPickerView outfitPickerView);

    void injectOutfitPickerCard(OutfitPickerCard v);

    void injectPhoneNumber(PhoneNumberView v);

    void inject(ProductActivity productActivity);

    void injectProductAttribute(ProductAttributeView v);

    void injectProductCell(ProductCellView v);

    /**
     * inject(ProductCellTagView) sits beside injectProductCell(ProductCellView); the tag view and
     * the cell are different types, each with its own entry.
     */
    void inject(ProductCellTagView v);

    void injectProductDescriptionView(ProductDescriptionView v);

    void injectProductGrid(ProductGridView productGridView);

    void injectProductInfoBar(ProductInfoBar bar);

    void injectProductPhotoGrid(ProductPhotoGridView v);

    void injectProductPriceBar(ProductPriceBar v);

    void injectProductQuantity(ProductQuantityView v);

    void injectProductRecommendations(ProductRecommendationsView v);

    void inject(ProductResultsFragment productResultsFragment);

    /**
     * This alias keeps a type-named spelling for ProductResultsFragment next to the inject
     * overload above, and both run the same injection.
     */
    default void injectProductResults(ProductResultsFragment productResultsFragment) {
        inject(productResultsFragment);
    }

    void injectProductShareButtons(ProductShareButtonsView v);

    void injectProductTags(ProductTagsView v);

    void injectProductVariationButton(ProductVariationButton v);

    void injectProfileSocialMediaRow(ProfileSocialMediaRowView v);

    void injectQuantityPicker(QuantityPickerView v);

    void inject(QuickAddBottomSheetActivity quickAddBottomSheetActivity);

    /**
     * The two quick-add bottom sheets both use inject and are told apart only by parameter type.
     */
    void inject(QuickAddBottomSheetActivityV2 quickAddBottomSheetActivityV2);

    void injectRecentlyViewed(RecentlyViewedActivity recentlyViewedActivity);

    void injectRegistration(RegistrationFragment fragment);

    void injectReviewsView(ReviewsView v);

    void injectRestockNotificationBottomSheet(RestockNotificationBottomSheetActivity restockNotificationBottomSheetActivity);

    void injectRowsColumnsButton(RowsColumnsButtonView v);

    void injectSearch(SearchActivity searchActivity);

    void injectSearchBar(SeachBarView seachBarView);

    void injectSearchToolbarButton(SearchToolbarButtonView v);

    void injectSideBarButton(SideBarButtonView v);

    void injectStackImageView(StackImageView v);

    void injectStyledButton(StyledButton styledButton);

    void injectSubCategory(SubCategoryFragment fragment);

    /**
     * SubCategoryGridView lives in app.discover.ui beside SubCategoryFragment, yet it uses the
     * inject name while the fragment above uses injectSubCategory.
     */
    void inject(SubCategoryGridView v);

    void injectTagButton(TagButton tagButton);

    /**
     * SettingsFragment goes through the overloaded name. Because there are many inject overloads,
     * a call with a bare null argument is ambiguous and does not compile.
     */
    void inject(SettingsFragment settingsFragment);

    void injectBookmarksRowView(BookmarksRowView bookmarksRowView);

    void injectVariationSelector(VariationSelectorView v);

    void injectVennButton(VennButton v);

    void injectVideoPlayerView(VideoPlayerView v);

    void injectWebViewFragment(WebViewFragment fragment);

    /**
     * Forwards to injectWebViewFragment. CheckoutWebFragment from the same package has its own
     * entry, injectCheckoutWeb.
     */
    default void injectWebView(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
    }

    /**
     * WelcomeFragment, like LoginFragment and RegistrationFragment of app.account.auth, uses a
     * type-named method.
     */
    void injectWelcome(WelcomeFragment fragment);
}
