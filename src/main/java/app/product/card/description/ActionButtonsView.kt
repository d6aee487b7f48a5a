/*
 * Builds the action strip of a product card: a LinearLayout holding a wishlist button, a bag
 * button and a quantity picker, all made once with the view. applyOrientation sets the strip's
 * layout params, runs its axis across the card's orientation and adds the children, so it runs
 * once per instance, before bind. bind routes each control's clicks to the DescriptionListener
 * with the ProductState given, and setWishlisted swaps the heart icon.
 */
package app.product.card.description

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isInvisible
import app.product2.Orientation
import app.product2.ProductCardOptions
import app.product2.ProductState
import app.product2.VariationInfo
import app.ui.DimensionUtils
import com.google.android.material.button.MaterialButton
import com.lebs.android.R

class ActionButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, null, defStyleAttr, defStyleRes) {

    // The form Java callers use, with the defaults mask of the constructor above: bit 2 drops
    // attrs, bit 4 defStyleAttr and bit 8 defStyleRes.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, mask: Int) : this(
        context,
        if (mask and 2 != 0) null else attrs,
        if (mask and 4 != 0) 0 else defStyleAttr,
        if (mask and 8 != 0) 0 else defStyleRes
    )

    val wishlistButton: MaterialButton = ButtonFactory.createButton(context, R.drawable.ic_wishlist_button_small)
    val bagButton: MaterialButton = ButtonFactory.createButton(context, R.drawable.ic_shopping_bag)
    /**
     * Built without attrs but with the outer defStyleAttr; it joins the layout only in horizontal
     * cells whose options allow quantity updates.
     */
    val quantityControl: QuantityPicker = QuantityPicker(context, null, defStyleAttr)

    /**
     * Each call replaces the earlier click listeners, since a view keeps one. The quantity text
     * and its two buttons change only when basketQuantity is VariationInfo.Known; for any other
     * value they keep what an earlier bind set.
     */
    internal fun bind(
        state: ProductState,
        listener: ProductCardView.DescriptionListener
    ) {
        with(quantityControl) {
            (state.basketQuantity as? VariationInfo.Known)?.let {
                binding.quantityText.text = it.quantity.toString()
                binding.addButton.setOnClickListener(
                    IncrementClickListener(
                        it,
                        this,
                        listener,
                        state
                    )
                )
                binding.subtractButton.setOnClickListener(
                    DecrementClickListener(
                        it,
                        this,
                        listener,
                        state
                    )
                )
            }
        }

        // The lambdas capture this call's state, so the listener hears of a newer state only after
        // bind runs again.
        bagButton.setOnClickListener {
            listener.onAddToCartClicked(state)
        }
        wishlistButton.setOnClickListener {
            listener.onFavoriteClicked(state)
        }
    }

    /**
     * A weighted filler: with weight 1 it takes the leftover space on the layout's axis, pushing
     * the views before and after it to opposite ends.
     */
    private fun getSpacer(): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                weight = 1f
            }
        }
    }

    /**
     * Filled heart tinted heartFilledColor when favourited; otherwise the outline heart, with
     * iconTint set to null in place of the black tint createButton gave it.
     */
    internal fun setWishlisted(isFavorited: Boolean, heartFilledColor: Int) {
        if (isFavorited) {
            wishlistButton.icon = context.getDrawable(R.drawable.ic_wishlist_button_small_filled)
            wishlistButton.iconTint = ColorStateList.valueOf(heartFilledColor)
        } else {
            wishlistButton.icon = context.getDrawable(R.drawable.ic_wishlist_button_small)
            wishlistButton.iconTint = null
        }
    }

    /**
     * Vertical cells get a full-width, content-high strip; horizontal cells a content-wide,
     * full-height one.
     */
    internal fun applyOrientation(orientation: Orientation, flags: ProductCardOptions) {
        layoutParams = when (orientation) {
            Orientation.VERTICAL -> LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            Orientation.HORIZONTAL -> LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
        }

        // The axis runs across the card: a vertical card lines its buttons up side by side, a
        // horizontal card stacks them.
        this.orientation = when (orientation) {
            Orientation.VERTICAL -> HORIZONTAL
            Orientation.HORIZONTAL -> VERTICAL
        }

        // Resulting order: vertical is bag, spacer, wishlist; horizontal with canUpdateQuantity is
        // picker, spacer, wishlist; horizontal without it is wishlist, spacer, bag. So in the
        // second case the bag button is not a child at all.
        when (orientation) {
            Orientation.VERTICAL -> {
                addView(bagButton)
                addView(getSpacer())
                addView(wishlistButton)

            }
            Orientation.HORIZONTAL -> {
                if (flags.canUpdateQuantity) {
                    addView(quantityControl)
                    addView(getSpacer())
                }
                addView(wishlistButton)
                if (flags.canUpdateQuantity.not()) {
                    addView(getSpacer())
                    addView(bagButton)
                }
            }
        }

        // isInvisible hides a button but keeps its slot, so the spacer and the other button stay
        // put.
        bagButton.isInvisible = !flags.canAddToBasket
        wishlistButton.isInvisible = !flags.canAddToWishlist
    }

    companion object ButtonFactory {
        fun createButton(
            context: Context,
            @DrawableRes iconDrawable: Int
        ) =
            MaterialButton(
                context,
                null,
                R.style.Widget_MaterialComponents_Button_TextButton
            ).apply {
                layoutParams = LinearLayout.LayoutParams(
                    DimensionUtils.dpToPx(40),
                    DimensionUtils.dpToPx(40)
                ).apply {
                    gravity = Gravity.CENTER
                }
                setPadding(0, 0, 0, 0)
                // Zero padding and minWidth let the text-button style shrink to the 40dp square
                // set above.
                minWidth = 0
                iconPadding = 0
                iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                icon = context.getDrawable(iconDrawable)
                iconTint = ColorStateList.valueOf(Color.BLACK)

                // Resolves the theme's selectableItemBackground to a resource id, following
                // references, and uses it as the background in place of the style's own.
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )

                setBackgroundResource(outValue.resourceId)
            }
    }
}
