/*
 * Normalises text case with the UK locale: the whole string is lowercased, then its first
 * character is capitalised.
 */
package app.product.listing;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LowercaseMapper extends Lambda<String> implements Function1<String, String> {
    public static final LowercaseMapper INSTANCE = new LowercaseMapper();

    public LowercaseMapper() {
        super(1);
    }

    @Override
    public final String invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Locale locale = Locale.UK;
        // For example, "SUMMER SALE" becomes "summer sale" here and then "Summer sale"; the fixed
        // locale gives the same result whatever the device language.
        String lowerCase = it.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        // Only the first letter ends up upper case.
        return StringsKt.capitalize(lowerCase, Locale.UK);
    }
}
