package com.dorravex.model.config

import com.dorravex.model.Tag
import com.squareup.moshi.Json as q
import com.squareup.moshi.JsonClass as t

@t(generateAdapter = true)
data class InfoConfig(

    @JvmField
    @q(name = "id")
    val id: String? = null,

    @JvmField
    @q(name = "name")
    val name: String? = null,

    @JvmField
    @q(name = "storeURL")
    val storeUrl: String = "",

    @JvmField
    @q(name = "storekey")
    val storeKey: String = "",

    @JvmField
    @q(name = "storeLocale")
    val storeLocale: String? = null,

    @JvmField
    @q(name = "currencyCode")
    val currencyCode: String = "GBP",

    @JvmField
    @q(name = "currencyCodes")
    val currencyCodes: List<String>? = null,

    @JvmField
    @q(name = "productAspectRatio")
    val productAspectRatio: String? = null,

    @JvmField
    @q(name = "heightMultiplier")
    val heightMultiplier: Double = 1.0,

    @JvmField
    @q(name = "blogHeightMultiplier")
    val blogHeightMultiplier: Double? = null,

    @JvmField
    @q(name = "type")
    val type: String? = null,

    @JvmField
    @q(name = "enabledLangauges")
    val enabledLanguages: List<String> = emptyList(),

    @JvmField
    @q(name = "nonce")
    val nonce: Long? = null,

    @JvmField
    @q(name = "inviteLink")
    val inviteLink: String = "",

    @JvmField
    @q(name = "demoLink")
    val demoLink: String = "",

    @JvmField
    @q(name = "accessToken")
    val accessToken: String = "",

    @JvmField
    @q(name = "storefrontAccessToken")
    val storefrontAccessToken: String = "",

    @JvmField
    @q(name = "useShippingDestinationsInCountryList")
    val useShippingDestinationsInCountryList: Boolean = true,

    @JvmField
    @q(name = "auctions")
    val auctions: Boolean = false,

    @JvmField
    @q(name = "loyaltyLion")
    val loyaltyLion: Boolean = false,

    @JvmField
    @q(name = "applyTax")
    val applyTax: String? = null,

    @JvmField
    @q(name = "checkoutPublicKey")
    val checkoutPublicKey: String = "",

    @JvmField
    @q(name = "stripeKey")
    val stripeKey: String = "",

    @JvmField
    @q(name = "nostoApiKey")
    val nostoApiKey: String = "",

    @JvmField
    @q(name = "wishlistAndBasketNavigationMenu")
    val wishlistAndBasketNavigationMenu: Boolean = false,

    // Global change of home page ( secondaryHomepage -> index)
    @JvmField
    @q(name = "secondaryHomepageEnabled")
    val secondaryHomepageEnabled: Boolean = false,

    // Global change of home page ( secondaryHomepage -> index)
    @JvmField
    @q(name = "secondaryHomepageIndex")
    val secondaryHomepageIndex: Int = 0,

    @JvmField
    @q(name = "homepageImagePreferences")
    val homepageImagePreferences: List<HomepageImagePreferences>? = null,

    @JvmField
    @q(name = "discoverImagePreferences")
    val discoverImagePreferences: List<HomepageImagePreferences>? = null,

    @JvmField
    @q(name = "collectionHandlesInAltText")
    val collectionHandlesInAltText: Boolean = false,

    @JvmField
    @q(name = "outfitProducts")
    val outfitProducts: Boolean? = null,

    @JvmField
    @q(name = "outfitCategoryId")
    val outfitCategoryId: String? = null,

    @JvmField
    @q(name = "instagramService")
    val instagramService: String? = null,

    @JvmField
    @q(name = "quickAddV2")
    val quickAddV2: Boolean = false,

    @JvmField
    @q(name = "basketV2")
    val basketV2: Boolean = false,

    @JvmField
    @q(name = "hideQuantityPicker")
    val hideQuantityPicker: Boolean = false,

    @JvmField
    @q(name = "profileV2")
    val profileV2: Boolean = false,

    @JvmField
    @q(name = "accountsEnabled")
    val accountsEnabled: Boolean = false,

    @JvmField
    @q(name = "accountApproval")
    val accountApproval: Boolean = false,

    // Used to prohibit unsigned users from viewing {or do anything with} the app
    @JvmField
    @q(name = "accountRequired")
    val accountRequired: Boolean = false,

    @JvmField
    @q(name = "accountCredit")
    val accountCredit: Boolean = false,

    @JvmField
    @q(name = "accountLocationPickerEnabled")
    val accountLocationPickerEnabled: Boolean = false,

    @JvmField
    @q(name = "profileSocialMedia")
    val profileSocialMedia: ProfileSocialMediaConfig? = null,

    @q(name = "copyrightText") // used to define custom text in settings menu
    @JvmField
    val copyrightText: String? = null,

    @JvmField
    @q(name = "businessRegistrationEnabled")
    val businessRegistrationEnabled: Boolean = false,

    @JvmField
    @q(name = "businessTypes")
    val businessTypes: List<BusinessTypeConfig>? = null,

    @q(name = "googlePay") // Switch for google pay on/off in the basket
    @JvmField
    val googlePay: Boolean = false,

    @q(name = "checkoutV2") // Switch for v2 checkout on/off
    @JvmField
    val checkoutV2: Boolean = false,

    @JvmField
    @q(name = "supportedSSOProviders")
    val supportedSSOProviders: List<String>? = null,

    // Config to determine if the checkout should be native or web based
    @JvmField
    @q(name = "webBasedCheckout")
    val webBasedCheckout: Boolean = false,

    @JvmField
    @q(name = "customerCreditEnabled")
    val customerCreditEnabled: Boolean = false,

    @q(name = "profileReturnsLink") // Used to define the link for the returns page in settings menu
    @JvmField
    val profileReturnsLink: LinkConfig? = null,

    @JvmField
    @q(name = "validateCheckout")
    val validateCheckout: Boolean = false,

    // Determines whether product views use a simple WebView on Android
    @JvmField
    @q(name = "useWebViewOnAndroid")
    val useWebViewOnAndroid: Boolean = false,

    @JvmField
    @q(name = "usePageBasedSearch")
    val usePageBasedSearch: Boolean = false,

    // The Label that needs to be present on a product to determine if its to be visible on the app
    @JvmField
    @q(name = "productPreviewTag")
    val productPreviewTag: String? = null,

    @JvmField
    @q(name = "showSalesStatus")
    val showSalesStatus: Boolean = false,

    @JvmField
    @q(name = "isDropStore")
    val isDropStore: Boolean = false,

    // Display two navigation bars on a responsive navigation widget
    @JvmField
    @q(name = "tabbedBasketAndWishlist")
    val tabbedBasketAndWishlist: Boolean = false,

    // Display the variant image on the product page (recommendations or discover space)
    @JvmField
    @q(name = "displayVariantImage")
    val displayVariantImage: Boolean = false,

    // Display the vendor name on product page
    @JvmField
    @q(name = "displayVendor")
    val displayVendor: Boolean = false,

    @q(name = "settingsView") // Allows Collection Lists Container to display within the Account View
    @JvmField
    val settingsView: Boolean = false,

    @q(name = "homepageSearchNavigationBar") // Home page Search navigation widget
    @JvmField
    val homepageSearchNavigationBar: Boolean = false,

    // Shows the logo inside the search bar of the Discover screen
    @JvmField
    @q(name = "showSearchBarLogo")
    val showSearchBarLogo: Boolean = false,

    // Full-width and Half-width
    // Using Similar product save data, set half full  width products in Discover Screen
    @JvmField
    @q(name = "splitDiscover")
    val splitDiscover: Boolean = false,

    @JvmField
    @q(name = "splitParentStyle")
    val splitParentStyle: String? = null,

    @JvmField
    @q(name = "displayBrandInCatgories")
    val displayBrandInCatgories: Boolean = false,

    @JvmField
    @q(name = "brandImagesOnBrandPage")
    val brandImagesOnBrandPage: Boolean = false,

    @JvmField
    @q(name = "displayWelcomeEnabled")
    val displayWelcomeEnabled: Boolean = false,

    @JvmField
    @q(name = "settingsLinks")
    val settingsLinks: List<LinkConfig> = emptyList(),

    @q(name = "discoverMoreSection") // Related Products section on product page
    @JvmField
    val discoverMoreSection: Boolean = false,

    @q(name = "discoverMoreNewInCategoryId") // Related Products section on product page
    @JvmField
    val discoverMoreNewInCategoryId: String = "",

    @q(name = "discoverMoreNostoTags") // Related Products section on product page
    @JvmField
    val discoverMoreNostoTags: List<String> = listOf(),

    @q(name = "emailLink") // Email Customer support link
    @JvmField
    val emailLink: LinkConfig? = null,

    @q(name = "whatsappLink") // WhatsApp Customer support link
    @JvmField
    val whatsappLink: LinkConfig? = null,

    @q(name = "profileWhatsappLink") // WhatsApp support in Profile
    @JvmField
    val profileWhatsappLink: LinkConfig? = null,

    @q(name = "profileWeChatLink") // WeChat support in Profile
    @JvmField
    val profileWeChatLink: LinkConfig? = null,

    @q(name = "profilePhoneLink") // Phone support in Profile
    @JvmField
    val profilePhoneLink: LinkConfig? = null,

    @JvmField
    @q(name = "countryMappings")
    val countryMappings: Map<String, String> = emptyMap(),

    @q(name = "termsOfServiceUrl") // terms of service url
    @JvmField
    val termsOfServiceUrl: String? = null,

    @q(name = "privacyPolicyUrl") // privacy policy url
    @JvmField
    val privacyPolicyUrl: String? = null,

    @JvmField
    @q(name = "priceDecimalPlaces")
    val priceDecimalPlaces: Int = 2,

    @JvmField
    @q(name = "initialHomepageIndex")
    val initialHomepageIndex: Int = 0,

    @JvmField
    @q(name = "categoryImages")
    val categoryImages: Map<String, String> = emptyMap(),

    @JvmField
    @q(name = "discoverCategoryImages")
    val discoverCategoryImages: Map<String, String> = emptyMap(),

    @JvmField
    @q(name = "discoverImageOverride")
    val discoverImageOverride: Map<String, String>? = null,

    @JvmField
    @q(name = "categoryMenu")
    val categoryMenu: CategoryMenu = CategoryMenu(),

    // Display the basket in the navigation bar on Discover screen
    @JvmField
    @q(name = "navigationBasket")
    val navigationBasket: Boolean = false,

    @JvmField
    @q(name = "navigationAccount")
    val navigationAccount: Boolean = false,

    @JvmField
    @q(name = "accountAndBasketNavigationMenu")
    val accountAndBasketNavigationMenu: Boolean = false,

    @JvmField
    @q(name = "homepageLeftShopNavigation")
    val homepageLeftShopNavigation: Boolean = false,

    @JvmField
    @q(name = "homepageRightShopNavigation")
    val homepageRightShopNavigation: Boolean = false,

    @JvmField
    @q(name = "homepageLeftAccountNavigation")
    val homepageLeftAccountNavigation: Boolean = false,

    // User taps a brand and can see categories within the brand
    @JvmField
    @q(name = "brandMenu")
    val brandMenu: Boolean = false,

    // When enabled splits the brand screen into two tabs, "All" and "Featured"
    @JvmField
    @q(name = "brandParentTabs")
    val brandParentTabs: Boolean = false,

    // Determines whether a brand is a "Featured" brand
    @JvmField
    @q(name = "brandParentFeaturedBrand")
    val brandParentFeaturedBrand: List<BrandParentFeaturedBrand> = listOf(),

    @JvmField
    @q(name = "brandMenuHandle")
    val brandMenuHandle: String = "",

    @JvmField
    @q(name = "basketCellStyle")
    val basketCellStyle: String = "",

    @JvmField
    @q(name = "wishlistCellStyle")
    val wishlistCellStyle: String = "",

    // Filters blog posts to users that match their enabled languages
    @JvmField
    @q(name = "blogCategories")
    val blogCategories: Boolean = false,

    @JvmField
    @q(name = "blogAllCategory")
    val blogAllCategory: Boolean = false,

    @JvmField
    @q(name = "dedicatedBlogTab")
    val dedicatedBlogTab: Boolean = false,

    @JvmField
    @q(name = "blogRenderRules")
    val blogRenderRules: String = "",

    @JvmField
    @q(name = "webRenderRules")
    val webRenderRules: String? = null,

    // Enables the retailer to disable Filters
    @JvmField
    @q(name = "enableFilters")
    val enableFilters: Boolean = true,

    // Enables quick-add functionality on Product Cells
    @JvmField
    @q(name = "quickAdd")
    val quickAdd: Boolean = false,

    // Enables product bookmarks on product cells (The idea of saving your product choices)
    @JvmField
    @q(name = "basketBookmarks")
    val basketBookmarks: Boolean = false,

    // "outline" = plus symbol with shadow effect, otherwise leave blank
    @JvmField
    @q(name = "basketBookmarkStyle")
    val basketBookmarkStyle: String? = null,

    // Style setting for quick add v2 only "standard" or "trendyol"
    @JvmField
    @q(name = "quickAddStyle")
    val quickAddStyle: String? = null,

    // "List" - product list is a simple 2 column list of products
    // "Trendyol" - product list displays products use horizontal list cells
    // otherwise leave blank
    @JvmField
    @q(name = "productCellStyle")
    val productCellStyle: String = "standard",

    @JvmField
    @q(name = "fullWidthProductList")
    val fullWidthProductList: Boolean = false,

    // Adds number of cornerTags to main product list display (ProductCell). And to the product page
    @JvmField
    @q(name = "cornerTags")
    val cornerTags: Boolean = false,

    // Sets the front-end tag corner tag to products list. And Product Page.
    @JvmField
    @q(name = "newInCornerTag")
    val newInCornerTag: String? = null,

    // Shows Sold Out product on product list screen
    @JvmField
    @q(name = "displaySoldOut")
    val displaySoldOut: Boolean = false,

    @JvmField
    @q(name = "intercomAndroidApiKey")
    val intercomAndroidApiKey: String = "",

    @JvmField
    @q(name = "intercomAppId")
    val intercomAppId: String = "",

    @JvmField
    @q(name = "basketMessage")
    val basketMessage: String? = null,

    @JvmField
    @q(name = "zendeskAppId")
    val zendeskAppId: String? = null,

    @JvmField
    @q(name = "zendeskClientId")
    val zendeskClientId: String? = null,

    @JvmField
    @q(name = "zendeskUrl")
    val zendeskUrl: String? = null,

    @JvmField
    @q(name = "hideHomepageNavigationBar")
    val hideHomepageNavigationBar: Boolean = false,

    @JvmField
    @q(name = "stickyProductCTAs")
    val stickyProductCTAs: Boolean = false,

    @JvmField
    @q(name = "categoryStyle")
    val categoryStyle: String = "circularRows", // circularCollection, option 1 for all

    // On the top of all categories there's more filters etc
    @JvmField
    @q(name = "categoryListToggle")
    val categoryListToggle: Boolean = false,

    @JvmField
    @q(name = "categoryImageHeightMultiplier")
    val categoryImageHeightMultiplier: Double? = null,

    @JvmField
    @q(name = "theme")
    val theme: ThemeConfig,

    @JvmField
    @q(name = "variationWishlist")
    val variationWishlist: Boolean = false,

    // Shows restocking notifications option in product detail
    @JvmField
    @q(name = "restockNotifications")
    val restockNotifications: Boolean = false,

    // Prevents Android user to use the review feature
    @JvmField
    @q(name = "doNotAskForAndroidReviews")
    val doNotAskForAndroidReviews: Boolean = false,

    // Determines whether to show the store inventory price ("From £35")
    @JvmField
    @q(name = "showFromPrice")
    val showFromPrice: Boolean = false,

    @JvmField
    @q(name = "customFilters")
    val customFilters: Map<String, List<Tag>> = mapOf(),

    @JvmField
    @q(name = "homepage")
    val homepage: List<ModuleConfig> = listOf(),

    @JvmField
    @q(name = "homepages")
    val homepages: List<List<ModuleConfig>> = listOf(),

    @JvmField
    @q(name = "productPage")
    val productPage: List<ModuleConfig> = listOf(),

    // Query State/Province information and store in REST API (order submission and checkout)
    @JvmField
    @q(name = "addressRules")
    val addressRules: List<AddressRulesConfig> = listOf(),

    // Forces user to enter a phone number in address book
    @JvmField
    @q(name = "isPhoneNumberRequired")
    val isPhoneNumberRequired: Boolean = false,

    @JvmField
    @q(name = "requiredUserFields")
    val requiredUserFields: List<String> = emptyList(),

    @JvmField
    @q(name = "defaultCountryAddress")
    val defaultCountryAddress: String = "",

    // Pins defaultCountryAddress at the top of the address country picker
    @JvmField
    @q(name = "preferDefaultCountry")
    val preferDefaultCountry: Boolean = false,

    @JvmField
    @q(name = "abandonedBasketPushNotification")
    val abandonedBasketPushNotification: String? = null,

    @JvmField
    @q(name = "abandonedBasketPushNotificationTime")
    val abandonedBasketPushNotificationTime: Int? = null,

    @JvmField
    @q(name = "automaticPushNotifications")
    val automaticPushNotifications: List<AutomaticPushNotification>? = null,

    // CORNER TAGS
    // Used to indicate whether to display out of stock product
    @JvmField
    @q(name = "cornerTagsV2OutOfStock")
    val cornerTagsV2OutOfStock: CornerTagV2Config? = null,

    // Used to set force 'SALE' corner tag to product page / list view
    @JvmField
    @q(name = "cornerTagsV2Sale")
    val cornerTagsV2Sale: CornerTagV2Config? = null,

    //Configuration for corner tags that display on product list views
    @JvmField
    @q(name = "cornerTagsV2")
    val cornerTagsV2: List<CornerTagV2Config>? = null,

    // PRODUCT CELL TAGS
    @JvmField
    @q(name = "productCellTags")
    val productCellTags: List<ProductCellTagConfig>? = null,

    @JvmField
    @q(name = "productCellTagsV2")
    val productCellTagsV2: List<ProductCellTagConfigV2>? = null,

    @JvmField
    @q(name = "vennTabBarItems")
    val vennTabBarItems: List<TabBarItem>? = null,

    @JvmField
    @q(name = "systemInfo")
    val systemInfo: SystemInfo? = null,

    @JvmField
    @q(name = "useBrandsV2")
    val useBrandsV2: Boolean? = false,

    @JvmField
    @q(name = "useProductsListV2")
    val useProductsListV2: Boolean? = false,

    @JvmField
    @q(name = "useFiltersV2")
    val useFiltersV2: Boolean? = false,

    @JvmField
    @q(name = "useProfileV3")
    val useProfileV3: Boolean = false,

    @JvmField
    @q(name = "discoverViewAllEnabled")
    val discoverViewAllEnabled: Boolean = true,

    @JvmField
    @q(name = "sizeTypeTagPrefixes")
    val sizeTypeTagPrefixes: List<String> = listOf(),

    @JvmField
    @q(name = "screenConfigurations")
    val screenConfigurations: Map<String, String> = mapOf(),

    @JvmField
    @q(name = "fallbackImages")
    val fallbackImages: Map<String, String> = emptyMap(),

    @JvmField
    @q(name = "defaultImages")
    val defaultImages: Map<String, String> = emptyMap(),

    @JvmField
    @q(name = "specialTag")
    val specialTag: String? = null,

    @JvmField
    @q(name = "showItemSpacing")
    val showItemSpacing: Boolean? = null,

    @JvmField
    @q(name = "basketHidden")
    val basketHidden: Boolean = false,

    @JvmField
    @q(name = "catalogueMode")
    val catalogueMode: Boolean = false,

    @JvmField
    @q(name = "checkoutEnabled")
    val checkoutEnabled: Boolean = false,

    @JvmField
    @q(name = "showPrimarySearchButton")
    val showPrimarySearchButton: Boolean = false,

    @JvmField
    @q(name = "showSecondarySearchButton")
    val showSecondarySearchButton: Boolean = false,

    // Read by the product recommendations module.
    @JvmField
    @q(name = "nostoEnabled")
    val nostoEnabled: Boolean? = null,

    @JvmField
    @q(name = "imageScaleType")
    val imageScaleType: String? = null

) {
    // The names the Java module views read for displaySoldOut and showItemSpacing.
    @JvmField
    val showSoldOut: Boolean = displaySoldOut

    @JvmField
    val spacingEnabled: Boolean? = showItemSpacing

    fun getNostoEnabled(): Boolean? = nostoEnabled

    fun getProductCellTags(): List<ProductCellTagConfig>? = productCellTags

    // The names the account screens' Java reads these settings by. The account menu's actions are
    // named after other rows than the ones they stand for (see AccountFragment2, which reads the
    // same settings under their declared names), so each name here maps to the setting of the row
    // it gates. None of them is part of the JSON.
    @JvmField @Transient val approvalRequired: Boolean = accountApproval
    @JvmField @Transient val supportLogoutButton: Boolean = businessRegistrationEnabled
    @JvmField @Transient val supportLoyalty: Boolean = loyaltyLion
    @JvmField @Transient val termsUrl: LinkConfig? = profileReturnsLink
    @JvmField @Transient val supportsNotes: Boolean = customerCreditEnabled
    @JvmField @Transient val supportRewards: Boolean = auctions
    @JvmField @Transient val languageSet: List<String>? = currencyCodes
    @JvmField @Transient val supportedCurrencies: Map<String, String> = countryMappings
    @JvmField @Transient val faqs: List<String> = enabledLanguages
    @JvmField @Transient val phoneUrl: LinkConfig? = profilePhoneLink
    @JvmField @Transient val whatsAppUrl: LinkConfig? = profileWhatsappLink
    @JvmField @Transient val wechatId: LinkConfig? = profileWeChatLink
    @JvmField @Transient val emailUrl: LinkConfig? = emailLink
    @JvmField @Transient val profileSocialMediaConfig: ProfileSocialMediaConfig? = profileSocialMedia

    // Logout goes back through the app's start when the store requires an account, as the
    // classic account menu's logout decides.
    @JvmField @Transient val hasClosedApp: Boolean = accountRequired

    // The toolbar's store selector shows when any setting offers a choice, as the account menu's
    // settings rows do (currencies, languages, store locations), or when the settings view is
    // switched on; its basket actions show under the same flags as the basket toolbar button.
    @JvmField @Transient val forceMultiple: Boolean = settingsView
    @JvmField @Transient val categories: List<String>? = currencyCodes
    @JvmField @Transient val brands: List<String> = enabledLanguages
    @JvmField @Transient val languages: Map<String, String> = countryMappings
    @JvmField @Transient val hasBasket: Boolean = navigationBasket
    @JvmField @Transient val hasWishlist: Boolean = basketBookmarks
    @JvmField @Transient val hasQuickOrder: Boolean = checkoutEnabled
}
