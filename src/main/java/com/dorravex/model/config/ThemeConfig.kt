package com.dorravex.model.config

import app.ui.modules.ModuleUtilsKt.toColorConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.BrandsTheme

/**
 * Theme configuration data class for app styling.
 *
 * Properties missing from the JSON fall back to the defaults declared below;
 * default colors are built with [toColorConfig] from a hex value.
 *
 * @property id Theme id
 * @property storekey Store key
 * @property basketWishlistTheme Theme for basket and wishlist components
 * @property productPageTheme Theme for product detail pages
 * @property checkoutTheme Theme for checkout flow
 * @property tabBarTintColor Tab bar tint color
 * @property navigationBarTitleColor Navigation bar title color
 * @property ctaBackgroundColor Call-to-action button background
 * @property ctaGradient Call-to-action gradient colors
 * @property basketCTAButtonColor Basket CTA button color
 * @property basketCTAUppercase Whether basket CTA text is uppercase
 * @property filterCTAColor Filter CTA button color
 * @property backgroundColor Default background color
 * @property discoverBackgroundColor Discover background color
 * @property badgeColor Badge color
 * @property statusBarStyle Status bar style
 * @property backButtonColor Back button color
 */
@JsonClass(generateAdapter = true)
data class ThemeConfig(
    @JvmField
    @Json(name = "id") val id: String?,
    @JvmField
    @Json(name = "storekey") val storekey: String,
    @JvmField
    @Json(name = "basketWishlistTheme") val basketWishlistTheme: BasketWishlistThemeConfig? = null,
    @JvmField
    @Json(name = "productPageTheme") val productPageTheme: ProductPageThemeConfig? = null,
    @JvmField
    @Json(name = "checkoutTheme") val checkoutTheme: CheckoutThemeConfig? = null,
    @JvmField
    @Json(name = "tabBarTintColor") val tabBarTintColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "navigationBarTitleColor") val navigationBarTitleColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "ctaBackgroundColor") val ctaBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "ctaGradient") val ctaGradient: List<ColorConfig>? = null,
    @JvmField
    @Json(name = "basketCTAButtonColor") val basketCTAButtonColor: ColorConfig? = null,
    @JvmField
    @Json(name = "basketCTAUppercase") val basketCTAUppercase: Boolean? = null,
    @JvmField
    @Json(name = "filterCTAColor") val filterCTAColor: ColorConfig? = null,
    @JvmField
    @Json(name = "textFieldTextColor") val textFieldTextColor: ColorConfig? = null,
    @JvmField
    @Json(name = "textFieldBackgroundColor") val textFieldBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "textFieldPlaceholderColor") val textFieldPlaceholderColor: ColorConfig? = null,
    @JvmField
    @Json(name = "textFieldBorderColor") val textFieldBorderColor: ColorConfig? = null,
    @JvmField
    @Json(name = "textFieldBorderRadius") val textFieldBorderRadius: Int? = null,
    @JvmField
    @Json(name = "textFieldBorderWidth") val textFieldBorderWidth: Int? = null,
    @JvmField
    @Json(name = "basketPriceFontType") val basketPriceFontType: String? = null,
    @JvmField
    @Json(name = "basketProductPriceFontSize") val basketProductPriceFontSize: Int? = null,
    @JvmField
    @Json(name = "basketProductPriceColor") val basketProductPriceColor: ColorConfig? = null,
    @JvmField
    @Json(name = "basketProductTitleFontType") val basketProductTitleFontType: String? = null,
    @JvmField
    @Json(name = "basketProductTitleFontSize") val basketProductTitleFontSize: Int? = null,
    @JvmField
    @Json(name = "basketProductTitleColor") val basketProductTitleColor: ColorConfig? = null,
    @JvmField
    @Json(name = "backgroundColor") val backgroundColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "discoverBackgroundColor") val discoverBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "badgeColor") val badgeColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "statusBarStyle") val statusBarStyle: String = "dark",
    @JvmField
    @Json(name = "isTabBarTranslucent") val isTabBarTranslucent: Boolean = true,
    @JvmField
    @Json(name = "basketCellCapitalizeProductTitle") val basketCellCapitalizeProductTitle: Boolean = false,
    @JvmField
    @Json(name = "basketCellPriceFontColor") val basketCellPriceFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "basketCellPriceFontSize") val basketCellPriceFontSize: Int? = null,
    @JvmField
    @Json(name = "basketCellPriceFontType") val basketCellPriceFontType: String? = null,
    @JvmField
    @Json(name = "basketCellProductTitleFontColor") val basketCellProductTitleFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "basketCellProductTitleFontSize") val basketCellProductTitleFontSize: Int? = null,
    @JvmField
    @Json(name = "basketCellProductTitleFontType") val basketCellProductTitleFontType: String? = null,
    @JvmField
    @Json(name = "basketCellProductVariationFontColor") val basketCellProductVariationFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "basketCellProductVariationFontSize") val basketCellProductVariationFontSize: Int? = null,
    @JvmField
    @Json(name = "basketCellProductVariationFontType") val basketCellProductVariationFontType: String? = null,
    @JvmField
    @Json(name = "basketDisplayPercentageOff") val basketDisplayPercentageOff: Boolean = false,
    @JvmField
    @Json(name = "showOriginalPrice") val showOriginalPrice: Boolean = false,
    @JvmField
    @Json(name = "basketMessageFontColor") val basketMessageFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "basketMessageFontType") val basketMessageFontType: String? = null,
    @JvmField
    @Json(name = "basketMessageFontSize") val basketMessageFontSize: Float? = null,
    @JvmField
    @Json(name = "basketLabelFontSize") val basketLabelFontSize: Int? = null,
    @JvmField
    @Json(name = "bookmarkColor") val bookmarkColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "titleColor") val titleColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "priceColor") val priceColor: ColorConfig? = null,
    @JvmField
    @Json(name = "ctaTitleColor") val ctaTitleColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "ctaBorderColor") val ctaBorderColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "ctaBorderWidth") val ctaBorderWidth: Int = 1,
    @JvmField
    @Json(name = "ctaCornerRadius") val ctaCornerRadius: Int = 1,
    @JvmField
    @Json(name = "checkoutSpacerColor") val checkoutSpacerColor: ColorConfig? = null,
    @JvmField
    @Json(name = "checkoutSpacerHeight") val checkoutSpacerHeight: Int? = null,
    @JvmField
    @Json(name = "saleColor") val saleColor: ColorConfig? = null,
    @JvmField
    @Json(name = "navigationBarTint") val navigationBarTint: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "separatorColor") val separatorColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "loadingIndicatorColor") val loadingIndicatorColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "selectedVariationColor") val selectedVariationColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "isNavigationBarTranslucent") val isNavigationBarTranslucent: Boolean = true,
    @JvmField
    @Json(name = "customTabBarIcons") val customTabBarIcons: Boolean = true,
    @JvmField
    @Json(name = "isTabBarLineHidden") val isTabBarLineHidden: Boolean = true,
    @JvmField
    @Json(name = "tabBarLineColor") val tabBarLineColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "isNavigationBarLineHidden") val isNavigationBarLineHidden: Boolean = false,
    @JvmField
    @Json(name = "removeTabBarItemsText") val removeTabBarItemsText: Boolean = false,
    @JvmField
    @Json(name = "customFont") val customFont: Boolean = true,
    @JvmField
    @Json(name = "isTabBarCapitalised") val isTabBarCapitalised: Boolean = false,
    @JvmField
    @Json(name = "unselectedItemTintColor") val unselectedItemTintColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "tabBarBackgroundColor") val tabBarBackgroundColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "tabBarItemText") val tabBarItemText: List<String> = emptyList(),
    @JvmField
    @Json(name = "backButtonColor") val backButtonColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "collectionCornerRadius") val collectionCornerRadius: Int = 1,
    @JvmField
    @Json(name = "collectionBackgroundColor") val collectionBackgroundColor: ColorConfig = toColorConfig("#FFFFFF"),
    @JvmField
    @Json(name = "collectionFontColor") val collectionFontColor: ColorConfig = toColorConfig("#000000"),
    @JvmField
    @Json(name = "cornerTagFontSize") val cornerTagFontSize: Int? = null,
    @JvmField
    @Json(name = "cornerTagFontType") val cornerTagFontType: String? = null,
    @JvmField
    @Json(name = "cornerTagBackgroundColor") val cornerTagBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "cornerTagOutOfStockColor") val cornerTagOutOfStockColor: ColorConfig? = null,
    @JvmField
    @Json(name = "blogCategoryColours") val blogCategoryColours: List<ColorConfig> = emptyList(),
    @JvmField
    @Json(name = "discoverMoreColours") val discoverMoreColours: List<ColorConfig> = emptyList(),
    @JvmField
    @Json(name = "accountLogoFillColor") val accountLogoFillColor: ColorConfig? = null,
    @JvmField
    @Json(name = "tagBackgroundColor") val tagBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "tagBorderColor") val tagBorderColor: ColorConfig? = null,
    @JvmField
    @Json(name = "tagTitleColor") val tagTitleColor: ColorConfig? = null,
    @JvmField
    @Json(name = "tagSelectedBackgroundColor") val tagSelectedBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "tagSelectedBorderColor") val tagSelectedBorderColor: ColorConfig? = null,
    @JvmField
    @Json(name = "tagSelectedTitleColor") val tagSelectedTitleColor: ColorConfig? = null,
    @JvmField
    @Json(name = "tagBorderRadius") val tagBorderRadius: Int = 1,
    @JvmField
    @Json(name = "tagBorderWidth") val tagBorderWidth: Float = 1f,
    @JvmField
    @Json(name = "tagFontType") val tagFontType: String? = null,
    @JvmField
    @Json(name = "displayProductCellBorder") val displayProductCellBorder: Boolean = false,
    @JvmField
    @Json(name = "productCellBorderColor") val productCellBorderColor: ColorConfig? = null,
    @JvmField
    @Json(name = "productCellBorderWidth") val productCellBorderWidth: Int? = null,
    @JvmField
    @Json(name = "productCellCornerRadius") val productCellCornerRadius: Int? = null,
    @JvmField
    @Json(name = "productImagePaddingAndroid") val productImagePaddingAndroid: Float? = null,
    @JvmField
    @Json(name = "productCellTitleLines") val productCellTitleLines: Int? = null,
    @JvmField
    @Json(name = "productCellTitleFontSize") val productCellTitleFontSize: Int? = null,
    @JvmField
    @Json(name = "productCellTitleFontType") val productCellTitleFontType: String? = null,
    @JvmField
    @Json(name = "productCellTitleColor") val productCellTitleColor: ColorConfig? = null,
    @JvmField
    @Json(name = "productCellTitleCapitalised") val productCellTitleCapitalised: Boolean = false,
    @JvmField
    @Json(name = "productCellPriceFontSize") val productCellPriceFontSize: Int? = null,
    @JvmField
    @Json(name = "productCellSalePriceFontSize") val productCellSalePriceFontSize: Int? = null,
    @JvmField
    @Json(name = "stickyBasketButtonBorderColor") val stickyBasketButtonBorderColor: ColorConfig? = null,
    @JvmField
    @Json(name = "stickyBasketButtonBorderWidth") val stickyBasketButtonBorderWidth: Int? = null,
    @JvmField
    @Json(name = "stickyBasketButtonCapitalized") val stickyBasketButtonCapitalized: Boolean = false,
    @JvmField
    @Json(name = "stickyBasketButtonColor") val stickyBasketButtonColor: ColorConfig? = null,
    @JvmField
    @Json(name = "stickyBasketButtonCornerRadius") val stickyBasketButtonCornerRadius: Int? = null,
    @JvmField
    @Json(name = "stickyBasketButtonFontSize") val stickyBasketButtonFontSize: Int? = null,
    @JvmField
    @Json(name = "stickyBasketButtonFontType") val stickyBasketButtonFontType: String? = null,
    @JvmField
    @Json(name = "stickyBasketButtonInactiveColor") val stickyBasketButtonInactiveColor: ColorConfig? = null,
    @JvmField
    @Json(name = "stickyBasketButtonTitleColor") val stickyBasketButtonTitleColor: ColorConfig? = null,
    @JvmField
    @Json(name = "stickyBasketViewBackgroundColor") val stickyBasketViewBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "productCellBrandFontType") val productCellBrandFontType: String? = null,
    @JvmField
    @Json(name = "productCellBrandFontSize") val productCellBrandFontSize: Double? = null,
    @JvmField
    @Json(name = "productCellBrandColor") val productCellBrandColor: ColorConfig? = null,
    @JvmField
    @Json(name = "shopNavTabBarHeight") val shopNavTabBarHeight: Double? = null,
    @JvmField
    @Json(name = "shopNavTabBarFontType") val shopNavTabBarFontType: String? = null,
    @JvmField
    @Json(name = "shopNavTabBarFontSize") val shopNavTabBarFontSize: Double? = null,
    @JvmField
    @Json(name = "shopNavTabBarFontColour") val shopNavTabBarFontColour: ColorConfig? = null,
    @JvmField
    @Json(name = "shopNavTabBarSelectedBarColor") val shopNavTabBarSelectedBarColor: ColorConfig? = null,
    @JvmField
    @Json(name = "tabBarTintGradient") val tabBarTintGradient: List<ColorConfig>? = null,
    @JvmField
    @Json(name = "shopNavTabBarTitlesCapitalised") val shopNavTabBarTitlesCapitalised: Boolean? = null,
    @JvmField
    @Json(name = "applyHeightMultiplierToCategoryStyle") val applyHeightMultiplierToCategoryStyle: Boolean? = null,
    @JvmField
    @Json(name = "brandSectionTitleColor") val brandSectionTitleColor: ColorConfig? = null,
    @JvmField
    @Json(name = "brandSectionTitleFontSize") val brandSectionTitleFontSize: Double? = null,
    @JvmField
    @Json(name = "brandSectionTitleFontType") val brandSectionTitleFontType: String? = null,
    @JvmField
    @Json(name = "brandSectionTitleCapitalised") val brandSectionTitleCapitalised: Boolean? = null,
    @JvmField
    @Json(name = "brandSectionItemColor") val brandSectionItemColor: ColorConfig? = null,
    @JvmField
    @Json(name = "brandSectionItemFontSize") val brandSectionItemFontSize: Double? = null,
    @JvmField
    @Json(name = "brandSectionItemFontType") val brandSectionItemFontType: String? = null,
    @JvmField
    @Json(name = "brandSectionItemCapitalised") val brandSectionItemCapitalised: Boolean? = null,
    @JvmField
    @Json(name = "brandAlphabetColor") val brandAlphabetColor: ColorConfig? = null,
    @JvmField
    @Json(name = "productCellPriceFontType") val productCellPriceFontType: String? = null,
    @JvmField
    @Json(name = "productCellSalePriceFontType") val productCellSalePriceFontType: String? = null,
    @JvmField
    @Json(name = "categoryImageCornerRadius") val categoryImageCornerRadius: Double? = null,
    @JvmField
    @Json(name = "categoryImageBackgroundColor") val categoryImageBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "categoryImagePadding") val categoryImagePadding: Double? = null,
    @JvmField
    @Json(name = "categoryImageAspectRatio") val categoryImageAspectRatio: String? = null,
    @JvmField
    @Json(name = "justifyFilters") val justifyFilters: Boolean? = null,
    @JvmField
    @Json(name = "helpButtonBackgroundColor") val helpButtonBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "helpButtonTitleColor") val helpButtonTitleColor: ColorConfig? = null,
    @JvmField
    @Json(name = "splitParentItemBackgroundColor") val splitParentItemBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "splitParentSelectedItemBackgroundColor") val splitParentSelectedItemBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "splitParentSelectedViewGradient") val splitParentSelectedViewGradient: List<ColorConfig>? = null,
    @JvmField
    @Json(name = "welcomeBodyTextLineSpacing") val welcomeBodyTextLineSpacing: Float? = null,
    @JvmField
    @Json(name = "welcomeBodyTextColor") val welcomeBodyTextColor: ColorConfig? = null,
    @JvmField
    @Json(name = "welcomeBodyTextFontSize") val welcomeBodyTextFontSize: Double? = null,
    @JvmField
    @Json(name = "welcomeBodyTextFontType") val welcomeBodyTextFontType: String? = null,
    @JvmField
    @Json(name = "welcomeBodyTextFontTypeCapitalized") val welcomeBodyTextFontTypeCapitalized: Boolean? = null,
    @JvmField
    @Json(name = "welcomeFeatures") val welcomeFeatures: List<String> = emptyList(),
    @JvmField
    @Json(name = "blogCategoryImages") val blogCategoryImages: List<String>? = null,
    @JvmField
    @Json(name = "formBackgroundColor") val formBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "formContainerBackgroundColor") val formContainerBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "accountBackgroundColor") val accountBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "accountContainerBackgroundColor") val accountContainerBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "loyaltyProgramName") val loyaltyProgramName: String? = null,
    @JvmField
    @Json(name = "searchFieldPlaceholder") val searchFieldPlaceholder: String? = null,
    @JvmField
    @Json(name = "viewAllUppercased") val viewAllUppercased: Boolean = false,
    @JvmField
    @Json(name = "brandsTheme") val brandsTheme: BrandsTheme? = null,
    @JvmField
    @Json(name = "productListTheme") val productListTheme: ProductListTheme? = null,
    @JvmField
    @Json(name = "fonts") val fonts: Map<String, String> = emptyMap(),
    @JvmField
    @Json(name = "filtersTheme") val filtersTheme: FiltersTheme? = null,
    @JvmField
    @Json(name = "colors") val colors: ThemeColors? = null,
    @JvmField
    @Json(name = "homepageTheme") val homepageTheme: HomepageTheme? = null,
    @JvmField
    @Json(name = "profileTheme") val profileTheme: Map<String, AccountTheme?> = emptyMap(),
    @JvmField
    @Json(name = "accountDetailsTheme") val accountDetailsTheme: Map<String, AccountDetailsTheme?> = emptyMap(),
    @JvmField
    @Json(name = "startScreenTheme") val startScreenTheme: Map<String, StartScreenTheme?> = emptyMap(),
    @JvmField
    @Json(name = "productCellGridTheme") val productCellGridTheme: Map<String, ProductCellTheme?> = emptyMap(),
    @JvmField
    @Json(name = "productCellListTheme") val productCellListTheme: Map<String, ProductCellTheme?> = emptyMap(),
    @JvmField
    @Json(name = "bookmarkGradient") val bookmarkGradient: List<ColorConfig>? = null,
    @JvmField
    @Json(name = "primaryColor") val primaryColor: ColorConfig? = null,
    @JvmField
    @Json(name = "secondaryColor") val secondaryColor: ColorConfig? = null,
    @JvmField
    @Json(name = "soldOutColor") val soldOutColor: ColorConfig? = null,
) {
    fun getProductListTheme(): ProductListTheme? = productListTheme

    /** loyaltyProgramName under the name the account menu's view model reads; not part of the JSON. */
    @JvmField @Transient val loyaltyProgramLabel: String? = loyaltyProgramName
}
