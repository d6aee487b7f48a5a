/*
 * Helpers that style the first occurrence of a substring inside a SpannableString, either as bold
 * or as a colored clickable link.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SpannableStrings {
    public static final void setBoldSpan(SpannableString spannableString, String substring) {
        Intrinsics.checkNotNullParameter(substring, "substring");
        // StyleSpan(1) is Typeface.BOLD.
        setSpan(spannableString, new StyleSpan(1), substring);
    }

    public static final void setClickableSpan(SpannableString spannableString, Context context, int substringId, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> clickAction, int colorRes) {
        String string = context.getString(substringId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(substringId)");
        // The link text comes from a string resource and must occur in the spannable. The same
        // context and color are passed twice.
        setSpan(spannableString, new ActionClickableSpan(clickAction, context, colorRes, context, colorRes), string);
    }

    public static final void setSpan(SpannableString spannableString, CharacterStyle characterStyle, String substring) {
        String text = spannableString.toString();
        Intrinsics.checkNotNullExpressionValue(text, "this.toString()");
        // Finds the first case-sensitive match, starting at index 0. The substring must be
        // present: if it is absent, start is -1 and setSpan throws.
        int start = kotlin.text.StringsKt.indexOf(text, substring, 0, false);
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text typed at the span's start joins it and text
        // typed at its end does not.
        spannableString.setSpan(characterStyle, start, substring.length() + start, 17);
    }
}
