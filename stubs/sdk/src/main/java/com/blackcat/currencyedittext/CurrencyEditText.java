// Local stand-in of the CurrencyEditText widget (com.blackcat.currencyedittext), not the library: an
// EditText that keeps a raw value in the currency's minor units and shows it formatted for a locale.
package com.blackcat.currencyedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyEditText extends EditText {
    private Locale locale = Locale.getDefault();
    private long rawValue;
    private boolean formatting;

    /**
     * The attribute set goes only to EditText here: this stub reads none of the library's own XML
     * attributes, such as allowing negative values or setting decimal digits, which the library
     * applies.
     */
    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                String digits = s.toString().replaceAll("[^0-9]", "");
                setValue(digits.isEmpty() ? 0 : Long.parseLong(digits));
            }
        });
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        setValue(rawValue);
    }

    /** Digits after the decimal point in the locale's currency. */
    public int getDecimalDigits() {
        try {
            return Math.max(0, Currency.getInstance(locale).getDefaultFractionDigits());
        } catch (IllegalArgumentException e) {
            return 2;
        }
    }

    public long getRawValue() {
        return rawValue;
    }

    public void setValue(long value) {
        rawValue = value;
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        String text = format.format(BigDecimal.valueOf(value, getDecimalDigits()));
        formatting = true;
        setText(text);
        setSelection(text.length());
        formatting = false;
    }
}
