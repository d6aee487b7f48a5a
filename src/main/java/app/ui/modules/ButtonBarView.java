/*
 * Builds a horizontal row of text buttons from a ModuleConfig, inside a layout inflated at
 * construction. The constructor asks the view's AppComponent to inject the linker, config and
 * typefaces. setup then sizes the root, paints the background and calls setupButtons. setupButtons
 * creates one TextView per label and gives each a ButtonClickListener holding the attributes, the
 * label and this view. The getters throw if injection never filled a field, so typeface lookups in
 * setupButtons need the component to have been found.
 */
package app.ui.modules;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;

import javax.inject.Inject;

import app.settings.AppConfig;
import app.di2.AppComponent;
import app.homepage.Typefaces;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.module.VisibleModule;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonBarView extends FrameLayout implements VisibleModule {
  @Inject public AppConfig vennConfig;
  @Inject public ButtonLinker buttonLinker;
  @Inject public Typefaces typefaces;

  // Bits 4 and 8 of defaultsMask replace the style arguments with 0.
  public ButtonBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
    super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
    View.inflate(getContext(), R.layout.view_v_sliding_button_bar, this);
    // getProductContext may return null; injection is then skipped, the @Inject fields stay null,
    // and later getter calls throw UninitializedPropertyAccessException.
    final AppComponent appComponent = CategoryMenuKt.getProductContext(this);
    if (appComponent != null) {
      appComponent.injectButtonBar(this);
    }
  }

  @Override
  public void setup(@NonNull ModuleConfig moduleConfig) {
    // height is in dp and is converted to pixels; with no height the rootLayout keeps the size
    // from its layout file.
    Number height = moduleConfig.height;
    if (height != null) {
      ViewUtilsKt.setHeight(findViewById(R.id.rootLayout), DimensionUtils.dpToPx(height.intValue()));
    }
    // The background is applied only when the color config and its string are both present and
    // parseColor returns a non-null value; otherwise the view keeps its current background.
    ColorConfig backgroundColor = moduleConfig.attributes.backgroundColor;
    Integer colorInt = null;
    if (backgroundColor != null) {
      String color = backgroundColor.color;
      if (color != null) {
        colorInt = ModuleUtilsKt.parseColor(color, 0, 1);
      }
    }
    if (colorInt != null) {
      setBackgroundColor(colorInt.intValue());
    }
    setupButtons(moduleConfig);
  }

  private final void setupButtons(ModuleConfig moduleConfig) {
    AttributesConfig attributes = moduleConfig.attributes;
    // Without a configured padding each button gets 16 dp on both its start and end, so two
    // neighbouring buttons sit 32 dp apart.
    Integer padding = attributes.padding;
    if (padding == null) {
      padding = 16;
    }
    int padding2 = padding;
    // Every label gets its own TextView, but all buttons share the same color, caps, font and size
    // settings from the one attributes object.
    for (final String label : attributes.labels) {
      TextView textView = new TextView(getContext());
      textView.setText(label);
      ColorConfig buttonBackgroundColor = attributes.buttonBackgroundColor;
      Integer bgColor = null;
      if (buttonBackgroundColor != null) {
        String color = buttonBackgroundColor.color;
        if (color != null) {
          bgColor = ModuleUtilsKt.parseColor(color, 0, 1);
        }
      }
      if (bgColor != null) {
        textView.setBackgroundColor(bgColor.intValue());
      }
      ColorConfig textColor = attributes.textColor;
      Integer textColorInt = null;
      if (textColor != null) {
        String color = textColor.color;
        if (color != null) {
          textColorInt = ModuleUtilsKt.parseColor(color, 0, 1);
        }
      }
      if (textColorInt != null) {
        textView.setTextColor(textColorInt.intValue());
      }
      Boolean allCaps = attributes.allCaps;
      if (allCaps != null) {
        textView.setAllCaps(allCaps);
      }
      String fontName = attributes.fontName;
      if (fontName != null) {
        // An unknown font name yields null here, and the button keeps the default typeface.
        Typeface t = getTypefaces().typefaceByName(fontName);
        if (t != null) {
          textView.setTypeface(t);
        }
      }
      Number textSize = attributes.textSize;
      if (textSize != null) {
        // intValue truncates a fractional size, so 14.7 becomes 14, and
        // TextView.setTextSize(float) reads the number as sp.
        textView.setTextSize(textSize.intValue());
      }
      // -2 is LayoutParams.WRAP_CONTENT for both width and height, so each button is sized to its
      // text.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
      layoutParams.setMarginStart(DimensionUtils.dpToPx(padding2));
      layoutParams.setMarginEnd(DimensionUtils.dpToPx(padding2));
      ((LinearLayout) findViewById(R.id.horizontalLayout)).addView(textView, layoutParams);
      // The listener receives the shared attributes plus this label, so each listener carries the
      // label of its own button.
      textView.setOnClickListener(new ButtonClickListener(attributes, label, this));
    }
  }

  @Override
  public void onVisible() {
    VisibleModule.Companion.logVisible(this);
  }

  @Override
  public void onHidden() {
    VisibleModule.Companion.logHidden(this);
  }

  public final void setVennConfig(AppConfig vennConfig) {
    this.vennConfig = vennConfig;
  }

  public final void setTypefaces(Typefaces typefaces) {
    this.typefaces = typefaces;
  }

  public final void setButtonLinker(ButtonLinker buttonLinker) {
    this.buttonLinker = buttonLinker;
  }

  /**
   * Each getter returns its injected field, or throws UninitializedPropertyAccessException naming
   * that field when injection did not run.
   */
  public final AppConfig getVennConfig() {
    AppConfig vennConfig = this.vennConfig;
    if (vennConfig != null) {
      return vennConfig;
    }
    Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
    throw null;
  }

  public final Typefaces getTypefaces() {
    Typefaces typefaces = this.typefaces;
    if (typefaces != null) {
      return typefaces;
    }
    Intrinsics.throwUninitializedPropertyAccessException("typefaces");
    throw null;
  }

  public final ButtonLinker getButtonLinker() {
    ButtonLinker buttonLinker = this.buttonLinker;
    if (buttonLinker != null) {
      return buttonLinker;
    }
    Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
    throw null;
  }
}
