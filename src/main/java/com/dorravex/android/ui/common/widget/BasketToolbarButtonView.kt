/*
 * Builds a toolbar basket button whose colours and visibility come from XML attributes and app
 * config, and whose badge follows the basket contents. Construction inflates the layout, injects
 * the fields, applies the colours and sets the click handler. While the view is attached, a
 * subscription maps basket items through BasketItemIdMapper and feeds BasketBadgeObserver;
 * detaching ends it.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import com.lebs.android.R.styleable as Styleables
import app.util.rx.applyIoObserveMain
import app.homepage.Navigator
import app.base.BaseActivity
import app.layout.toolbar.BasketBadgeObserver
import app.layout.toolbar.BasketClickListener
import app.layout.toolbar.BasketErrorLogger
import app.layout.toolbar.BasketItemIdMapper
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig
import app.basket.BasketManager as BasketRepository
import app.ui.visibleOrGone as setVisibleOrGone
import com.lebs.android.R
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_basket_toolbar_button.view.*

class BasketToolbarButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs, 0, 0) {

    init {
        inflate(context, R.layout.view_basket_toolbar_button, this)
        getProductContext(this)?.injectBasketToolbarButton(this)

        // Declared outside the attrs block so the visibility check below can read it. It stays
        // false when no attrs are given.
        var forcedShow = false
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                Styleables.basketToolbarButtonView, 0, 0
            )
            try {
                val buttonColor = typedArray.getColor(
                    0,
                    context.getColor(R.color.toolbarWidgetColor)
                )
                val notificationBgColor = typedArray.getColor(
                    1,
                    context.getColor(R.color.toolbarColor)
                )
                forcedShow = typedArray.getBoolean(
                    2,
                    false
                )
                basketButton.setColorFilter(buttonColor)
                // The badge background takes the button colour and the badge number takes
                // notificationBgColor, so the two colours swap roles inside the badge.
                notificationsNumberLayout.background.setTint(buttonColor)
                notificationsNumberTextView.setTextColor(notificationBgColor)
            } finally {
                typedArray.recycle()
            }
        }

        // The button is shown if any of the three config flags or the forcedShow attribute is
        // true, and set to GONE otherwise.
        basketToolbarButtonLayout.setVisibleOrGone(this.vennConfig.info.navigationBasket || vennConfig.info.checkoutEnabled || vennConfig.info.basketBookmarks || forcedShow)
        // The badge text auto-sizes between 1 and 11 in steps of 1 so the count fits the badge.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(notificationsNumberTextView, 1, 11, 1, 1)

        this.basketButton.setOnClickListener(BasketClickListener(this))
    }

    @Inject
    lateinit var vennConfig: AppConfig
    @Inject
    lateinit var router: Navigator
    @Inject
    lateinit var basketRepository: BasketRepository
    @Inject
    lateinit var baseActivity: BaseActivity

    private var basketDisposable: Disposable? = null

    override fun onAttachedToWindow() {
        // Any earlier subscription is disposed before a new one is made, so attaching twice
        // without a detach still leaves only one live subscription.
        super.onAttachedToWindow()
        // This subscription lives while the view is attached and ends when it is detached.
        basketDisposable?.dispose()
        // Items are mapped by BasketItemIdMapper before reaching the badge observer, and stream
        // errors go to BasketErrorLogger.
        basketDisposable = basketRepository
            .observeItems()
            .map(BasketItemIdMapper.instance)
            .applyIoObserveMain()
            .subscribe(
                BasketBadgeObserver(this),
                BasketErrorLogger.instance
            )
    }

    override fun onDetachedFromWindow() {
        // Disposed before super.onDetachedFromWindow and then set to null, so a later attach
        // starts from a clean state.
        basketDisposable?.dispose()
        basketDisposable = null
        super.onDetachedFromWindow()
    }

}
