/*
 * Shows a quantity between a minus and a plus button, steps it by quantityIncrements, keeps it
 * between minQuantity and maxQuantity, and reports each press through listener. The text of
 * quantityTextView is the only store of the quantity. getCurrentQuantity parses that text, and
 * setQuantity and adjustQuantity write it. Construction injects dependencies, picks a layout size
 * from XML attributes and styles it from the app theme. setupAttributes and setupForProduct then
 * restyle the view and reset the quantity.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.lebs.android.R.styleable as Styleable
import com.dorravex.android.ui.common.widget.parseColor
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig
import app.ui.TypefaceLoader
import app.ui.account.dpToPx
import com.lebs.android.R
import com.dorravex.model.Product
import com.dorravex.model.config.AttributesConfig
import javax.inject.Inject

class QuantityPickerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0) {

  @Inject
  lateinit var vennConfig: AppConfig
  @Inject
  lateinit var typefaces: TypefaceLoader

  /**
   * Called with the new quantity after each plus or minus press. setQuantity and the maxQuantity
   * setter change the text without calling it.
   */
  var listener: (Int) -> Unit = {}

  var quantityIncrements = 1
  var minQuantity = 1
  /**
   * Defaults to 1, so a plus press at 1 stays at 1 until a caller raises the limit. Lowering it
   * below the shown quantity pulls the text down: setting 3 while 5 is shown shows 3.
   */
  var maxQuantity = 1
    set(value) {
      field = value
      if (value < getCurrentQuantity()) {
        setQuantity(value)
      }
    }
  /**
   * When true, a minus press that would go below minQuantity lands on 0 instead of on the minimum.
   */
  var decrementsToZero = true
  private var hasBackground = true

  init {
    // Runs before inflation because vennConfig is read further down. If no product context is
    // found, the lateinit fields stay unset and that read throws.
    inject()
    var size = 0
    if (attrs != null) {
      val typedArray =
        context.theme.obtainStyledAttributes(attrs, Styleable.QuantityPickerView, 0, 0)
      try {
        // index 1: picker size, index 0: whether the bordered background is shown
		     size = typedArray.getInt(1, 0)
         this.hasBackground = typedArray.getBoolean(0, true)
      } finally {
        typedArray.recycle()
      }
    }
    // Size 0 is also the value when no attributes are given, and any value other than 0, 2 or 3
    // gets the large layout. Auto-size runs from 1 to 14 or 16 in steps of 1, in sp (unit 2).
    when (size) {
      0 -> {
		  inflate(context, R.layout.view_quantity_picker, this)
		  TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(findViewById(R.id.quantityTextView), 1, 14, 1, 2)
	  }
      2 -> {
		  inflate(context, R.layout.view_quantity_picker_extra_large, this)
		  TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(findViewById(R.id.quantityTextView), 1, 16, 1, 2)
	  }
	  3 -> {
		  inflate(context, R.layout.view_quantity_picker_very_small, this)
		  TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(findViewById(R.id.quantityTextView), 1, 14, 1, 2)
      } else -> {
		  inflate(context, R.layout.view_quantity_picker_large, this)
		  TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(findViewById(R.id.quantityTextView), 1, 16, 1, 2)
	  }
	}

	  if(!hasBackground){
		  findViewById<ConstraintLayout>(R.id.quantityPickerLayout).background = null
	  }
	  val themeConfig = vennConfig.theme
	  themeConfig.textFieldTextColor?.color?.let { textColor ->
		  val color = textColor.parseColor()
		  findViewById<TextView>(R.id.quantityTextView).setTextColor(color)
		  findViewById<Button>(R.id.addButton).setTextColor(color)
		  findViewById<Button>(R.id.subtractButton).setTextColor(color)
	  }
	  // A missing theme border width falls back to 1dp, a missing color to black and a missing
	  // radius to square corners.
	  if(hasBackground) {
		  val quantityPickerLayout = findViewById<ConstraintLayout>(R.id.quantityPickerLayout)
		  val textFieldBorderColor = themeConfig.textFieldBorderColor
		  val textFieldBorderWidth = themeConfig.textFieldBorderWidth
		  val textFieldBorderRadius = themeConfig.textFieldBorderRadius
		  val gradientDrawable = GradientDrawable().apply {
			  setColor(context.getColor(R.color.transparent))
			  cornerRadius =
				  textFieldBorderRadius?.toPixels()?.toFloat() ?: 0f
			  val borderWidth = textFieldBorderWidth?.toPixels() ?: dpToPx(1)
			  setStroke(
				  borderWidth,
				  textFieldBorderColor?.color?.parseColor() ?: context.getColor(R.color.black)
			  )
		  }
		  quantityPickerLayout.background = gradientDrawable
	  }

	  // getCurrentQuantity reads 0 until setQuantity or setupForProduct writes another value.
	  findViewById<TextView>(R.id.quantityTextView).text = "0"

	  findViewById<Button>(R.id.addButton).setOnClickListener {
		  adjustQuantity(this, quantityIncrements)
	  }

	  findViewById<Button>(R.id.subtractButton).setOnClickListener {
		  adjustQuantity(this, -quantityIncrements)
	  }
  }



  private fun inject() {
    getProductContext(this)
      ?.injectQuantityPicker(
        this,
      )
  }

  /**
   * Meant to run after construction, so its values replace the theme styling. Null font, size and
   * color fields leave the current value in place. The border is always rebuilt, falling back to
   * widgetTintColor and 1dp.
   */
  fun setupAttributes(attributesConfig: AttributesConfig) {
	  val defaultColor = context.getColor(R.color.widgetTintColor)
	  val containerBackground = GradientDrawable().apply {
		  // This radius is used as given, not passed through toPixels.
		  cornerRadius = attributesConfig.quantityPickerCornerRadius?.toFloat() ?: 4.0f
		  setStroke(dpToPx(1), defaultColor)
	  }

	  val borderWidth = attributesConfig.quantityPickerBorderWidth?.toPixels() ?: dpToPx(1)
	  val borderColor = attributesConfig.quantityPickerBorderColor?.color?.parseColor() ?: defaultColor
	  containerBackground.setStroke(borderWidth, borderColor)

	  if(hasBackground) {
		  findViewById<ConstraintLayout>(R.id.quantityPickerLayout).background = containerBackground
	  }

	  attributesConfig.quantityPickerButtonFont?.let { typeface ->
		  typefaces.loadTypeface(typeface)?.let {
			  findViewById<Button>(R.id.subtractButton).typeface = it
			  findViewById<Button>(R.id.addButton).typeface = it
		  }
	  }

	  attributesConfig.quantityPickerButtonFontSize?.let { size ->
		  findViewById<Button>(R.id.subtractButton).setTextSize(size.toFloat())
		  findViewById<Button>(R.id.addButton).setTextSize(size.toFloat())
	  }

	  attributesConfig.quantityPickerButtonColor?.color?.let { color ->
		  val parsedColor = color.parseColor()
		  findViewById<Button>(R.id.subtractButton).setTextColor(parsedColor)
		  findViewById<Button>(R.id.addButton).setTextColor(parsedColor)
	  }

	  attributesConfig.quantityPickerTextFont?.let { typeface ->
		  typefaces.loadTypeface(typeface)?.let {
			  findViewById<TextView>(R.id.quantityTextView).typeface = it
		  }
	  }

	  // Auto-size is reset to run from 4 up to the given size in steps of 2.
	  attributesConfig.quantityPickerTextSize?.let { size ->
		  findViewById<TextView>(R.id.quantityTextView).setTextSize(size.toFloat())
		  TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(findViewById(R.id.quantityTextView), 4, size, 2, 2)
      }

	  attributesConfig.quantityPickerTextColor?.color?.let { color ->
		  findViewById<TextView>(R.id.quantityTextView).setTextColor(color.parseColor())
	  }
    }

  /**
   * Empty text counts as 0, and non-numeric text makes toInt throw.
   */
  fun getCurrentQuantity() =
    findViewById<TextView>(R.id.quantityTextView).text.toString().ifEmpty { "0" }.toInt()

  fun setQuantity(quantity: Int) {
    findViewById<TextView>(R.id.quantityTextView).text = quantity.toString()
  }

  fun setTextSize(textSize: Int) {
	  TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(findViewById(R.id.quantityTextView), 1, textSize, 1, 2)
  }

  /**
   * Only the first matching tag of each kind is used. A tag of "qty_increments_6" with no
   * "qty_min_" tag sets the step, the minimum and the shown quantity to 6. Without an increments
   * tag, the step keeps its previous value. A non-numeric suffix throws.
   */
  fun setupForProduct(
    product: Product
  ) {
    product.getTagList()
      .firstOrNull {
        it.startsWith("qty_increments_")
      }
      ?.let { qtyFromTag ->
        val qtyIncrements = qtyFromTag.replace("qty_increments_","").toInt()
        this.quantityIncrements = qtyIncrements
      }

    // without a minimum tag the minimum falls back to the increment step
    this.minQuantity = product.getTagList()
      .firstOrNull {
        it.startsWith("qty_min_")
      }
      ?.let { qtyFromTag ->
        qtyFromTag.replace("qty_min_","").toInt()
      } ?: this.quantityIncrements

    setQuantity(
      quantity = this.minQuantity,
    )
  }

  companion object {

    /**
     * Example: with a minimum of 2, a step of 2 and decrementsToZero on, a minus press at 2 gives
     * 0, or 2 if the flag is off. With a maximum of 10, a plus press at 10 gives 12, clamped to
     * 10. The max check runs last, so it wins when max is below min.
     */
    @JvmStatic
    fun adjustQuantity(quantityPickerView: QuantityPickerView, quantityChange: Int) {
	    var newQuantity = quantityPickerView.getCurrentQuantity() + quantityChange
	    if (newQuantity < quantityPickerView.minQuantity) {
		    newQuantity = when {
			    quantityPickerView.decrementsToZero && quantityChange < 0 -> 0
			    else -> quantityPickerView.minQuantity
		    }
	    }
	    if (newQuantity > quantityPickerView.maxQuantity) {
		    newQuantity = quantityPickerView.maxQuantity
	    }
	    quantityPickerView.findViewById<TextView>(R.id.quantityTextView).text = newQuantity.toString()
	    quantityPickerView.listener.invoke(newQuantity)
    }
  }
}
