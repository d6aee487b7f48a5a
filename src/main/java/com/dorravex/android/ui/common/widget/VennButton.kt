/*
 * Call-to-action button that wraps a Button and a ProgressBar and is styled on creation from the
 * injected theme's cta colors, gradient, radius and border. createBackground builds the
 * ripple-over-shape drawable that the constructor, setButtonBackgroundColor and applyCtaStyle all
 * install. Enabled state and click listeners go to the inner Button. setLoading swaps the label
 * for the spinner and disables the button.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.lebs.android.R.styleable as Styleable
import app.homepage.Typefaces
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.product.config.style.FontVariant
import app.settings.AppConfig
import app.ui.account.dpToPx
import com.lebs.android.R
import com.dorravex.model.config.ColorConfig
import javax.inject.Inject

class VennButton @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

  @Inject
  lateinit var vennConfig: AppConfig

  @Inject
  lateinit var typefaces: Typefaces

  private var buttonText = ""

  init {
    inject()
    inflate(context, R.layout.view_venn_button, this)

	  with(vennConfig.theme) {
		  val background = createBackground(ctaBackgroundColor, ctaGradient, ctaCornerRadius,  ctaBorderWidth ,ctaBorderColor)
		  findViewById<Button>(R.id.button).background = background
		  val textColor = ctaTitleColor.color.parseColor()
		  findViewById<Button>(R.id.button).setTextColor(textColor)
		  findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ColorStateList.valueOf(textColor)
	  }

    if (attrs != null) {
      val typedArray =
        context.theme.obtainStyledAttributes(attrs, Styleable.VennButton, 0, 0)

	    try {
        // Attribute indexes are 2 for the label, 1 for loading, 0 for enabled and 3 for text size
        // in pixels. A size of 0 or less keeps the layout's size.
        buttonText = typedArray.getString(2) ?: ""
        setLoading(typedArray.getBoolean(1, false))
        // Overrides the state that setLoading just set: the button is enabled only when the
        // enabled attribute is true and loading is false.
        isEnabled = typedArray.getBoolean(0, true) && !typedArray.getBoolean(1, false)
		    val textSize = typedArray.getDimensionPixelSize(3, 0)
		    if (textSize > 0) {
			    findViewById<Button>(R.id.button).setTextSize(
					    TypedValue.COMPLEX_UNIT_PX,
					    textSize.toFloat()
				    )
		    }
      } finally {
        typedArray.recycle()
      }
    }
  }

	/**
	 * A non-empty gradient list wins over the solid color and runs left to right; otherwise the
	 * fill is the color or white. Radius and border width go through toPixels, falling back to 0
	 * and 1dp. The light grey ripple has no mask.
	 */
	private fun createBackground(
		color: ColorConfig?,
		gradientColors: List<ColorConfig>?,
		borderRadius: Int?,
		borderWidth: Int?,
		borderColor: ColorConfig?
	): Drawable {
		val rippleColor = ColorStateList.valueOf(context.getColor(R.color.lightGrey))
		val shape = GradientDrawable().apply {
			if(!gradientColors.isNullOrEmpty()) {
				orientation = GradientDrawable.Orientation.LEFT_RIGHT
				colors = gradientColors.map { it.color.parseColor() }.toIntArray()
			} else {
				setColor(color?.color?.parseColor() ?: context.getColor(R.color.white))
			}
			cornerRadius = borderRadius?.toPixels()?.toFloat() ?: 0f
			setStroke(borderWidth?.toPixels() ?: dpToPx(1), borderColor?.color.parseColor())
		}
		return RippleDrawable(rippleColor, shape, null)
	}

  /**
   * Keeps the theme gradient, so when ctaGradient is non-empty the given color is not drawn.
   */
  fun setButtonBackgroundColor(color: ColorConfig) {
	  with(vennConfig.theme) {
		  val background = createBackground(color, ctaGradient, ctaCornerRadius,  ctaBorderWidth ,ctaBorderColor)
		  findViewById<Button>(R.id.button).background = background
	  }
  }

	/**
	 * Drops any gradient. Width and radius are truncated to Int before toPixels, so 1.8 becomes 1.
	 */
	fun applyCtaStyle(
		ctaBackgroundColor: ColorConfig?,
		ctaButtonBorderColor: ColorConfig?,
		ctaButtonBorderWidth: Float?,
		ctaButtonCornerRadius: Float?,
	) {
		val backgroundDrawable =
			this.createBackground(
				color = ctaBackgroundColor,
				gradientColors = null,
				borderRadius = ctaButtonCornerRadius?.toInt(),
				borderWidth = ctaButtonBorderWidth?.toInt(),
				borderColor = ctaButtonBorderColor,
			)

		findViewById<Button>(R.id.button).background = backgroundDrawable
	}

	/**
	 * A null argument leaves that property unchanged. The size goes through setTextSize(Float),
	 * which works in sp.
	 */
	fun applyFont(
		fontSize: Float?,
		fontColor: Int?,
		fontType: FontVariant?,
	) {
		fontColor?.let {
			findViewById<Button>(R.id.button).setTextColor(it)
		}

		fontType?.let {
			this.typefaces.typefaceFor(it)?.let { typeface ->
				findViewById<Button>(R.id.button).typeface = typeface
			}
		}

		fontSize?.let {
			findViewById<Button>(R.id.button).setTextSize(it)
		}
	}

  override fun isEnabled() = findViewById<Button>(R.id.button).isEnabled

	fun setAllCaps(allCaps: Boolean) {
		findViewById<Button>(R.id.button).isAllCaps = allCaps
	}

  fun setButtonText(text: String) {
    findViewById<Button>(R.id.button).text = text
  }

  override fun setEnabled(enabled: Boolean) {
    findViewById<Button>(R.id.button).isEnabled = enabled
  }

  override fun setOnClickListener(l: OnClickListener?) {
    findViewById<Button>(R.id.button).setOnClickListener(l)
  }

  /**
   * Posts the change to the view's message queue so it runs later on the UI thread, which lets
   * callers on other threads use it.
   */
  fun setIsLoadingSafely(loading: Boolean) {
    post {
      setLoading(loading)
    }
  }

  /**
   * Ending the loading state restores buttonText, which only the layout attribute fills. Text
   * passed to setButtonText is not stored there and gets replaced.
   */
  fun setLoading(value: Boolean) {
    if (value) {
      findViewById<ProgressBar>(R.id.progressBar).visibility = VISIBLE
      findViewById<Button>(R.id.button).text = ""
      this.isEnabled = false
    } else {
      findViewById<ProgressBar>(R.id.progressBar).visibility = GONE
      findViewById<Button>(R.id.button).text = buttonText
      this.isEnabled = true
    }
  }

  private fun inject() {
    getProductContext(this)
      ?.injectVennButton(
        this,
      )
  }
}
