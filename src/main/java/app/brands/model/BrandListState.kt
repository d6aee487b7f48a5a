package app.brands.model

import app.settings.AppConfig as VennConfig

/**
 * Screen states of the brand list. Only Ready carries data, with brands keyed by parent category
 * title.
 */
sealed class BrandListState {
    /**
     * Initial state of the brand list
     */
    object Idle : BrandListState()

    /**
     * The brand list is currently loading content
     */
    object Loading : BrandListState()

    /**
     * Brand list is loaded with brands and banners loaded
     */
    data class Ready(
        val brands: Map<String, List<BrandMapEntry>>,
        val banners: List<BannerState>,
        val fastScrollerState: List<BrandsFastScrollerState>,
        val vennConfig: VennConfig,
    ) : BrandListState()
}
