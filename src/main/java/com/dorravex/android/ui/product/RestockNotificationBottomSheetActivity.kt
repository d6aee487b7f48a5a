/*
 * Loads a single product by the id in the intent and stores it in the shared ProductHolder. It
 * then builds the config's colour picker and single variation selector modules with out-of-stock
 * choices allowed. Only after those views are added does it start listening to VariationSelector's
 * combined selections, each of which goes to RestockSubscriber on the main thread. Both Rx
 * subscriptions are added to getState(), and errors from either go to ErrorLogConsumer.
 */
package com.dorravex.android.ui.product

import android.os.Bundle
import app.base.appComponent
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base.BaseActivity
import app.bookmarks.ui.RestockNotificationManager
import app.outfit.picker.ErrorLogConsumer
import app.outfit.picker.ProductHolder
import app.outfit.picker.RestockSubscriber
import app.outfit.picker.VariationSelector
import app.product.ProductRepository
import app.settings.AppConfig
import app.ui.module.ModuleViewFactory
import app.util.rx.applyIoObserveMain
import com.lebs.android.R
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

/**
 * Bottom sheet for choosing the variation of a product to be told about when it is back in
 * stock. A chosen variation is sent to RestockSubscriber, which asks for the notification and
 * closes the sheet.
 */
class RestockNotificationBottomSheetActivity : BaseActivity() {

    @Inject
    lateinit var productService: ProductRepository

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var moduleFactory: ModuleViewFactory

    @Inject
    lateinit var productContext: ProductHolder

    @Inject
    lateinit var productVariationContext: VariationSelector

    @Inject
    lateinit var restockNotificationsService: RestockNotificationManager

    /**
     * Resolved on first use; a missing extra, or one that is not a String, throws
     * IllegalArgumentException named after the key.
     */
    val productId: String by lazy {
        intent?.extras?.get("PRODUCT_ID_EXTRA") as? String ?: throw IllegalArgumentException("PRODUCT_ID_EXTRA")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("variation_tray")
        appComponent.injectRestockNotificationBottomSheet(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_add_bottom_sheet)

        // A tap that reaches the root layout closes the sheet with no variation chosen.
        findViewById<CoordinatorLayout>(R.id.rootLayout).setOnClickListener { finish() }

        // firstElement takes only the first product emitted; it is stored in productContext before
        // any module view is created.
        val productSubscription = productService.getProductById(productId).applyIoObserveMain().firstElement().subscribe(
            { product ->
                productContext.product = product

                // Sold-out variations are the ones to be told about, so they can be chosen here.
                vennConfig.modules.filter { it.moduleType == "VColourPicker" || it.moduleType == "VSingleVariationSelector" }
                    .map { it.copy(attributes = it.attributes.copy(androidAttributes = it.attributes.androidAttributes.copy(allowSelectingOutOfStock = true))) }
                    .forEach {
                        findViewById<LinearLayout>(R.id.listContainer).addView(moduleFactory.createView(it, true))
                    }

                // Subscribed inside the product callback, so no selection is handled before the
                // product and its modules are in place.
                val variationWatcher = productVariationContext.combineSelections().applyIoObserveMain().subscribe(
                    RestockSubscriber(this),
                    ErrorLogConsumer.instance,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
                getState().add(variationWatcher)
            },
            ErrorLogConsumer.instance
        )
        // If loading the product fails, the error is only logged and the sheet stays open with no
        // modules.
        getState().add(productSubscription)
    }
}
