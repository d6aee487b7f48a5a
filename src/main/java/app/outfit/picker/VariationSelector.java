/*
 * Tracks a product's variation choice in three BehaviorRelay string streams and resolves them to a
 * ProductVariationConfig of the product held by the ProductHolder. The primary relay carries a
 * variation name. The secondary and tertiary relays hold the values picked for the product's first
 * and second options, reached by option name through getRelayForOption. Resolution runs once
 * through getSelectedVariation, or continuously through combineSelections, which calls
 * findMatchingVariation again whenever any relay changes. The product is read from the holder on
 * every call, and a missing product gives null, empty or fallback results with a logged warning.
 */
package app.outfit.picker;

import com.dorravex.model.OptionConfig;
import com.dorravex.model.Product;
import com.dorravex.model.config.OptionValueConfig;
import com.dorravex.model.config.ProductVariationConfig;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class VariationSelector {

    public final com.jakewharton.rxrelay2.BehaviorRelay<String> primarySelection;

    public final ProductHolder productContext;

    public final com.jakewharton.rxrelay2.BehaviorRelay<String> secondarySelection;

    public final com.jakewharton.rxrelay2.BehaviorRelay<String> tertiarySelection;

    /**
     * Given one of the first two option names, returns the other one; for options [Size, Colour],
     * Size gives Colour. With a single option, its own name returns null without a warning,
     * because the second name is null. An unknown name or a missing product logs a warning and
     * returns null.
     */
    public final String getOtherOptionValue(String optionName) {
        Product product = this.productContext.product;
        if (product != null) {
            OptionConfig orNull = kotlin.collections.CollectionsKt.getOrNull(product.options, 0);
            String str2 = orNull == null ? null : orNull.name;
            OptionConfig orNull2 = kotlin.collections.CollectionsKt.getOrNull(product.options, 1);
            String str3 = orNull2 == null ? null : orNull2.name;
            if (Objects.equals(str2, optionName)) {
                return str3;
            }
            if (Objects.equals(str3, optionName)) {
                return str2;
            }
        }
        Object[] objArr = new Object[0];
        timber.log.Timber.w("Could not find behvaviour relay for option " + optionName, objArr);
        return null;
    }

    /**
     * combineLatest waits until each relay has a value, which the constructor's defaults supply at
     * once. After that, every change to any relay emits the matching variation, or an empty
     * Optional.
     */
    public final io.reactivex.Observable<Optional<ProductVariationConfig>> combineSelections() {
        com.jakewharton.rxrelay2.BehaviorRelay<String> primarySelection = this.primarySelection;
        com.jakewharton.rxrelay2.BehaviorRelay<String> secondarySelection = this.secondarySelection;
        com.jakewharton.rxrelay2.BehaviorRelay<String> tertiarySelection = this.tertiarySelection;
        io.reactivex.functions.Function3<String, String, String, kotlin.Triple<String, String, String>> combiner = kotlin.Triple::new;
        return io.reactivex.Observable.combineLatest(primarySelection, secondarySelection, tertiarySelection, combiner).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                kotlin.Triple triple = (kotlin.Triple) o;
                String first = (String) triple.getFirst();
                String second = (String) triple.getSecond();
                String third = (String) triple.getThird();
                return VariationSelector.this.findMatchingVariation(first, second, third);
            }
        });
    }

    // An exact match on the primary selection wins; otherwise the option values decide.
    public final Optional<ProductVariationConfig> findMatchingVariation(String str, String str2, String str3) {
        // First pass: the first variation, in list order, whose name equals the primary selection
        // is returned immediately, and the option values are not checked.
        Product product = this.productContext.product;
        ProductVariationConfig productVariationConfig = null;
        if (product != null && product.variations != null) {
            for (ProductVariationConfig productVariationConfig2 : product.variations) {
                if (Objects.equals(productVariationConfig2.variationName, str)) {
                    productVariationConfig = productVariationConfig2;
                    break;
                }
            }
        }
        if (productVariationConfig != null) {
            return Optional.ofNullable(productVariationConfig);
        }
        Product product2 = this.productContext.product;
        // The product is read again here; without one, the option-based search cannot run.
        if (product2 == null) {
            Object[] objArr = new Object[0];
            timber.log.Timber.w("Cannot compute variation without product context", objArr);
            return Optional.empty();
        }
        OptionConfig orNull = kotlin.collections.CollectionsKt.getOrNull(product2.options, 0);
        List<String> list = orNull == null ? null : orNull.values;
        // z3 and z2 record whether the first and second options offer more than one value; a
        // missing option or a null value list counts as no choice.
        boolean z3 = (list == null ? kotlin.collections.CollectionsKt.emptyList() : list).size() > 1;
        OptionConfig orNull2 = kotlin.collections.CollectionsKt.getOrNull(product2.options, 1);
        List<String> list2 = orNull2 == null ? null : orNull2.values;
        boolean z2 = (list2 == null ? kotlin.collections.CollectionsKt.emptyList() : list2).size() > 1;
        ProductVariationConfig productVariationConfig4 = null;
        // If the second option has several values, it must match, and so must the first when it
        // offers a choice too: a single value has no picker to set it.
        if (!z2) {
            // Neither option offers a choice: the first variation is taken, with a warning when
            // the list does not hold exactly one; an empty list gives an empty Optional.
            if (!z3) {
                if (product2.variations.size() != 1) {
                    Object[] objArr2 = new Object[0];
                    timber.log.Timber.w("Multiple options were not found but multiple variations WERE found. Options: " + product2.options + " Variations: " + product2.variations, objArr2);
                }
                productVariationConfig4 = kotlin.collections.CollectionsKt.getOrNull(product2.variations, 0);
            } else {
                // Only the first option varies: the first variation whose option1 value equals the
                // secondary selection wins.
                for (ProductVariationConfig productVariationConfig5 : product2.variations) {
                    OptionValueConfig option1 = productVariationConfig5.option1;
                    if (Objects.equals(option1 == null ? null : option1.value, str2)) {
                        productVariationConfig4 = productVariationConfig5;
                        break;
                    }
                }
            }
        } else {
            // Example: with Size [S, M] and Colour [Red, Blue], selections M and Blue pick the
            // variation with option1 M and option2 Blue; if Size offered only [S], option1 would
            // be ignored and Blue alone would decide.
            for (ProductVariationConfig productVariationConfig6 : product2.variations) {
                OptionValueConfig option1 = productVariationConfig6.option1;
                boolean firstMatches = !z3 || Objects.equals(option1 == null ? null : option1.value, str2);
                OptionValueConfig option2 = productVariationConfig6.option2;
                boolean secondMatches = Objects.equals(option2 == null ? null : option2.value, str3);
                if (firstMatches && secondMatches) {
                    productVariationConfig4 = productVariationConfig6;
                    break;
                }
            }
        }
        return productVariationConfig4 == null ? Optional.empty() : Optional.of(productVariationConfig4);
    }

    /**
     * Reads the option relay's current value, with an empty string in place of null; unknown names
     * read a fresh default relay from getRelayForOption, so they also give an empty string.
     */
    public final String getOptionValue(String str) {
        String value = getRelayForOption(str).getValue();
        return value == null ? "" : value;
    }

    /**
     * The first option's name maps to the secondary relay and the second option's name to the
     * tertiary relay. An unknown name or a missing product returns a new relay on each call that
     * is not one of the fields, so values set on it never reach combineSelections or
     * getSelectedVariation.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<String> getRelayForOption(String str) {
        Product product = this.productContext.product;
        if (product != null) {
            OptionConfig orNull = kotlin.collections.CollectionsKt.getOrNull(product.options, 0);
            String str3 = null;
            String str2 = orNull == null ? null : orNull.name;
            OptionConfig orNull2 = kotlin.collections.CollectionsKt.getOrNull(product.options, 1);
            if (orNull2 != null) {
                str3 = orNull2.name;
            }
            if (Objects.equals(str2, str)) {
                return this.secondarySelection;
            }
            if (Objects.equals(str3, str)) {
                return this.tertiarySelection;
            }
        }
        Object[] objArr = new Object[0];
        timber.log.Timber.w("Could not find behvaviour relay for option " + str, objArr);
        return com.jakewharton.rxrelay2.BehaviorRelay.createDefault("");
    }

    /**
     * Resolves a snapshot of the three relays' current values with the same rules that
     * combineSelections applies to each change.
     */
    public final Optional<ProductVariationConfig> getSelectedVariation() {
        return findMatchingVariation((String) this.primarySelection.getValue(), (String) this.secondarySelection.getValue(), (String) this.tertiarySelection.getValue());
    }

    /**
     * True only when the primary relay holds a non-null string of at least one character; the
     * initial empty value returns false.
     */
    public final boolean hasPrimarySelection() {
        CharSequence charSequence = this.primarySelection.getValue();
        return !(charSequence == null || charSequence.length() == 0);
    }

    /**
     * Returns the option's relay as a stream, which replays its latest value to each new
     * subscriber; unknown names give a new relay that emits only an empty string.
     */
    public final io.reactivex.Observable<String> observeOption(String str) {
        return getRelayForOption(str);
    }

    /**
     * Writing to a known option's relay makes combineSelections subscribers resolve the variation
     * again.
     */
    public final void setOptionValue(String str, String str2) {
        getRelayForOption(str).accept(str2);
    }

    /**
     * Seeding each relay with an empty string lets combineLatest emit at once instead of waiting
     * for a first pick on every relay.
     */
    public VariationSelector(ProductHolder productHolder) {
        this.productContext = productHolder;
        this.primarySelection = com.jakewharton.rxrelay2.BehaviorRelay.createDefault("");
        this.secondarySelection = com.jakewharton.rxrelay2.BehaviorRelay.createDefault("");
        this.tertiarySelection = com.jakewharton.rxrelay2.BehaviorRelay.createDefault("");
    }

    public final ProductHolder getProductContext() {
        return this.productContext;
    }

    /**
     * Returns the relay itself, so callers can write the primary selection directly by calling
     * accept.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<String> getPrimarySelection() {
        return this.primarySelection;
    }
}
