package com.dorravex.model.config

import com.dorravex.model.Tag
import com.squareup.moshi.Json as q
import com.squareup.moshi.JsonClass as t

@t(generateAdapter = true)
data class InfoConfig(

    @q(name = "id")
    val id: String? = null,

    @q(name = "name")
    val name: String? = null,

    @q(name = "storeURL")
    val storeUrl: String = "",

    @q(name = "storekey")
    val storeKey: String = "",

    @q(name = "storeLocale")
    val storeLocale: String? = null,

    @q(name = "currencyCode")
    val currencyCode: String = "GBP",

    @q(name = "currencyCodes")
    val currencyCodes: List<String>? = null,

    @q(name = "productAspectRatio")
    val productAspectRatio: String? = null,

    @q(name = "heightMultiplier")
    val heightMultiplier: Double = 1.0,

    @q(name = "blogHeightMultiplier")
    val blogHeightMultiplier: Double? = null,

    @q(name = "type")
    val type: String? = null,

    @q(name = "enabledLangauges")
    val enabledLanguages: List<String> = emptyList(),

    @q(name = "nonce")
    val nonce: Long? = null,

    @q(name = "inviteLink")
    val inviteLink: String = "",

    @q(name = "demoLink")
    val demoLink: String = "",

    @q(name = "accessToken")
    val accessToken: String = "",

    @q(name = "storefrontAccessToken")
    val storefrontAccessToken: String = "",

    @q(name = "useShippingDestinationsInCountryList")
    val useShippingDestinationsInCountryList: Boolean = true,

    @q(name = "auctions")
    val auctions: Boolean = false,

    @q(name = "loyaltyLion")
    val loyaltyLion: Boolean = false,

    @q(name = "applyTax")
    val applyTax: String? = null,

    @q(name = "checkoutPublicKey")
    val checkoutPublicKey: String = "",

    @q(name = "stripeKey")
    val stripeKey: String = "",

    @q(name = "nostoApiKey")
    val nostoApiKey: String = "",

    @q(name = "wishlistAndBasketNavigationMenu")
    val wishlistAndBasketNavigationMenu: Boolean = false,

    // Global change of home page ( secondaryHomepage -> index)
    @q(name = "secondaryHomepageEnabled")
    val secondaryHomepageEnabled: Boolean = false,

    // Global change of home page ( secondaryHomepage -> index)
    @q(name = "secondaryHomepageIndex")
    val secondaryHomepageIndex: Int = 0,

    @q(name = "homepageImagePreferences")
    val homepageImagePreferences: List<HomepageImagePreferences>? = null,

    @q(name = "discoverImagePreferences")
    val discoverImagePreferences: List<HomepageImagePreferences>? = null,

    @q(name = "collectionHandlesInAltText")
    val collectionHandlesInAltText: Boolean = false,

    @q(name = "outfitProducts")
    val outfitProducts: Boolean? = null,

    @q(name = "outfitCategoryId")
    val outfitCategoryId: String? = null,

    @q(name = "instagramService")
    val instagramService: String? = null,

    @q(name = "quickAddV2")
    val quickAddV2: Boolean = false,

    @q(name = "basketV2")
    val basketV2: Boolean = false,

    @q(name = "profileV2")
    val profileV2: Boolean = false,

    @q(name = "accountsEnabled")
    val accountsEnabled: Boolean = false,

    @q(name = "accountApproval")
    val accountApproval: Boolean = false,

    // Used to prohibit unsigned users from viewing {or do anything with} the app
    @q(name = "accountRequired")
    val accountRequired: Boolean = false,

    @q(name = "accountCredit")
    val accountCredit: Boolean = false,

    @q(name = "accountLocationPickerEnabled")
    val accountLocationPickerEnabled: Boolean = false,

    @q(name = "profileSocialMedia")
    val profileSocialMedia: ProfileSocialMediaConfig? = null,

    @q(name = "copyrightText") // used to define custom text in settings menu
    val copyrightText: String? = null,

    @q(name = "businessRegistrationEnabled")
    val businessRegistrationEnabled: Boolean = false,

    @q(name = "businessTypes")
    val businessTypes: List<BusinessTypeConfig>? = null,

    @q(name = "googlePay") // Switch for google pay on/off in the basket
    val googlePay: Boolean = false,

    @q(name = "checkoutV2") // Switch for v2 checkout on/off
    val checkoutV2: Boolean = false,

    @q(name = "supportedSSOProviders")
    val supportedSSOProviders: List<String>? = null,

    // Config to determine if the checkout should be native or web based
    @q(name = "webBasedCheckout")
    val webBasedCheckout: Boolean = false,

    @q(name = "customerCreditEnabled")
    val customerCreditEnabled: Boolean = false,

    @q(name = "profileReturnsLink") // Used to define the link for the returns page in settings menu
    val profileReturnsLink: LinkConfig? = null,

    @q(name = "validateCheckout")
    val validateCheckout: Boolean = false,

    // Determines whether product views use a simple WebView on Android
    @q(name = "useWebViewOnAndroid")
    val useWebViewOnAndroid: Boolean = false,

    @q(name = "usePageBasedSearch")
    val usePageBasedSearch: Boolean = false,

    // The Label that needs to be present on a product to determine if its to be visible on the app
    @q(name = "productPreviewTag")
    val productPreviewTag: String? = null,

    @q(name = "isDropStore")
    val isDropStore: Boolean = false,

    // Display two navigation bars on a responsive navigation widget
    @q(name = "tabbedBasketAndWishlist")
    val tabbedBasketAndWishlist: Boolean = false,

    // Display the variant image on the product page (recommendations or discover space)
    @q(name = "displayVariantImage")
    val displayVariantImage: Boolean = false,

    // Display the vendor name on product page
    @q(name = "displayVendor")
    val displayVendor: Boolean = false,

    @q(name = "settingsView") // Allows Collection Lists Container to display within the Account View
    val settingsView: Boolean = false,

    @q(name = "homepageSearchNavigationBar") // Home page Search navigation widget
    val homepageSearchNavigationBar: Boolean = false,

    // Full-width and Half-width
    // Using Similar product save data, set half full  width products in Discover Screen
    @q(name = "splitDiscover")
    val splitDiscover: Boolean = false,

    @q(name = "splitParentStyle")
    val splitParentStyle: String? = null,

    @q(name = "displayBrandInCatgories")
    val displayBrandInCatgories: Boolean = false,

    @q(name = "brandImagesOnBrandPage")
    val brandImagesOnBrandPage: Boolean = false,

    @q(name = "displayWelcomeEnabled")
    val displayWelcomeEnabled: Boolean = false,

    @q(name = "settingsLinks")
    val settingsLinks: List<LinkConfig> = emptyList(),

    @q(name = "discoverMoreSection") // Related Products section on product page
    val discoverMoreSection: Boolean = false,

    @q(name = "discoverMoreNewInCategoryId") // Related Products section on product page
    val discoverMoreNewInCategoryId: String = "",

    @q(name = "discoverMoreNostoTags") // Related Products section on product page
    val discoverMoreNostoTags: List<String> = listOf(),

    @q(name = "emailLink") // Email Customer support link
    val emailLink: LinkConfig? = null,

    @q(name = "whatsappLink") // WhatsApp Customer support link
    val whatsappLink: LinkConfig? = null,

    @q(name = "profileWhatsappLink") // WhatsApp support in Profile
    val profileWhatsappLink: LinkConfig? = null,

    @q(name = "profileWeChatLink") // WeChat support in Profile
    val profileWeChatLink: LinkConfig? = null,

    @q(name = "profilePhoneLink") // Phone support in Profile
    val profilePhoneLink: LinkConfig? = null,

    @q(name = "countryMappings")
    val countryMappings: Map<String, String> = emptyMap(),

    @q(name = "termsOfServiceUrl") // terms of service url
    val termsOfServiceUrl: String? = null,

    @q(name = "privacyPolicyUrl") // privacy policy url
    val privacyPolicyUrl: String? = null,

    @q(name = "priceDecimalPlaces")
    val priceDecimalPlaces: Int = 2,

    @q(name = "initialHomepageIndex")
    val initialHomepageIndex: Int = 0,

    @q(name = "categoryImages")
    val categoryImages: Map<String, String> = emptyMap(),

    @q(name = "discoverCategoryImages")
    val discoverCategoryImages: Map<String, String> = emptyMap(),

    @q(name = "discoverImageOverride")
    val discoverImageOverride: Map<String, String>? = null,

    @q(name = "categoryMenu")
    val categoryMenu: CategoryMenu = CategoryMenu(),

    // Display the basket in the navigation bar on Discover screen
    @q(name = "navigationBasket")
    val navigationBasket: Boolean = false,

    @q(name = "navigationAccount")
    val navigationAccount: Boolean = false,

    @q(name = "accountAndBasketNavigationMenu")
    val accountAndBasketNavigationMenu: Boolean = false,

    @q(name = "homepageLeftShopNavigation")
    val homepageLeftShopNavigation: Boolean = false,

    @q(name = "homepageRightShopNavigation")
    val homepageRightShopNavigation: Boolean = false,

    @q(name = "homepageLeftAccountNavigation")
    val homepageLeftAccountNavigation: Boolean = false,

    // User taps a brand and can see categories within the brand
    @q(name = "brandMenu")
    val brandMenu: Boolean = false,

    // When enabled splits the brand screen into two tabs, "All" and "Featured"
    @q(name = "brandParentTabs")
    val brandParentTabs: Boolean = false,

    // Determines whether a brand is a "Featured" brand
    @q(name = "brandParentFeaturedBrand")
    val brandParentFeaturedBrand: List<BrandParentFeaturedBrand> = listOf(),

    @q(name = "brandMenuHandle")
    val brandMenuHandle: String = "",

    @q(name = "basketCellStyle")
    val basketCellStyle: String = "",

    @q(name = "wishlistCellStyle")
    val wishlistCellStyle: String = "",

    // Filters blog posts to users that match their enabled languages
    @q(name = "blogCategories")
    val blogCategories: Boolean = false,

    @q(name = "blogAllCategory")
    val blogAllCategory: Boolean = false,

    @q(name = "dedicatedBlogTab")
    val dedicatedBlogTab: Boolean = false,

    @q(name = "blogRenderRules")
    val blogRenderRules: String = "",

    @q(name = "webRenderRules")
    val webRenderRules: String? = null,

    // Enables the retailer to disable Filters
    @q(name = "enableFilters")
    val enableFilters: Boolean = true,

    // Enables quick-add functionality on Product Cells
    @q(name = "quickAdd")
    val quickAdd: Boolean = false,

    // Enables product bookmarks on product cells (The idea of saving your product choices)
    @q(name = "basketBookmarks")
    val basketBookmarks: Boolean = false,

    // "outline" = plus symbol with shadow effect, otherwise leave blank
    @q(name = "basketBookmarkStyle")
    val basketBookmarkStyle: String? = null,

    // Style setting for quick add v2 only "standard" or "trendyol"
    @q(name = "quickAddStyle")
    val quickAddStyle: String? = null,

    // "List" - product list is a simple 2 column list of products
    // "Trendyol" - product list displays products use horizontal list cells
    // otherwise leave blank
    @q(name = "productCellStyle")
    val productCellStyle: String = "standard",

    @q(name = "fullWidthProductList")
    val fullWidthProductList: Boolean = false,

    // Adds number of cornerTags to main product list display (ProductCell). And to the product page
    @q(name = "cornerTags")
    val cornerTags: Boolean = false,

    // Sets the front-end tag corner tag to products list. And Product Page.
    @q(name = "newInCornerTag")
    val newInCornerTag: String? = null,

    // Shows Sold Out product on product list screen
    @q(name = "displaySoldOut")
    val displaySoldOut: Boolean = false,

    @q(name = "intercomAndroidApiKey")
    val intercomAndroidApiKey: String = "",

    @q(name = "intercomAppId")
    val intercomAppId: String = "",

    @q(name = "basketMessage")
    val basketMessage: String? = null,

    @q(name = "zendeskAppId")
    val zendeskAppId: String? = null,

    @q(name = "zendeskClientId")
    val zendeskClientId: String? = null,

    @q(name = "zendeskUrl")
    val zendeskUrl: String? = null,

    @q(name = "hideHomepageNavigationBar")
    val hideHomepageNavigationBar: Boolean = false,

    @q(name = "stickyProductCTAs")
    val stickyProductCTAs: Boolean = false,

    @q(name = "categoryStyle")
    val categoryStyle: String = "circularRows", // circularCollection, option 1 for all

    // On the top of all categories there's more filters etc
    @q(name = "categoryListToggle")
    val categoryListToggle: Boolean = false,

    @q(name = "categoryImageHeightMultiplier")
    val categoryImageHeightMultiplier: Double? = null,

    @q(name = "theme")
    val theme: ThemeConfig,

    @q(name = "variationWishlist")
    val variationWishlist: Boolean = false,

    // Shows restocking notifications option in product detail
    @q(name = "restockNotifications")
    val restockNotifications: Boolean = false,

    // Prevents Android user to use the review feature
    @q(name = "doNotAskForAndroidReviews")
    val doNotAskForAndroidReviews: Boolean = false,

    // Determines whether to show the store inventory price ("From £35")
    @q(name = "showFromPrice")
    val showFromPrice: Boolean = false,

    @q(name = "customFilters")
    val customFilters: Map<String, List<Tag>> = mapOf(),

    @q(name = "homepage")
    val homepage: List<ModuleConfig> = listOf(),

    @q(name = "homepages")
    val homepages: List<List<ModuleConfig>> = listOf(),

    @q(name = "productPage")
    val productPage: List<ModuleConfig> = listOf(),

    // Query State/Province information and store in REST API (order submission and checkout)
    @q(name = "addressRules")
    val addressRules: List<AddressRulesConfig> = listOf(),

    // Forces user to enter a phone number in address book
    @q(name = "isPhoneNumberRequired")
    val isPhoneNumberRequired: Boolean = false,

    @q(name = "requiredUserFields")
    val requiredUserFields: List<String> = emptyList(),

    @q(name = "defaultCountryAddress")
    val defaultCountryAddress: String = "",

    @q(name = "abandonedBasketPushNotification")
    val abandonedBasketPushNotification: String? = null,

    @q(name = "abandonedBasketPushNotificationTime")
    val abandonedBasketPushNotificationTime: Int? = null,

    @q(name = "automaticPushNotifications")
    val automaticPushNotifications: List<AutomaticPushNotification>? = null,

    // CORNER TAGS
    // Used to indicate whether to display out of stock product
    @q(name = "cornerTagsV2OutOfStock")
    val cornerTagsV2OutOfStock: CornerTagV2Config? = null,

    // Used to set force 'SALE' corner tag to product page / list view
    @q(name = "cornerTagsV2Sale")
    val cornerTagsV2Sale: CornerTagV2Config? = null,

    //Configuration for corner tags that display on product list views
    @q(name = "cornerTagsV2")
    val cornerTagsV2: List<CornerTagV2Config>? = null,

    // PRODUCT CELL TAGS
    @q(name = "productCellTags")
    val productCellTags: List<ProductCellTagConfig>? = null,

    @q(name = "productCellTagsV2")
    val productCellTagsV2: List<ProductCellTagConfigV2>? = null,

    @q(name = "vennTabBarItems")
    val vennTabBarItems: List<TabBarItem>? = null,

    @q(name = "systemInfo")
    val systemInfo: SystemInfo? = null,

    @q(name = "useBrandsV2")
    val useBrandsV2: Boolean? = false,

    @q(name = "useProductsListV2")
    val useProductsListV2: Boolean? = false,

    @q(name = "useFiltersV2")
    val useFiltersV2: Boolean? = false,

    @q(name = "useProfileV3")
    val useProfileV3: Boolean = false,

    @q(name = "discoverViewAllEnabled")
    val discoverViewAllEnabled: Boolean = true,

    @q(name = "sizeTypeTagPrefixes")
    val sizeTypeTagPrefixes: List<String> = listOf(),

    @q(name = "screenConfigurations")
    val screenConfigurations: Map<String, String> = mapOf()

)
