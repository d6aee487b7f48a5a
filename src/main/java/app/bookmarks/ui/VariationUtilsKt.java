/*
 * Helpers for product variations and currency fields. findOptionValue looks up an option by name
 * on a variation. The decimal pair converts between a CurrencyEditText's raw long and a
 * BigDecimal, using the field's decimal digits.
 */
package app.bookmarks.ui;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.dorravex.model.config.OptionValueConfig;
import com.dorravex.model.config.ProductVariationConfig;

import java.math.BigDecimal;

public final class VariationUtilsKt {
    public static final OptionValueConfig findOptionValue(ProductVariationConfig productVariationConfig, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productVariationConfig, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "optionName");
        // Checks option1, then option2, then option3, and returns the first whose name equals str.
        // A null option never matches because str is non-null, and no match gives null.
        OptionValueConfig firstOption = productVariationConfig.option1;
        if (kotlin.jvm.internal.Intrinsics.areEqual(firstOption == null ? null : firstOption.name, str)) {
            return productVariationConfig.option1;
        }
        OptionValueConfig secondOption = productVariationConfig.option2;
        if (kotlin.jvm.internal.Intrinsics.areEqual(secondOption == null ? null : secondOption.name, str)) {
            return productVariationConfig.option2;
        }
        OptionValueConfig thirdOption = productVariationConfig.option3;
        if (kotlin.jvm.internal.Intrinsics.areEqual(thirdOption == null ? null : thirdOption.name, str)) {
            return productVariationConfig.option3;
        }
        return null;
    }

    public static final BigDecimal getDecimalValue(CurrencyEditText currencyEditText) {
        // Example: raw value 1234 with 2 decimal digits is divided by 100 to give 12.34. Dividing
        // by a power of ten always gives a finite decimal, so divide without a scale does not
        // throw.
        BigDecimal factor = BigDecimal.valueOf((long) Math.pow(10.0d, currencyEditText.getDecimalDigits()));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factor, "BigDecimal.valueOf(this)");
        BigDecimal rawValue = BigDecimal.valueOf(currencyEditText.getRawValue());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rawValue, "BigDecimal.valueOf(this)");
        BigDecimal divide = rawValue.divide(factor);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(divide, "amount");
        return divide;
    }

    public static final void setDecimalValue(CurrencyEditText currencyEditText, BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return;
        }
        // Multiplying and then calling toBigInteger truncates extra digits, so 12.345 with 2
        // digits becomes 1234. A null value leaves the field unchanged.
        currencyEditText.setValue(bigDecimal.multiply(new BigDecimal(String.valueOf(Math.pow(10.0d, currencyEditText.getDecimalDigits())))).toBigInteger().longValue());
    }
}
