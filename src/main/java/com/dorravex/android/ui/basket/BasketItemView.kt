/*
 * Sets up one basket row: it inflates the basket item layout into itself, then fills its injected
 * fields, then sizes and scales the product image and may hide the quantity picker, all based on
 * AppConfig. The order matters because views can only be looked up after inflation, and vennConfig
 * can only be read after injection. basketItem is declared here but is not assigned by this class.
 */
package com.dorravex.android.ui.basket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.homepage.Navigator
import app.homepage.Typefaces
import app.base.BaseActivity
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig
import app.settings.CurrencyFormatter
import app.settings.CurrencySelectedService
import app.basket.BasketManager
import app.saved.ProductIdStore
import app.product.config.Pair as PairData
import app.ui.ColorConfigResolver
import app.ui.setHeightMultiplier
import app.ui.setAspectRatioScaleType as setScaleTypeByName
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R
import com.dorravex.android.ui.common.widget.QuantityPickerView
import javax.inject.Inject

/**
 * Represents a single item on the basket list UI.
 */
class BasketItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0, 0) {

    /**
     * These injected fields are filled by injectBasketItem in init, so reading any of them before
     * that call throws an uninitialized-property error.
     */
    @Inject
    lateinit var baseActivity: BaseActivity
    @Inject
    lateinit var router: Navigator
    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var localFormat: CurrencyFormatter

    @Inject
    lateinit var typefaces: Typefaces

    @Inject
    lateinit var basketRepository: BasketManager

    @Inject
    lateinit var bookmarkRepository: ProductIdStore

    @Inject
    lateinit var priceColorUtils: ColorConfigResolver

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService

    @Inject
    lateinit var imagePreferenceContext: PairData

    /**
     * Nothing in this class assigns this field, so it must be set from outside before anything
     * reads it.
     */
    lateinit var basketItem: ProductBasketItem

    init {
        View.inflate(context, R.layout.view_basket_item, this)
        // If getProductContext returns null, injection is skipped and the vennConfig read below
        // throws.
        getProductContext(this)?.injectBasketItem(this)

        val clickableLayout = findViewById<ConstraintLayout>(R.id.clickableLayout)
        val imageView = findViewById<SimpleDraweeView>(R.id.imageView)

        // The row height is set as a multiple tied to the image view's id, so the image must stay
        // inside clickableLayout.
        clickableLayout.setHeightMultiplier(imageView.id, vennConfig.info.heightMultiplier)
        // A null scale type keeps the scale type defined in the layout XML.
        vennConfig.info.imageScaleType?.let { imageView.setScaleTypeByName(it) }

        if(vennConfig.info.hideQuantityPicker){
            val quantityPickerView = findViewById<QuantityPickerView>(R.id.quantityView)
            quantityPickerView.visibility = GONE
        }
    }
}
