package com.dorravex.model.config

import com.dorravex.model.Tag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoConfig(

    @JvmField
    @Json(name = "id")
    val id: String? = null,

    @JvmField
    @Json(name = "name")
    val name: String? = null,

    @JvmField
    @Json(name = "storeURL")
    val storeUrl: String = "",

    @JvmField
    @Json(name = "storekey")
    val storeKey: String = "",

    @JvmField
    @Json(name = "storeLocale")
    val storeLocale: String? = null,

    @JvmField
    @Json(name = "currencyCode")
    val currencyCode: String = "GBP",

    @JvmField
    @Json(name = "currencyCodes")
    val currencyCodes: List<String>? = null,

    @JvmField
    @Json(name = "productAspectRatio")
    val productAspectRatio: String? = null,

    @JvmField
    @Json(name = "heightMultiplier")
    val heightMultiplier: Double = 1.0,

    @JvmField
    @Json(name = "blogHeightMultiplier")
    val blogHeightMultiplier: Double? = null,

    @JvmField
    @Json(name = "type")
    val type: String? = null,

    @JvmField
    @Json(name = "enabledLangauges")
    val enabledLanguages: List<String> = emptyList(),

    @JvmField
    @Json(name = "nonce")
    val nonce: Long? = null,

    @JvmField
    @Json(name = "inviteLink")
    val inviteLink: String = "",

    @JvmField
    @Json(name = "demoLink")
    val demoLink: String = "",

    @JvmField
    @Json(name = "accessToken")
    val accessToken: String = "",

    @JvmField
    @Json(name = "storefrontAccessToken")
    val storefrontAccessToken: String = "",

    @JvmField
    @Json(name = "useShippingDestinationsInCountryList")
    val useShippingDestinationsInCountryList: Boolean = true,

    @JvmField
    @Json(name = "auctions")
    val auctions: Boolean = false,

    @JvmField
    @Json(name = "loyaltyLion")
    val loyaltyLion: Boolean = false,

    @JvmField
    @Json(name = "applyTax")
    val applyTax: String? = null,

    @JvmField
    @Json(name = "checkoutPublicKey")
    val checkoutPublicKey: String = "",

    @JvmField
    @Json(name = "stripeKey")
    val stripeKey: String = "",

    @JvmField
    @Json(name = "nostoApiKey")
    val nostoApiKey: String = "",

    @JvmField
    @Json(name = "wishlistAndBasketNavigationMenu")
    val wishlistAndBasketNavigationMenu: Boolean = false,

    // Global change of home page ( secondaryHomepage -> index)
    @JvmField
    @Json(name = "secondaryHomepageEnabled")
    val secondaryHomepageEnabled: Boolean = false,

    // Global change of home page ( secondaryHomepage -> index)
    @JvmField
    @Json(name = "secondaryHomepageIndex")
    val secondaryHomepageIndex: Int = 0,

    @JvmField
    @Json(name = "homepageImagePreferences")
    val homepageImagePreferences: List<HomepageImagePreferences>? = null,

    @JvmField
    @Json(name = "discoverImagePreferences")
    val discoverImagePreferences: List<HomepageImagePreferences>? = null,

    @JvmField
    @Json(name = "collectionHandlesInAltText")
    val collectionHandlesInAltText: Boolean = false,

    @JvmField
    @Json(name = "outfitProducts")
    val outfitProducts: Boolean? = null,

    @JvmField
    @Json(name = "outfitCategoryId")
    val outfitCategoryId: String? = null,

    @JvmField
    @Json(name = "instagramService")
    val instagramService: String? = null,

    @JvmField
    @Json(name = "quickAddV2")
    val quickAddV2: Boolean = false,

    @JvmField
    @Json(name = "basketV2")
    val basketV2: Boolean = false,

    @JvmField
    @Json(name = "hideQuantityPicker")
    val hideQuantityPicker: Boolean = false,

    @JvmField
    @Json(name = "profileV2")
    val profileV2: Boolean = false,

    @JvmField
    @Json(name = "accountsEnabled")
    val accountsEnabled: Boolean = false,

    @JvmField
    @Json(name = "accountApproval")
    val accountApproval: Boolean = false,

    // Used to prohibit unsigned users from viewing {or do anything with} the app
    @JvmField
    @Json(name = "accountRequired")
    val accountRequired: Boolean = false,

    @JvmField
    @Json(name = "accountCredit")
    val accountCredit: Boolean = false,

    @JvmField
    @Json(name = "accountLocationPickerEnabled")
    val accountLocationPickerEnabled: Boolean = false,

    @JvmField
    @Json(name = "profileSocialMedia")
    val profileSocialMedia: ProfileSocialMediaConfig? = null,

    @Json(name = "copyrightText") // used to define custom text in settings menu
    @JvmField
    val copyrightText: String? = null,

    @JvmField
    @Json(name = "businessRegistrationEnabled")
    val businessRegistrationEnabled: Boolean = false,

    @JvmField
    @Json(name = "businessTypes")
    val businessTypes: List<BusinessTypeConfig>? = null,

    @Json(name = "googlePay") // Switch for google pay on/off in the basket
    @JvmField
    val googlePay: Boolean = false,

    @Json(name = "checkoutV2") // Switch for v2 checkout on/off
    @JvmField
    val checkoutV2: Boolean = false,

    @JvmField
    @Json(name = "supportedSSOProviders")
    val supportedSSOProviders: List<String>? = null,

    // Config to determine if the checkout should be native or web based
    @JvmField
    @Json(name = "webBasedCheckout")
    val webBasedCheckout: Boolean = false,

    @JvmField
    @Json(name = "customerCreditEnabled")
    val customerCreditEnabled: Boolean = false,

    @Json(name = "profileReturnsLink") // Used to define the link for the returns page in settings menu
    @JvmField
    val profileReturnsLink: LinkConfig? = null,

    @JvmField
    @Json(name = "validateCheckout")
    val validateCheckout: Boolean = false,

    // Determines whether product views use a simple WebView on Android
    @JvmField
    @Json(name = "useWebViewOnAndroid")
    val useWebViewOnAndroid: Boolean = false,

    @JvmField
    @Json(name = "usePageBasedSearch")
    val usePageBasedSearch: Boolean = false,

    // The Label that needs to be present on a product to determine if its to be visible on the app
    @JvmField
    @Json(name = "productPreviewTag")
    val productPreviewTag: String? = null,

    @JvmField
    @Json(name = "showSalesStatus")
    val showSalesStatus: Boolean = false,

    @JvmField
    @Json(name = "isDropStore")
    val isDropStore: Boolean = false,

    // Display two navigation bars on a responsive navigation widget
    @JvmField
    @Json(name = "tabbedBasketAndWishlist")
    val tabbedBasketAndWishlist: Boolean = false,

    // Display the variant image on the product page (recommendations or discover space)
    @JvmField
    @Json(name = "displayVariantImage")
    val displayVariantImage: Boolean = false,

    // Display the vendor name on product page
    @JvmField
    @Json(name = "displayVendor")
    val displayVendor: Boolean = false,

    @Json(name = "settingsView") // Allows Collection Lists Container to display within the Account View
    @JvmField
    val settingsView: Boolean = false,

    @Json(name = "homepageSearchNavigationBar") // Home page Search navigation widget
    @JvmField
    val homepageSearchNavigationBar: Boolean = false,

    // Shows the logo inside the search bar of the Discover screen
    @JvmField
    @Json(name = "showSearchBarLogo")
    val showSearchBarLogo: Boolean = false,

    // Full-width and Half-width
    // Using Similar product save data, set half full  width products in Discover Screen
    @JvmField
    @Json(name = "splitDiscover")
    val splitDiscover: Boolean = false,

    @JvmField
    @Json(name = "splitParentStyle")
    val splitParentStyle: String? = null,

    @JvmField
    @Json(name = "displayBrandInCatgories")
    val displayBrandInCatgories: Boolean = false,

    @JvmField
    @Json(name = "brandImagesOnBrandPage")
    val brandImagesOnBrandPage: Boolean = false,

    @JvmField
    @Json(name = "displayWelcomeEnabled")
    val displayWelcomeEnabled: Boolean = false,

    @JvmField
    @Json(name = "settingsLinks")
    val settingsLinks: List<LinkConfig> = emptyList(),

    @Json(name = "discoverMoreSection") // Related Products section on product page
    @JvmField
    val discoverMoreSection: Boolean = false,

    @Json(name = "discoverMoreNewInCategoryId") // Related Products section on product page
    @JvmField
    val discoverMoreNewInCategoryId: String = "",

    @Json(name = "discoverMoreNostoTags") // Related Products section on product page
    @JvmField
    val discoverMoreNostoTags: List<String> = listOf(),

    @Json(name = "emailLink") // Email Customer support link
    @JvmField
    val emailLink: LinkConfig? = null,

    @Json(name = "whatsappLink") // WhatsApp Customer support link
    @JvmField
    val whatsappLink: LinkConfig? = null,

    @Json(name = "profileWhatsappLink") // WhatsApp support in Profile
    @JvmField
    val profileWhatsappLink: LinkConfig? = null,

    @Json(name = "profileWeChatLink") // WeChat support in Profile
    @JvmField
    val profileWeChatLink: LinkConfig? = null,

    @Json(name = "profilePhoneLink") // Phone support in Profile
    @JvmField
    val profilePhoneLink: LinkConfig? = null,

    @JvmField
    @Json(name = "countryMappings")
    val countryMappings: Map<String, String> = emptyMap(),

    @Json(name = "termsOfServiceUrl") // terms of service url
    @JvmField
    val termsOfServiceUrl: String? = null,

    @Json(name = "privacyPolicyUrl") // privacy policy url
    @JvmField
    val privacyPolicyUrl: String? = null,

    @JvmField
    @Json(name = "priceDecimalPlaces")
    val priceDecimalPlaces: Int = 2,

    @JvmField
    @Json(name = "initialHomepageIndex")
    val initialHomepageIndex: Int = 0,

    @JvmField
    @Json(name = "categoryImages")
    val categoryImages: Map<String, String> = emptyMap(),

    @JvmField
    @Json(name = "discoverCategoryImages")
    val discoverCategoryImages: Map<String, String> = emptyMap(),

    @JvmField
    @Json(name = "discoverImageOverride")
    val discoverImageOverride: Map<String, String>? = null,

    @JvmField
    @Json(name = "categoryMenu")
    val categoryMenu: CategoryMenu = CategoryMenu(),

    // Display the basket in the navigation bar on Discover screen
    @JvmField
    @Json(name = "navigationBasket")
    val navigationBasket: Boolean = false,

    @JvmField
    @Json(name = "navigationAccount")
    val navigationAccount: Boolean = false,

    @JvmField
    @Json(name = "accountAndBasketNavigationMenu")
    val accountAndBasketNavigationMenu: Boolean = false,

    @JvmField
    @Json(name = "homepageLeftShopNavigation")
    val homepageLeftShopNavigation: Boolean = false,

    @JvmField
    @Json(name = "homepageRightShopNavigation")
    val homepageRightShopNavigation: Boolean = false,

    @JvmField
    @Json(name = "homepageLeftAccountNavigation")
    val homepageLeftAccountNavigation: Boolean = false,

    // User taps a brand and can see categories within the brand
    @JvmField
    @Json(name = "brandMenu")
    val brandMenu: Boolean = false,

    // When enabled splits the brand screen into two tabs, "All" and "Featured"
    @JvmField
    @Json(name = "brandParentTabs")
    val brandParentTabs: Boolean = false,

    // Determines whether a brand is a "Featured" brand
    @JvmField
    @Json(name = "brandParentFeaturedBrand")
    val brandParentFeaturedBrand: List<BrandParentFeaturedBrand> = listOf(),

    @JvmField
    @Json(name = "brandMenuHandle")
    val brandMenuHandle: String = "",

    @JvmField
    @Json(name = "basketCellStyle")
    val basketCellStyle: String = "",

    @JvmField
    @Json(name = "wishlistCellStyle")
    val wishlistCellStyle: String = "",

    // Filters blog posts to users that match their enabled languages
    @JvmField
    @Json(name = "blogCategories")
    val blogCategories: Boolean = false,

    @JvmField
    @Json(name = "blogAllCategory")
    val blogAllCategory: Boolean = false,

    @JvmField
    @Json(name = "dedicatedBlogTab")
    val dedicatedBlogTab: Boolean = false,

    @JvmField
    @Json(name = "blogRenderRules")
    val blogRenderRules: String = "",

    @JvmField
    @Json(name = "webRenderRules")
    val webRenderRules: String? = null,

    // Enables the retailer to disable Filters
    @JvmField
    @Json(name = "enableFilters")
    val enableFilters: Boolean = true,

    // Enables quick-add functionality on Product Cells
    @JvmField
    @Json(name = "quickAdd")
    val quickAdd: Boolean = false,

    // Enables product bookmarks on product cells (The idea of saving your product choices)
    @JvmField
    @Json(name = "basketBookmarks")
    val basketBookmarks: Boolean = false,

    // "outline" = plus symbol with shadow effect, otherwise leave blank
    @JvmField
    @Json(name = "basketBookmarkStyle")
    val basketBookmarkStyle: String? = null,

    // Style setting for quick add v2 only "standard" or "trendyol"
    @JvmField
    @Json(name = "quickAddStyle")
    val quickAddStyle: String? = null,

    // "List" - product list is a simple 2 column list of products
    // "Trendyol" - product list displays products use horizontal list cells
    // otherwise leave blank
    @JvmField
    @Json(name = "productCellStyle")
    val productCellStyle: String = "standard",

    @JvmField
    @Json(name = "fullWidthProductList")
    val fullWidthProductList: Boolean = false,

    // Adds number of cornerTags to main product list display (ProductCell). And to the product page
    @JvmField
    @Json(name = "cornerTags")
    val cornerTags: Boolean = false,

    // Sets the front-end tag corner tag to products list. And Product Page.
    @JvmField
    @Json(name = "newInCornerTag")
    val newInCornerTag: String? = null,

    // Shows Sold Out product on product list screen
    @JvmField
    @Json(name = "displaySoldOut")
    val displaySoldOut: Boolean = false,

    @JvmField
    @Json(name = "intercomAndroidApiKey")
    val intercomAndroidApiKey: String = "",

    @JvmField
    @Json(name = "intercomAppId")
    val intercomAppId: String = "",

    @JvmField
    @Json(name = "basketMessage")
    val basketMessage: String? = null,

    @JvmField
    @Json(name = "zendeskAppId")
    val zendeskAppId: String? = null,

    @JvmField
    @Json(name = "zendeskClientId")
    val zendeskClientId: String? = null,

    @JvmField
    @Json(name = "zendeskUrl")
    val zendeskUrl: String? = null,

    @JvmField
    @Json(name = "hideHomepageNavigationBar")
    val hideHomepageNavigationBar: Boolean = false,

    @JvmField
    @Json(name = "stickyProductCTAs")
    val stickyProductCTAs: Boolean = false,

    @JvmField
    @Json(name = "categoryStyle")
    val categoryStyle: String = "circularRows", // circularCollection, option 1 for all

    // On the top of all categories there's more filters etc
    @JvmField
    @Json(name = "categoryListToggle")
    val categoryListToggle: Boolean = false,

    @JvmField
    @Json(name = "categoryImageHeightMultiplier")
    val categoryImageHeightMultiplier: Double? = null,

    @JvmField
    @Json(name = "theme")
    val theme: ThemeConfig,

    @JvmField
    @Json(name = "variationWishlist")
    val variationWishlist: Boolean = false,

    // Shows restocking notifications option in product detail
    @JvmField
    @Json(name = "restockNotifications")
    val restockNotifications: Boolean = false,

    // Prevents Android user to use the review feature
    @JvmField
    @Json(name = "doNotAskForAndroidReviews")
    val doNotAskForAndroidReviews: Boolean = false,

    // Determines whether to show the store inventory price ("From £35")
    @JvmField
    @Json(name = "showFromPrice")
    val showFromPrice: Boolean = false,

    @JvmField
    @Json(name = "customFilters")
    val customFilters: Map<String, List<Tag>> = mapOf(),

    @JvmField
    @Json(name = "homepage")
    val homepage: List<ModuleConfig> = listOf(),

    @JvmField
    @Json(name = "homepages")
    val homepages: List<List<ModuleConfig>> = listOf(),

    @JvmField
    @Json(name = "productPage")
    val productPage: List<ModuleConfig> = listOf(),

    // Query State/Province information and store in REST API (order submission and checkout)
    @JvmField
    @Json(name = "addressRules")
    val addressRules: List<AddressRulesConfig> = listOf(),

    // Forces user to enter a phone number in address book
    @JvmField
    @Json(name = "isPhoneNumberRequired")
    val isPhoneNumberRequired: Boolean = false,

    @JvmField
    @Json(name = "requiredUserFields")
    val requiredUserFields: List<String> = emptyList(),

    @JvmField
    @Json(name = "defaultCountryAddress")
    val defaultCountryAddress: String = "",

    // Pins defaultCountryAddress at the top of the address country picker
    @JvmField
    @Json(name = "preferDefaultCountry")
    val preferDefaultCountry: Boolean = false,

    @JvmField
    @Json(name = "abandonedBasketPushNotification")
    val abandonedBasketPushNotification: String? = null,

    @JvmField
    @Json(name = "abandonedBasketPushNotificationTime")
    val abandonedBasketPushNotificationTime: Int? = null,

    @JvmField
    @Json(name = "automaticPushNotifications")
    val automaticPushNotifications: List<AutomaticPushNotification>? = null,

    // CORNER TAGS
    // Used to indicate whether to display out of stock product
    @JvmField
    @Json(name = "cornerTagsV2OutOfStock")
    val cornerTagsV2OutOfStock: CornerTagV2Config? = null,

    // Used to set force 'SALE' corner tag to product page / list view
    @JvmField
    @Json(name = "cornerTagsV2Sale")
    val cornerTagsV2Sale: CornerTagV2Config? = null,

    //Configuration for corner tags that display on product list views
    @JvmField
    @Json(name = "cornerTagsV2")
    val cornerTagsV2: List<CornerTagV2Config>? = null,

    // PRODUCT CELL TAGS
    @JvmField
    @Json(name = "productCellTags")
    val productCellTags: List<ProductCellTagConfig>? = null,

    @JvmField
    @Json(name = "productCellTagsV2")
    val productCellTagsV2: List<ProductCellTagConfigV2>? = null,

    @JvmField
    @Json(name = "vennTabBarItems")
    val vennTabBarItems: List<TabBarItem>? = null,

    @JvmField
    @Json(name = "systemInfo")
    val systemInfo: SystemInfo? = null,

    @JvmField
    @Json(name = "useBrandsV2")
    val useBrandsV2: Boolean? = false,

    @JvmField
    @Json(name = "useProductsListV2")
    val useProductsListV2: Boolean? = false,

    @JvmField
    @Json(name = "useFiltersV2")
    val useFiltersV2: Boolean? = false,

    @JvmField
    @Json(name = "useProfileV3")
    val useProfileV3: Boolean = false,

    @JvmField
    @Json(name = "discoverViewAllEnabled")
    val discoverViewAllEnabled: Boolean = true,

    @JvmField
    @Json(name = "sizeTypeTagPrefixes")
    val sizeTypeTagPrefixes: List<String> = listOf(),

    @JvmField
    @Json(name = "screenConfigurations")
    val screenConfigurations: Map<String, String> = mapOf(),

    @JvmField
    @Json(name = "fallbackImages")
    val fallbackImages: Map<String, String> = emptyMap(),

    @JvmField
    @Json(name = "defaultImages")
    val defaultImages: Map<String, String> = emptyMap(),

    @JvmField
    @Json(name = "specialTag")
    val specialTag: String? = null,

    @JvmField
    @Json(name = "showItemSpacing")
    val showItemSpacing: Boolean? = null,

    @JvmField
    @Json(name = "basketHidden")
    val basketHidden: Boolean = false,

    @JvmField
    @Json(name = "catalogueMode")
    val catalogueMode: Boolean = false,

    @JvmField
    @Json(name = "checkoutEnabled")
    val checkoutEnabled: Boolean = false,

    @JvmField
    @Json(name = "showPrimarySearchButton")
    val showPrimarySearchButton: Boolean = false,

    @JvmField
    @Json(name = "showSecondarySearchButton")
    val showSecondarySearchButton: Boolean = false,

    // Read by the product recommendations module.
    @JvmField
    @Json(name = "nostoEnabled")
    val nostoEnabled: Boolean? = null,

    @JvmField
    @Json(name = "imageScaleType")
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
