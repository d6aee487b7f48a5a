package app.brands.model

/**
 * Each category gets one banner state. It is Hidden when no featured brand matches the category.
 */
sealed class BannerState {
    /**
     * No banner should be shown for the category
     */
    object Hidden : BannerState()

    /**
     * Category has a banner that should be shown
     */
    data class Visible constructor(@JvmField val imageUrl: String, @JvmField val categoryId: String) : BannerState()
}
