/*
 * Styles one review card from the module's attributes at creation time: background, rating bar
 * tint, title and body sizes, colours, body line limit and fonts. Each attribute is optional, and
 * a null value leaves that part of the layout as it was inflated. A recycled holder keeps this
 * styling, so binding only needs to change the content.
 */
package app.ui.modules;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;

import app.homepage.Typefaces;
import app.basket.ui.IntFieldParser;

public final class ReviewCardViewHolder extends RecyclerView.ViewHolder {
  public final ModuleConfig config;
  public final View view;

  public ReviewCardViewHolder(View view, ModuleConfig config, Typefaces typefaces) {
    super(view);
    this.view = view;
    this.config = config;
    // config.attributes must be non-null, since every setting below reads from it.
    final AttributesConfig attributes = this.config.attributes;
    final ColorConfig colorConfig = attributes.cardBackgroundColor;
    // A missing ColorConfig and a null colour string are treated the same: no change.
    String background = colorConfig != null ? colorConfig.color : null;
    if (background != null) {
      // The colour string is turned into an int by ModuleUtilsKt.parseColor$default, and the
      // result becomes the card's background.
      view.setBackgroundColor(Integer.valueOf(ModuleUtilsKt.parseColor$default(background, 0, 1)).intValue());
    }
    final ColorConfig colorConfig2 = attributes.ratingBarColor;
    String ratingBarColor = colorConfig2 != null ? colorConfig2.color : null;
    if (ratingBarColor != null) {
      int parseIntField$default = ModuleUtilsKt.parseColor$default(ratingBarColor, 0, 1);
      ((RatingBar) view.findViewById(R.id.reviewCardRatingBar)).setProgressTintList(ColorStateList.valueOf(parseIntField$default));
    }
    Number titleTextSize = attributes.titleTextSize;
    if (titleTextSize != null) {
      // intValue truncates, so a size of 14.7 becomes 14; TextView.setTextSize treats the number
      // as scaled pixels.
      int size = titleTextSize.intValue();
      ((TextView) view.findViewById(R.id.reviewCardTitleTextView)).setTextSize(size);
    }
    Number bodyTextSize = attributes.bodyTextSize;
    if (bodyTextSize != null) {
      int size2 = bodyTextSize.intValue();
      ((TextView) view.findViewById(R.id.reviewCardBodyTextView)).setTextSize(size2);
    }
    Number bodyMaxLines = attributes.bodyMaxLines;
    if (bodyMaxLines != null) {
      // Limits how many lines a long review body shows before the text is cut off.
      int lines = bodyMaxLines.intValue();
      ((TextView) view.findViewById(R.id.reviewCardBodyTextView)).setMaxLines(lines);
    }
    final ColorConfig colorConfig3 = attributes.titleTextColor;
    String titleColor = colorConfig3 != null ? colorConfig3.color : null;
    if (titleColor != null) {
      int color2 = ModuleUtilsKt.parseColor$default(titleColor, 0, 1);
      ((TextView) view.findViewById(R.id.reviewCardTitleTextView)).setTextColor(color2);
    }
    final ColorConfig colorConfig4 = attributes.bodyTextColor;
    String bodyColor = colorConfig4 != null ? colorConfig4.color : null;
    if (bodyColor != null) {
      int parseIntField$default2 = ModuleUtilsKt.parseColor$default(bodyColor, 0, 1);
      ((TextView) view.findViewById(R.id.reviewCardBodyTextView)).setTextColor(parseIntField$default2);
    }
    String fontName = attributes.titleFont;
    if (fontName != null) {
      // The name is looked up in Typefaces; an unknown name returns null and the layout's font
      // stays.
      Typeface titleFont = typefaces.getTypeface(fontName);
      if (titleFont != null) {
        ((TextView) view.findViewById(R.id.reviewCardTitleTextView)).setTypeface(titleFont);
      }
    }
    String fontName2 = attributes.bodyFont;
    if (fontName2 != null) {
      // Same lookup for the body text, done separately so each font can be set alone.
      Typeface bodyFont = typefaces.getTypeface(fontName2);
      if (bodyFont != null) {
        ((TextView) view.findViewById(R.id.reviewCardBodyTextView)).setTypeface(bodyFont);
      }
    }
  }
}
