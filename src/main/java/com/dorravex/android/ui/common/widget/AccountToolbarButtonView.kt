/*
 * Builds a toolbar account button that shows or hides itself from app config flags and hands taps
 * to AccountClickListener. The init block inflates the layout and asks the product context to
 * inject the fields. It then reads a mode attribute that picks which flags decide visibility, so
 * injection has to come first.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lebs.android.R.styleable as Styleables
import app.homepage.Navigator
import app.base.BaseActivity
import app.layout.toolbar.AccountClickListener
import app.basket.ui.BasketSummary as BasketService
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig
import app.ui.visibleOrGone as setVisibleOrGone
import com.lebs.android.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_account_toolbar_button.view.*

class AccountToolbarButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs, 0, 0) {

    init {
        inflate(context, R.layout.view_account_toolbar_button, this)
        // Injection must happen before the vennConfig reads below. If getProductContext returns
        // null, the lateinit fields stay unset and reading them throws.
        getProductContext(this)?.injectAccountToolbarButton(this)
        // With no attrs this block is skipped, so visibility stays as the layout declares it.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                Styleables.accountToolbarButtonView, 0, 0
            )
            try {
                // Mode 0 shows the button only when navigationAccount is set. Any other value,
                // including the default 1 used when the attribute is absent, shows it when
                // checkout or accounts are enabled.
                when (
                    typedArray.getInt(
                        0,
                        1
                    )
                ) {
                    0 -> {
                        accountToolbarButtonLayout.setVisibleOrGone(this@AccountToolbarButtonView.vennConfig.info.navigationAccount)
                    }
                    else -> {
                        accountToolbarButtonLayout.setVisibleOrGone(this@AccountToolbarButtonView.vennConfig.info.checkoutEnabled || vennConfig.info.accountsEnabled)
                    }
                }
            } finally {
                typedArray.recycle()
            }
        }
        accountButton.setOnClickListener(AccountClickListener(this))
    }

    @Inject
    lateinit var vennConfig: AppConfig
    @Inject
    lateinit var router: Navigator
    @Inject
    lateinit var basketService: BasketService
    @Inject
    lateinit var baseActivity: BaseActivity

}
