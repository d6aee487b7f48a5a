package com.dorravex.android.ui.module.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import javax.inject.Inject

import com.lebs.android.R
import com.dorravex.model.config.ModuleConfig

import app.ui.binding.ItemCellBinding
import app.homepage.Typefaces
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.ui.dp
import app.ui.modules.parseColorOrDefault as parseColor
import app.ui.modules.parseImageStyle
import app.product.config.style.BoxPosition
import app.settings.AppConfig
import app.ui.dp as floatToPixels
import app.ui.dp as intToPixels
import app.ui.setVisibleOrGone

/**
 * A button representing a single product variation, with optional out of stock styling.
 */
class ProductVariationButton : FrameLayout {

  /**
   * An instance of the app configuration.
   */
  @Inject
  lateinit var vennConfig: AppConfig

  /**
   * An instance of the manager for fonts.
   */
  @Inject
  lateinit var typefaces: Typefaces

  /**
   * A reference to the binding.
   */
  private lateinit var viewBinding: ItemCellBinding

  /**
   * The associated module if any.
   */
  private var moduleConfig: ModuleConfig? = null

  /**
   * Is the button selected?
   */
  @JvmField
  var isSelected: Boolean = false

  /**
   * Is the product out of stock?
   */
  private var isOutOfStock: Boolean = false

  /**
   * An optional background color override.
   */
  var colorOverride: String? = null

  /**
   * Creates the button and inflates its layout.
   */
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
  ) : super(context, attrs, defStyleAttr, defStyleRes) {
    // Inflate the layout and add it as a child.
    val view = LayoutInflater.from(getContext()).inflate(R.layout.view_product_variation_button, this, false)
    // Inflating with attachToRoot false returns the inflated view itself, which the binding needs.
    // It therefore has to be added here explicitly.
    addView(view)

    // Setup the view binding.
    this.viewBinding = ItemCellBinding.bind(view)

    // Inject the dependencies when a component is available.
    getProductContext(this)?.injectProductVariationButton(this)
  }

  /**
   * The form Java callers use, with the defaults mask of the constructor above: bit 2 drops attrs,
   * bit 4 defStyleAttr and bit 8 defStyleRes.
   */
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, mask: Int) : this(
    context,
    if (mask and 2 != 0) null else attrs,
    if (mask and 4 != 0) 0 else defStyleAttr,
    if (mask and 8 != 0) 0 else defStyleRes
  )

  // MARK: Helpers

  /**
   * Creates a background for the button. Uses a ripple when the product is in stock.
   */
  fun createBackground(
    color: String?,
    borderRadius: Int?,
    borderWidth: Float?,
    borderColor: String?,
    borderType: BoxPosition? // Note: can be `null`
  ): Drawable {
    // Setup the ripple color.
    val rms = ColorStateList.valueOf(context.getColor(R.color.lightGrey))

    // Setup the background drawable.
    var drawable: Drawable = GradientDrawable()
    val fillColor = color?.parseColor() ?: context.getColor(R.color.white)

    // The configured width is converted to pixels. A null width falls back to 1 converted the same
    // way.
    val w = borderWidth?.let { width ->
      width.floatToPixels
    } ?: 1.intToPixels

    val c = borderColor?.let { it.parseColor() } ?: context.getColor(R.color.black)

    // A missing border type is drawn as a full box, the same as BoxPosition.Box.
    if (borderType == null || borderType == BoxPosition.Box) {
      drawable = GradientDrawable().apply {
        setColor(fillColor)
        // The radius is converted with dp. A null radius gives square corners.
        cornerRadius = borderRadius?.let { it.dp.toFloat() } ?: 0f
        setStroke(w, c)
      }
    } else {
      // Layer a bordered fill under a thick stroke in the fill color.

      // The bordered fill.
      val drawable1 = GradientDrawable().apply {
        setColor(fillColor)
        setStroke(w, c)
      }

      // The covering stroke.
      val sw = 5.intToPixels
      // No fill color is set here, so only the stroke paints and the middle shows the bordered
      // fill of layer 0.
      val drawable2 = GradientDrawable().apply {
        setStroke(sw, fillColor)
      }

      // Generate the layer drawable.
      drawable = LayerDrawable(arrayOf(drawable1, drawable2))

      // Negative insets enlarge a layer past the view's bounds. Layer 0 grows out on the left, top
      // and right so only its bottom border edge stays inside. Layer 1 pushes only its bottom edge
      // out, so its fill-colored stroke covers the other three edges.
      val drawable1Inset = (w * -2).intToPixels
      val drawable2Inset = (sw * -2).intToPixels

      // Setup the layers.
      (drawable as LayerDrawable).apply {
        setLayerInset(0, drawable1Inset, drawable1Inset, drawable1Inset, 0)
        setLayerInset(1, 0, 0, 0, drawable2Inset)
      }
    }

    // Create the ripple drawable.
    return if (!isOutOfStock) {
      // A ripple is added only for in-stock buttons. With a null mask, the ripple is bounded by
      // the content drawable.
      RippleDrawable(rms, drawable, null)
    } else {
      drawable
    }
  }

  // MARK: Methods

  /**
   * Set if the button is selected.
   */
  fun setIsSelected(isSelected: Boolean) {
    // Save the passed in state.
    this.isSelected = isSelected

    // The selection is saved before this check, so a later setIsOutOfStock can reapply it. setup,
    // however, resets it to false.
    val attributes = moduleConfig?.attributes
    if (attributes == null) {
      // Failed to find the attributes, log the error message.
      timber.log.Timber.e("Attributes was null")
      return
    }

    // Update the UI.
    if (isOutOfStock) {
      attributes.outOfStockTextColor?.let { c ->
        viewBinding.label.setTextColor(c.color.parseColor())
      }
      attributes.run {
        viewBinding.actionButton.background = createBackground(
          colorOverride ?: outOfStockBackgroundColor?.color,
          outOfStockBorderRadius,
          outOfStockBorderWidth,
          outOfStockBorderColor?.color,
          outOfStockBorderType?.parseImageStyle()
        )
      }
    } else if (isSelected) {
      attributes.selectedTextColor?.let { c ->
        viewBinding.label.setTextColor(c.color.parseColor())
      }

      viewBinding.actionButton.background = createBackground(
        colorOverride ?: attributes.selectedBackgroundColor?.color,
        attributes.selectedBorderRadius,
        attributes.selectedBorderWidth,
        attributes.selectedBorderColor?.color,
        attributes.selectedBorderType?.parseImageStyle()
      )
    } else {
      attributes.textColor?.let { c ->
        viewBinding.label.setTextColor(c.color.parseColor())
      }
      viewBinding.actionButton.background = createBackground(
        colorOverride ?: attributes.backgroundColor?.color,
        attributes.borderRadius,
        attributes.borderWidth,
        attributes.borderColor?.color,
        attributes.borderType?.parseImageStyle()
      )
    }
  }

  /**
   * Sets up the module and its configuration.
   */
  fun setup(moduleConfig: ModuleConfig) {
    // Save the specified configuration.
    this.moduleConfig = moduleConfig

    // Cache some frequently used variables.
    val attributes = moduleConfig.attributes

    // Customize the style.
    val allCaps = attributes.allCaps
    // A null value leaves the layout's own setting unchanged.
    allCaps?.let { c ->
      viewBinding.label.isAllCaps = c
    }
    val ff = attributes.fontName
    ff?.let { f ->
      typefaces.loadTypeface(f)?.let {
        viewBinding.label.typeface = it
      }
    }

    val textSize = attributes.textSize
    // The size is truncated to a whole number before use, for example 14.7 becomes 14. The unit is
    // scaled pixels.
    textSize?.let { ts ->
      viewBinding.label.setTextSize(ts.toInt().toFloat())
    }

    val minWidth = attributes.minWidth
    minWidth?.let { m ->
      viewBinding.container.minWidth = m.toFloat().floatToPixels
    }

    val margin = attributes.margin
    margin?.let { m ->
      val params = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        // The same margin is applied on all four sides of the row.
        setMargins(
          m.toFloat().floatToPixels,
          m.toFloat().floatToPixels,
          m.toFloat().floatToPixels,
          m.toFloat().floatToPixels
        )
      }

      // Update the view.
      viewBinding.row.layoutParams = params
    }

    // Setup the out of stock cross asset variant.
    val variant = attributes.outOfStockCrossSize
    variant?.let {
      // Any value other than "small", including unknown ones, selects the full-size cross. A null
      // value keeps the layout's icon.
      if (it == "small") {
        viewBinding.icon.run {
          setImageResource(R.drawable.out_of_stock_cross_small)
          scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Set the frame padding on any asset which is not the full size variant.
        viewBinding.frame.setPadding(
          8.intToPixels,
          8.intToPixels,
          8.intToPixels,
          8.intToPixels
        )
      } else {
        viewBinding.icon.run {
          setImageResource(R.drawable.out_of_stock_cross)
          scaleType = ImageView.ScaleType.FIT_XY
        }
      }
    }

    // Setup the out of stock cross color.
    attributes.outOfStockCrossColor?.color?.let { c ->
      viewBinding.icon.imageTintList = ColorStateList.valueOf(c.parseColor())
    }

    // By default, the button is not selected.
    setIsSelected(false)
  }

  /**
   * Configures the button from the tag styling of the theme.
   */
  fun setupUsingTagTheme(isSelected: Boolean) {
    // Update the appearance.
    vennConfig.theme.run {
      tagFontType?.let { f ->
        typefaces.loadTypeface(f)?.let {
          viewBinding.label.typeface = it
        }
      }

      // Tag styling always uses BoxPosition.Box and ignores the out-of-stock colors. The ripple
      // still depends on isOutOfStock, and the isSelected field is not updated.
      if (isSelected) {
        tagSelectedTitleColor?.let {
          viewBinding.label.setTextColor(it.color.parseColor())
        }
        viewBinding.actionButton.background = createBackground(
          tagSelectedBackgroundColor?.color, tagBorderRadius, tagBorderWidth, tagSelectedBorderColor?.color, BoxPosition.Box
        )
      } else {
        tagTitleColor?.let {
          viewBinding.label.setTextColor(it.color.parseColor())
        }
        viewBinding.actionButton.background = createBackground(
          tagBackgroundColor?.color, tagBorderRadius, tagBorderWidth, tagBorderColor?.color, BoxPosition.Box
        )
      }
    }
  }

  /**
   * Set whether the button product is out of stock.
   */
  fun setIsOutOfStock(isOutOfStock: Boolean) {
    // The stock state changes which style set and whether a ripple applies, so the current
    // selection is restyled.
    this.isOutOfStock = isOutOfStock
    viewBinding.icon.setVisibleOrGone(isOutOfStock)
    setIsSelected(isSelected)
  }

  /**
   * Forwards the click listener to the inner button.
   */
  override fun setOnClickListener(l: View.OnClickListener?) {
    // The listener is attached to the inner button, so taps on that button fire it rather than the
    // outer frame.
    viewBinding.actionButton.setOnClickListener(l)
  }

  // MARK: Functions

  /**
   * Set the title.
   */
  fun setTitle(title: String) {
    viewBinding.label.text = title
  }

  /**
   * Sets the background colour that replaces the configured one in every state, and redraws the
   * current state with it.
   */
  fun setBackgroundColorOverride(color: String?) {
    colorOverride = color
    setIsSelected(isSelected)
  }

  /**
   * Shows the variation's preview image on the button.
   */
  fun setImageUrl(url: String?) {
    viewBinding.photo.visibility = View.VISIBLE
    app.ui.ImageViewLoader.loadUrl(viewBinding.photo, url)
  }
}
