/*
 * Shows a customer's available credit as text and as a bar whose width is the available share of
 * the credit limit. init injects, inflates and posts a CreditBarRefresher, which later passes a
 * Customer to bindCustomer and so to setCustomer. The width calculation there relies on
 * creditBarLayout already having a measured width.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.account.CreditBarRefresher
import app.bookmarks.ui.CategoryMenuKt.getProductContext as findProductContext
import app.ui.modules.parseColor
import app.settings.AppConfig
import app.settings.AppSharedPreferences
import app.settings.CurrencyFormatter
import app.ui.account.dpToPx
import app.ui.setWidth
import com.lebs.android.R
import com.dorravex.model.Customer
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_available_credit_bar.view.*

class AvailableCreditBar(context: Context, attrs: AttributeSet?):
        FrameLayout(context, attrs, 0, 0) {
    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var localFormat: CurrencyFormatter

    @Inject
    lateinit var vennSharedPreferences: AppSharedPreferences

    init {
        findProductContext(this)?.injectAvailableCreditBar(this)
        inflate(context, R.layout.view_available_credit_bar, this)
        // post runs the refresher in a later UI-thread message rather than during construction,
        // when creditBarLayout has not been measured yet.
        availableCreditBarLayout.post(CreditBarRefresher(this))
    }

    companion object {
        /** Binds the customer's credit to the bar; the refresher posted from init calls this. */
        @JvmStatic
        fun bindCustomer(creditBar: AvailableCreditBar, customer: Customer?) = creditBar.setCustomer(customer)
    }

    private fun setCustomer(customer: Customer?) {
        // A null customer or a null credit leaves both the text and the bar unchanged.
        customer?.credit?.let { credit ->
            val creditAvailable = credit.creditLimit.subtract(credit.creditUsed)
            val creditAvailableStr = localFormat.formatCurrency(creditAvailable)
            val creditLimitStr = localFormat.formatCurrency(credit.creditLimit)
            creditUsedTextView.text = context.getString(R.string.available_credit_formatter,
                    creditAvailableStr, creditLimitStr)
            val drawable = GradientDrawable()
            // Example: a limit of 1000 with 250 used gives 750 available and a scale of 0.75, so a
            // 400 px track gets a 300 px bar. A zero limit gives 0/0 = NaN, which toInt turns into
            // a width of 0.
            val creditBarScale = creditAvailable.toFloat() / credit.creditLimit.toFloat()
            val creditBarWidth = creditBarScale * creditBarLayout.measuredWidth
            val colors = vennConfig.theme.ctaGradient
            // A configured CTA gradient is drawn left to right. Otherwise the bar gets a flat
            // widgetTintColor fill.
            if (!colors.isNullOrEmpty()) {
                drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                drawable.colors = colors.map { it.color.parseColor() }.toIntArray()
            } else {
                drawable.setColor(context.getColor(R.color.widgetTintColor))
            }
            drawable.cornerRadius = dpToPx(4).toFloat()
            creditBarImageView.setImageDrawable(drawable)
            creditBarImageView.setWidth(creditBarWidth.toInt())
        }
    }
}
