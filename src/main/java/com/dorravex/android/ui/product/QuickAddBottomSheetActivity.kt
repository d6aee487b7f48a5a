/*
 * Shows a bottom sheet for quickly adding a product. It reads the product id from the launching
 * intent and loads that product once. It stores the product in the shared ProductHolder and then
 * builds only the colour-picker and single-variation-selector modules into a list. It then
 * subscribes to the VariationSelector's combined selections and passes each emission to
 * QuickAddSuccessConsumer. Both subscriptions are added to getState().
 */
package com.dorravex.android.ui.product

import android.os.Bundle
import app.base.appComponent
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.lebs.android.R

import app.ui.AddToBasketResultDispatcher
import app.util.rx.applyIoObserveMain
import app.base.BaseActivity
import app.ui.module.ModuleViewFactory
import app.outfit.picker.ErrorLogConsumer
import app.outfit.picker.ProductHolder
import app.outfit.picker.QuickAddSuccessConsumer
import app.outfit.picker.VariationSelector
import app.settings.AppConfig
import app.basket.BasketManager
import app.product.ProductRepository

import io.reactivex.internal.functions.Functions
import javax.inject.Inject

class QuickAddBottomSheetActivity : BaseActivity() {

    @Inject
    lateinit var productService: ProductRepository

    @Inject
    lateinit var currencyService: BasketManager

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var moduleFactory: ModuleViewFactory

    @Inject
    lateinit var productContext: ProductHolder

    @Inject
    lateinit var productVariationContext: VariationSelector

    @Inject
    lateinit var analyticsTracker: AddToBasketResultDispatcher

    /**
     * Read lazily, and first used by the log call in onCreate, so a missing or non-string extra
     * throws IllegalArgumentException there, before injection.
     */
    private val productId: String by lazy(QuickAddProductIdLoader(this, "PRODUCT_ID_EXTRA", null))

    override fun onCreate(savedInstanceState: Bundle?) {

        timber.log.Timber.d("Showing product bottom sheet $productId")

        setScreenName("variation_tray")
        // Injection runs before super.onCreate, so the fields are set before the base class's
        // creation logic runs.
        appComponent.inject(this)


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_add_bottom_sheet)

        // A click that reaches the root layout closes the activity.
        this.findViewById<CoordinatorLayout>(R.id.rootLayout).setOnClickListener { finish() }

        // firstElement keeps only the first product emitted, so later emissions are ignored and an
        // empty source never reaches the callback.
        val productSubscription = productService.getProductById(productId).applyIoObserveMain().firstElement().subscribe(
            { product ->

                productContext.product = product

                val moduleConfigs = vennConfig.modules.filter { it.moduleType == "VColourPicker" || it.moduleType == "VSingleVariationSelector" }

                moduleConfigs.forEach {
                    val view = moduleFactory.createView(it, true)
                    findViewById<LinearLayout>(R.id.listContainer).addView(view)
                }

                // This starts only once the product is stored in productContext, and its errors go
                // to ErrorLogConsumer.
                val variationWatcher = productVariationContext.combineSelections().applyIoObserveMain().subscribe(

                    QuickAddSuccessConsumer(this),
                    ErrorLogConsumer.instance,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )

                getState().add(variationWatcher)
            },
            QuickAddErrorLogger
        )
        getState().add(productSubscription)
    }
}
