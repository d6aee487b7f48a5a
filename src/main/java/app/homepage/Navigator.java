/*
 * Routes screen changes for the held activity, and the splash-screen handlers reach it through
 * getRouter. Each method either starts an activity with an Intent whose extras carry ids, urls or
 * flags, or puts a fragment into R.id.fragmentContainer. Several routes are picked at run time
 * from flags in the held AppConfig info, so the same call can show a fragment or start an
 * activity. Methods that clear the task also finish the current activity. The static $default
 * methods fill in omitted arguments from a bit mask before they delegate.
 */
package app.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lebs.android.R;
import com.dorravex.android.ui.MainActivity;
import com.dorravex.android.ui.SplashActivity;
import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.android.ui.basket.BasketActivity;
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity;
import com.dorravex.android.ui.category.CategoryActivity;
import com.dorravex.android.ui.discover.FilterActivity;
import com.dorravex.android.ui.instagrampost.InstagramFeedActivity;
import com.dorravex.android.ui.instagrampost.InstagramPostActivity;
import com.dorravex.android.ui.login.LoginActivity;
import com.dorravex.android.ui.product.GalleryActivity;
import com.dorravex.android.ui.product.ProductActivity;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2;
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity;
import com.dorravex.android.ui.webview.CheckoutWebViewActivity;
import com.dorravex.android.ui.webview.WebViewActivity;

import java.math.BigDecimal;
import java.util.Objects;

import app.account.OrdersFragment;
import app.account.SettingsFragment;
import app.base.BaseActivity;
import app.blog.ui.BlogPostFragment;
import app.bookmarks.ui.BookmarksFragment;
import app.brands.BrandsFragment;
import app.discover.ui.SubCategoryFragment;
import app.filter.ui.CategoryFilterFragment;
import app.product.listing.ListingSource;
import app.product.row.ProductListFragment;
import app.search.ui.SearchFragment;
import app.settings.AppConfig;
import app.ui.ProductActionListener;
import app.ui.ToolbarStyle;

/**
 * Because this class implements ProductActionListener, any holder of that listener can send its
 * item callbacks to the screens below.
 */
public final class Navigator implements ProductActionListener {
    /**
     * Every Intent is built from and started on this activity, and its fragment manager receives
     * every fragment transaction.
     */
    public final BaseActivity activity;
    /**
     * getInfo is called on each navigation that checks a flag, and no flag value is kept in this
     * class.
     */
    public final AppConfig config;

    /**
     * Only the config is null-checked here; the activity is stored as given.
     */
    public Navigator(BaseActivity activity, AppConfig vennConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        this.activity = activity;
        this.config = vennConfig;
    }

    /**
     * Opens the in-app web view on url. Both boolean flags are always sent as extras, while the
     * title extra is added only when titleOverride is non-null.
     */
    public final void openWebPage(String url, boolean runFormattingRules, String titleOverride, boolean doNotGoToChrome) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtra("WEB_URL", url);
        intent.putExtra("RUN_FORMATTING_RULES_EXTRA", runFormattingRules);
        intent.putExtra("DO_NOT_GO_TO_CHROME_EXTRA", doNotGoToChrome);
        if (titleOverride != null) {
            intent.putExtra("TITLE_OVERRIDE_EXTRA", titleOverride);
        }
        this.activity.startActivity(intent);
    }

    // Bits 2, 4 and 8 of the mask replace the matching argument with its default.
    public static void openWebPage$default(Navigator navigator, String url, boolean runFormattingRules, String titleOverride, boolean doNotGoToChrome, int mask) {
        // For example, mask 6 sets bits 2 and 4, so runFormattingRules becomes false and
        // titleOverride null while doNotGoToChrome keeps the passed value; url is never defaulted.
        if ((mask & 2) != 0) {
            runFormattingRules = false;
        }
        if ((mask & 4) != 0) {
            titleOverride = null;
        }
        if ((mask & 8) != 0) {
            doNotGoToChrome = false;
        }
        navigator.openWebPage(url, runFormattingRules, titleOverride, doNotGoToChrome);
    }

    // The name the module views use for openWebPage$default.
    public static void openWebPageDefaults(Navigator navigator, String url, boolean runFormattingRules, String titleOverride, boolean doNotGoToChrome, int mask) {
        openWebPage$default(navigator, url, runFormattingRules, titleOverride, doNotGoToChrome, mask);
    }

    /**
     * Opens the address in the in-app web page, with no title and no formatting rules.
     */
    public void openUrl(String url) {
        openWebPage(url, false, null, false);
    }

    /**
     * Opens the product screen by product id. With clearTask set, the product screen starts a new
     * task that replaces the existing back stack, which is how ProductDeepLinkSuccess calls it.
     */
    @Override
    public void onItemSelected(String productId, boolean clearTask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        Intent intent = new Intent(this.activity, ProductActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("PRODUCT_ID_EXTRA", productId);
        this.activity.startActivity(intent);
    }

    /**
     * Same as onItemSelected, but the product is named by its handle under PRODUCT_HANDLE_EXTRA
     * instead of by its id.
     */
    @Override
    public void onItemToggled(String productHandle, boolean clearTask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productHandle, "productHandle");
        Intent intent = new Intent(this.activity, ProductActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("PRODUCT_HANDLE_EXTRA", productHandle);
        this.activity.startActivity(intent);
    }

    /**
     * Opens the basket screen on top of the current stack, with no extras.
     */
    @Override
    public void onCleared() {
        this.activity.startActivity(new Intent(this.activity, BasketActivity.class));
    }

    /**
     * Opens the product gallery for productId, starting at the image index in num; num is put in
     * as passed, including null.
     */
    @Override
    public void onQuantityChanged(String productId, Integer num) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        Intent intent = new Intent(this.activity, GalleryActivity.class);
        intent.putExtra("PRODUCT_ID_EXTRA", productId);
        intent.putExtra("GALLERY_IMAGE_START_EXTRA", num);
        this.activity.startActivity(intent);
    }

    /**
     * The type goes in as its enum constant name so the receiver can turn it back with valueOf,
     * and extra carries the id for that type, such as a blog post id. Clearing the task and
     * finishing this activity leave the main screen as the only screen.
     */
    public final void openMainWithDeepLink(DeepLinkType deepLinkType, String extra) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLinkType, "deepLinkType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extra, "extra");
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("DEEP_LINK_TYPE", deepLinkType.name());
        intent.putExtra("DEEP_LINK_EXTRA", extra);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * The bid is stored as the text form of the BigDecimal, or as a null extra when no amount is
     * given.
     */
    public void openAuctionBid(String productId, BigDecimal bigDecimal) {
        Intent intent = new Intent(this.activity, AuctionBidActivity.class);
        intent.putExtra("PRODUCT_ID_EXTRA", productId);
        intent.putExtra("BID_AMOUNT_EXTRA", bigDecimal != null ? bigDecimal.toString() : null);
        this.activity.startActivity(intent);
    }

    /**
     * Opens the Google Pay confirmation screen for the flow data stored under flowId.
     */
    public void openGooglePayCheckout(String flowId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowId, "flowId");
        Intent intent = new Intent(this.activity, com.dorravex.android.ui.basket.GooglePayCheckoutActivity.class);
        intent.putExtra(com.dorravex.android.ui.basket.GooglePayCheckoutActivity.GOOGLE_PAY_FLOW_ID, flowId);
        this.activity.startActivity(intent);
    }

    /**
     * Adds the blog post fragment above the current one through pushFragment, so back returns to
     * the screen beneath it.
     */
    public void openBlogPost(String blogPostId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(blogPostId, "blogPostId");
        pushFragment(BlogPostFragment.newInstance(blogPostId));
    }

    /**
     * variationId may be null and is passed on as is; the dialog type is sent as its enum name.
     */
    public final void openBookmarkVariantDialog(String productId, String variationId, BookmarkVariantBottomSheetActivity.DialogType dialogType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogType, "dialogType");
        Intent intent = new Intent(this.activity, BookmarkVariantBottomSheetActivity.class);
        intent.putExtra("PRODUCT_ID_EXTRA", productId);
        intent.putExtra("VARIATION_ID_EXTRA", variationId);
        intent.putExtra("DIALOG_TYPE_EXTRA", dialogType.name());
        this.activity.startActivity(intent);
    }

    /**
     * Opens the quick-add sheet of the product: the second version when the config's quickAddV2
     * is set, else the first. Both read the id from PRODUCT_ID_EXTRA.
     */
    public void navigateToQuickAdd(String productId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        Intent intent = new Intent(this.activity, this.config.getInfo().quickAddV2 ? QuickAddBottomSheetActivityV2.class : QuickAddBottomSheetActivity.class);
        intent.putExtra("PRODUCT_ID_EXTRA", productId);
        this.activity.startActivity(intent);
    }

    /**
     * Opens the sheet where the customer picks the sold-out variation to be told about when it is
     * back in stock.
     */
    public void openRestockNotification(String productId) {
        Intent intent = new Intent(this.activity, RestockNotificationBottomSheetActivity.class);
        intent.putExtra("PRODUCT_ID_EXTRA", productId);
        this.activity.startActivity(intent);
    }

    // Bit 2 of the mask clears the title override, bit 4 the clear-task flag.
    public static void openCategory$default(Navigator navigator, String categoryId, String titleOverride, boolean clearTask, int mask) {
        if ((mask & 2) != 0) {
            titleOverride = null;
        }
        if ((mask & 4) != 0) {
            clearTask = false;
        }
        // Rejects a null navigator before any of its fields is read.
        Objects.requireNonNull(navigator);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        // Comparing with Boolean.TRUE makes a null useProductsListV2 count as false, so only an
        // explicit true takes the fragment route.
        if (kotlin.jvm.internal.Intrinsics.areEqual(navigator.config.getInfo().useProductsListV2, Boolean.TRUE)) {
            // The fragment route ignores clearTask and replaces the current fragment under the
            // back stack name Filters.
            navigator.showFragment(ProductListFragment.newInstance(new ListingSource.Category(categoryId), ToolbarStyle.BackButtonLowercaseTitle, titleOverride), "Filters");
            return;
        }
        Intent intent = new Intent(navigator.activity, CategoryActivity.class);
        intent.putExtra("CATEGORY_ID_EXTRA", categoryId);
        // An empty title is treated like null, and no title extra is sent.
        if (!(titleOverride == null || titleOverride.length() == 0)) {
            intent.putExtra("TITLE_OVERRIDE_EXTRA", titleOverride);
        }
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        navigator.activity.startActivity(intent);
    }

    // Same call shape as openCategory$default, for the callers that use the other names.
    public static void showCategory$default(Navigator navigator, String categoryId, String titleOverride, boolean clearTask, int mask) {
        openCategory$default(navigator, categoryId, titleOverride, clearTask, mask);
    }

    /**
     * This named twin still applies the mask, exactly like openCategory$default.
     */
    public static void showCategory(Navigator navigator, String categoryId, String titleOverride, boolean clearTask, int mask) {
        openCategory$default(navigator, categoryId, titleOverride, clearTask, mask);
    }

    /**
     * Opens the category with no title override and without clearing the task.
     */
    public final void showCategory(String categoryId) {
        // Mask 6 sets bits 2 and 4, so the title becomes null and clearTask false.
        openCategory$default(this, categoryId, null, false, 6);
    }

    public final void showCategory(String categoryId, String titleOverride) {
        // Mask 4 clears only clearTask, so the given titleOverride is kept; showCategory(id,
        // Sale), for example, sends Sale as the title on the activity route.
        openCategory$default(this, categoryId, titleOverride, false, 4);
    }

    /**
     * When webBasedCheckout is set, checkout runs in the in-app checkout web view; otherwise the
     * url opens in a Custom Tab through openCustomTab.
     */
    public void openCheckout(String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        if (this.config.getInfo().webBasedCheckout) {
            Intent intent = new Intent(this.activity, CheckoutWebViewActivity.class);
            intent.putExtra("CHECKOUT_URL", url);
            this.activity.startActivity(intent);
            return;
        }
        openCustomTab(url);
    }

    /**
     * Builds a Custom Tabs VIEW intent by setting the protocol extras directly.
     */
    public void openCustomTab(String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        Uri parse = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW");
        CustomTabColorSchemeParams.Builder colorBuilder = new CustomTabColorSchemeParams.Builder();
        colorBuilder.setToolbarColor(this.activity.getColor(R.color.white));
        // The SESSION extra, even with a null binder, is what marks the VIEW intent as a Custom
        // Tab request; without it a browser opens a normal page.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The toolbar colour is the white from the app resources, and it is added only when the
        // built params hold a colour.
        Integer num = colorBuilder.build().toolbarColor;
        Bundle bundle2 = new Bundle();
        if (num != null) {
            bundle2.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", num.intValue());
        }
        intent.putExtras(bundle2);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // setData returns the same intent, so the parsed url is attached just before the start.
        this.activity.startActivity(intent.setData(parse));
    }

    /**
     * Replaces whatever is in fragmentContainer, unlike pushFragment, which adds on top. It also
     * names the back stack entry so that a later pop by that name can return to it.
     */
    public final void showFragment(Fragment fragment, String backStackName) {
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(17432576, 17432577, 17432576, 17432577);
        transaction.replace(R.id.fragmentContainer, fragment, null);
        transaction.addToBackStack(backStackName);
        transaction.commit();
    }

    /**
     * The sub-category fragment gets its id in the SUBCATEGORY_ID argument and replaces the
     * current fragment under the back stack name SubCategoryFragment.
     */
    public void openSubCategory(String categoryId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Fragment subCategoryFragment = new SubCategoryFragment();
        subCategoryFragment.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("SUBCATEGORY_ID", categoryId)));
        showFragment(subCategoryFragment, "SubCategoryFragment");
    }

    /**
     * A plain VIEW intent with no target class, so the system chooses whichever app handles the
     * url.
     */
    public void openExternalUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        this.activity.startActivity(intent);
    }

    /**
     * Pushes the bookmarks fragment with the BackButtonLowercaseTitle toolbar style.
     */
    public void openHome() {
        pushFragment(BookmarksFragment.newInstance(ToolbarStyle.BackButtonLowercaseTitle));
    }

    /**
     * username and type must both be non-null, and they reach the Instagram feed screen as extras.
     */
    public void openInstagramFeed(String username, String type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(username, "username");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        Intent intent = new Intent(this.activity, InstagramFeedActivity.class);
        intent.putExtra("USERNAME_EXTRA", username);
        intent.putExtra("TYPE_EXTRA", type);
        this.activity.startActivity(intent);
    }

    public void openInstagramPost(String postId) {
        Intent intent = new Intent(this.activity, InstagramPostActivity.class);
        intent.putExtra("POST_ID_EXTRA", postId);
        this.activity.startActivity(intent);
    }

    /**
     * Makes the login screen the only screen by clearing the task and finishing this activity.
     */
    public void openLogin() {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * Uses the same clear-and-finish pattern as openLogin but lands on a fresh main screen with no
     * deep link extras; the deep link error handlers use it.
     */
    public void restartMain() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * Pushes the orders fragment above the current content.
     */
    public void openPrimaryFragment() {
        pushFragment(new OrdersFragment());
    }

    /**
     * Pushes the settings fragment above the current content.
     */
    public void openSecondaryFragment() {
        pushFragment(new SettingsFragment());
    }

    /**
     * Starts the app again from the splash screen, which loads the config for the store, language
     * and currency now selected.
     */
    public void reload() {
        restartAppAtSplash();
    }

    /**
     * Clears the whole task and finishes this activity, so the splash screen starts as the only
     * screen.
     */
    public void restartAppAtSplash() {
        timber.log.Timber.d("Clearing stack and going to splash screen");
        Intent intent = new Intent(this.activity, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * Only an explicit true usePageBasedSearch opens SearchFragment; false or null falls back to
     * BrandsFragment with a null first argument.
     */
    public void openSearchFragment() {
        pushFragment((kotlin.jvm.internal.Intrinsics.areEqual(this.config.getInfo().usePageBasedSearch, Boolean.TRUE) ? SearchFragment.newInstance(ToolbarStyle.BackButtonLowercaseTitle) : BrandsFragment.newInstance(null, ToolbarStyle.BackButtonLowercaseTitle)));
    }

    /**
     * Adds the fragment on top of the current one rather than replacing it, so the fragment
     * beneath stays in place. The back stack entry has no name, so back removes just this
     * fragment.
     */
    public final void pushFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        transaction.add(R.id.fragmentContainer, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Works only when the held activity is MainActivity. The index is stored before the navigation
     * item is selected, so it is already set when the tab change is handled; from any other
     * activity this only logs an error.
     */
    public void selectDiscoverTab(int tabIndex) {
        if (this.activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) this.activity;
            mainActivity.startTabIndex = tabIndex;
            ((BottomNavigationView) mainActivity.getBinding().navView).setSelectedItemId(R.id.navigation_two);
            return;
        }
        timber.log.Timber.e("Attempted to navigate to Discover from outside MainActivity", new Object[0]);
    }

    /**
     * When useFiltersV2 is exactly true, shows the category filter fragment in place of the
     * current one, with the id in the lower-case category_id argument. Otherwise it starts the
     * filter activity with CATEGORY_ID_EXTRA.
     */
    @Override
    public void onItemRemoved(String categoryId) {
        String str2 = categoryId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "categoryId");
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.config.getInfo().useFiltersV2, Boolean.TRUE)) {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_up, 17432577, 17432576, R.anim.slide_out_down);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "categoryId");
            Fragment categoryFilterFragment = new CategoryFilterFragment();
            categoryFilterFragment.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("category_id", str2)));
            transaction.replace(R.id.fragmentContainer, categoryFilterFragment, null);
            // This uses the same back stack name as the fragment route of showCategory.
            transaction.addToBackStack("Filters");
            transaction.commit();
            return;
        }
        Intent intent = new Intent(this.activity, FilterActivity.class);
        intent.putExtra("CATEGORY_ID_EXTRA", str2);
        this.activity.startActivity(intent);
    }
}
