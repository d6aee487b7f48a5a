package com.dorravex.android.ui.bookmarks

import android.os.Bundle
import app.base.appComponent
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base.BaseActivity
import app.basket.BasketManager
import app.bookmarks.ui.BottomSheetVariationHandler
import app.outfit.picker.ErrorLogConsumer
import app.outfit.picker.ProductHolder
import app.outfit.picker.VariationSelector
import app.product.ProductRepository
import app.saved.ProductIdStore
import app.settings.AppConfig
import app.ui.module.ModuleViewFactory
import app.util.rx.applyIoObserveMain
import com.lebs.android.R
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

/**
 * Bottom sheet for choosing another variation of a product that is in the basket or the
 * wishlist. The chosen variation replaces the basket line's variation (keeping its quantity) or
 * the bookmark's variation, as the dialog type says, and the sheet closes.
 */
class BookmarkVariantBottomSheetActivity : BaseActivity() {

    enum class DialogType {
        dialogTypeBasket,
        dialogTypeBookmark,
    }

    @Inject
    lateinit var productService: ProductRepository

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var moduleFactory: ModuleViewFactory

    @Inject
    lateinit var productState: ProductHolder

    @Inject
    lateinit var productVariationContext: VariationSelector

    @Inject
    lateinit var basketManager: BasketManager

    @Inject
    lateinit var bookmarkRepository: ProductIdStore

    val productId: String by lazy {
        intent?.extras?.get(PRODUCT_ID_EXTRA) as? String ?: throw IllegalArgumentException(PRODUCT_ID_EXTRA)
    }

    /**
     * The name of a DialogType constant, as Navigator sends it.
     */
    @JvmField
    val dialogTypeDelegate: Lazy<String?> = lazy { intent?.getStringExtra(DIALOG_TYPE_EXTRA) }

    /**
     * The variation the basket line or bookmark holds now; null when it has none.
     */
    @JvmField
    val variationIdDelegate: Lazy<String?> = lazy { intent?.getStringExtra(VARIATION_ID_EXTRA) }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("variation_tray")
        appComponent.injectBookmarkVariantBottomSheet(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_add_bottom_sheet)

        findViewById<CoordinatorLayout>(R.id.rootLayout).setOnClickListener { finish() }

        // As in the quick add sheet, only the colour picker and single variation selector modules
        // are shown; a chosen variation goes to BottomSheetVariationHandler.
        val productSubscription = productService.getProductById(productId).applyIoObserveMain().firstElement().subscribe(
            { product ->
                productState.product = product

                vennConfig.modules.filter { it.moduleType == "VColourPicker" || it.moduleType == "VSingleVariationSelector" }
                    .forEach {
                        findViewById<LinearLayout>(R.id.listContainer).addView(moduleFactory.createView(it, true))
                    }

                val variationWatcher = productVariationContext.combineSelections().applyIoObserveMain().subscribe(
                    BottomSheetVariationHandler(this),
                    ErrorLogConsumer.instance,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
                getState().add(variationWatcher)
            },
            ErrorLogConsumer.instance
        )
        getState().add(productSubscription)
    }

    companion object {
        const val PRODUCT_ID_EXTRA = "PRODUCT_ID_EXTRA"
        const val VARIATION_ID_EXTRA = "VARIATION_ID_EXTRA"
        const val DIALOG_TYPE_EXTRA = "DIALOG_TYPE_EXTRA"
    }
}
