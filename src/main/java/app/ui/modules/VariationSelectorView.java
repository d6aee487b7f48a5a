/*
 * Shows a horizontal row of selectable buttons for a product. There is one button per variation,
 * or one per value of an option when the module config names that option. setup stores the config,
 * sizes and aligns the row, then builds buttons from the product held by the active
 * VariationSelector and starts two subscriptions: one decorates buttons from a fresh product
 * fetch, the other re-checks availability when the other option changes. A click writes the choice
 * into the selector and clears the other buttons. Availability is worked out from variation stock
 * and the other option's current value, which marks buttons sold out and swaps their click
 * handlers.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lebs.android.R;
import com.dorravex.android.ui.module.widget.ProductVariationButton;
import com.dorravex.model.OptionConfig;
import com.dorravex.model.Product;
import com.dorravex.model.config.AndroidAttributesConfig;
import com.dorravex.model.config.MetafieldConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.OptionValueConfig;
import com.dorravex.model.config.ProductVariationConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.di.SubscriptionHelper;
import app.di2.AppComponent;
import app.util.rx.IoMainSchedulers;
import app.base.BaseActivity;
import app.bookmarks.ui.CategoryMenuKt;
import app.bookmarks.ui.VariationUtilsKt;
import app.homepage.Navigator;
import app.settings.AppConfig;
import app.ui.module.VisibleModule;
import app.outfit.picker.VariationSelector;
import app.product.config.style.HorizontalAlignment;
import app.product.ProductRepository;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class VariationSelectorView extends FrameLayout implements VisibleModule {

    public ProductRepository productService;
    public BaseActivity baseActivity;
    public VariationSelector productVariationContext;
    /**
     * When non-null, this selector takes precedence over productVariationContext, because every
     * selector lookup in this class goes through getProductVariationContextWithOverride.
     */
    public VariationSelector productVariationContextOverride;
    /**
     * May be null; it is read only when a sold-out button is wired.
     */
    public AppConfig vennConfig;
    public Navigator router;

    /**
     * Null until setup runs, yet isOptionBased, setupButtons, refreshAvailability and the click
     * listeners all dereference it, so setup must come before any of them.
     */
    public ModuleConfig moduleConfig;

    /**
     * One entry per button added to horizontalLayout, in display order, and only appended to in
     * setupButtons. Lookups by variation id, option value or button scan it from the start and
     * take the first match.
     */
    public final List<ButtonWithMetadata> buttons = new ArrayList<>();

    /**
     * Pairs a button with what it selects. setupButtons stores either a variation with the option
     * value dropped, or an option value with the variation dropped, and the click handler routes
     * on whichever one is present.
     */
    public static final class ButtonWithMetadata {
        public final ProductVariationButton button;
        public final ProductVariationConfig variation;
        public final String optionValue;

        // bit 2 of defaultMask drops the variation, bit 4 drops the option value
        public ButtonWithMetadata(ProductVariationButton button, ProductVariationConfig variation/*= null*/, String optionValue/*= null*/, int defaultMask) {
            this.button = button;
            // Example: option mode passes mask 2, so (2 & 2) != 0 nulls the variation while (2 &
            // 4) == 0 keeps the option value; variation mode passes mask 4 and does the reverse.
            this.variation = (defaultMask & 2) != 0 ? null : variation;
            this.optionValue = (defaultMask & 4) != 0 ? null : optionValue;
        }

        /**
         * Compares button, variation and optionValue with Objects.equals, so two null fields count
         * as equal; hashCode uses the same three fields.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ButtonWithMetadata)) {
                return false;
            }
            ButtonWithMetadata that = (ButtonWithMetadata) other;
            if (!Objects.equals(button, that.button)) {
                return false;
            }
            if (!Objects.equals(variation, that.variation)) {
                return false;
            }
            if (!Objects.equals(optionValue, that.optionValue)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes (buttonHash * 31 + variationHash) * 31 + optionValueHash, using 0 for a
            // null field. button must be non-null or this throws NullPointerException.
            int result = button.hashCode() * 31;
            ProductVariationConfig variation = this.variation;
            result = (result + (variation == null ? 0 : variation.hashCode())) * 31;
            String optionValue = this.optionValue;
            return result + (optionValue != null ? optionValue.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("ButtonWithMetadata(button=").append(button).append(", variation=").append(variation)
                    .append(", optionValue=").append((Object) optionValue).append(')').toString();
        }
    }

    public VariationSelectorView(Context context, AttributeSet attributeSet /*= null*/,
                                 int defStyleAttr /*= 0*/, int defStyleRes /*= 0*/, int defaultMask) {
        // bits 4 and 8 of defaultMask reset the style arguments to 0; the attribute set is not passed on
        super(context, null, (defaultMask & 4) != 0 ? 0 : defStyleAttr, (defaultMask & 8) != 0 ? 0 : defStyleRes);
        // Inflates first so that rootLayout, horizontalLayout and horizontalScrollView exist for
        // the later findViewById calls.
        inflate(getContext(), R.layout.view_v_single_variation_selector, this);

        // Injection happens only when a component is found for this view. Otherwise the public
        // fields must be set through the setters before setup runs.
        AppComponent appComponent = CategoryMenuKt.getProductContext(this);
        if (appComponent != null) {
            appComponent.injectVariationSelector(this);
        }
    }

    /**
     * Builds the buttons synchronously, then starts two subscriptions. The first fetches the
     * product by id to add colour and image decoration. The second watches the selector's option
     * stream and reruns refreshAvailability on each emission. Both disposables go to the
     * activity's createDestroyDisposable.
     */
    private void setupWithProduct(Product product) {
        setupButtons(product);

        // The fetch runs on the IO scheduler and is observed on the main thread, since the
        // callback changes views. The mapper reduces each product to its variations.
        Observable<List<ProductVariationConfig>> variationsObservable = IoMainSchedulers.applyIoObserveMain(getProductService().getProductById(product.id)
                .map(ProductVariationsMapper.INSTANCE)
        );

        final Consumer<List<ProductVariationConfig>> onVariations = new Consumer<List<ProductVariationConfig>>() {
            @Override
            public void accept(List<ProductVariationConfig> products) {
                // For each fetched variation, a button is found by comparing its variation's id
                // against this variation's id, reading null when the button has no variation. The
                // first match wins.
                for (ProductVariationConfig variation : products) {

                /* Apply background color override */
                    MetafieldConfig colorConfig = null;

                    // Only the first metafield keyed "color" is used, and its value goes to the
                    // button unparsed.
                    for (MetafieldConfig metafield : variation.metafields) {
                        if (Objects.equals(metafield.key, "color")) {
                            colorConfig = metafield;
                            break;
                        }

                    }
                    String colorValue = colorConfig == null
                        ? null
                        : colorConfig.value;

                    // A variation without a colour value, or without a matching button, leaves the
                    // button's background unchanged.
                    if (colorValue != null) {
                        ButtonWithMetadata matchedButton = null;

                        for (ButtonWithMetadata entry : buttons) {
                            ProductVariationConfig variationConfig = entry.variation;
                            String variationId = variationConfig == null
                                ? null
                                : variationConfig.variationId;

                            if (Objects.equals(variationId, variation.variationId)) {
                                matchedButton = entry;
                                break;
                            }
                        }

                        if (matchedButton != null) {
                            matchedButton.button.setBackgroundColorOverride(colorValue);
                        }
                    }

                /* Apply image preview */
                    MetafieldConfig imageMetafield = null;

                    // Same lookup as for colour but with the "image" key; the value is given to
                    // the button as an image URL.
                    for (MetafieldConfig metafield : variation.metafields) {
                        if (Objects.equals(metafield.key, "image")) {
                            imageMetafield = metafield;
                            break;
                        }
                    }
                    String imageUrl = imageMetafield == null
                        ? null
                        : imageMetafield.value;

                    if (imageUrl != null) {
                        ButtonWithMetadata matchedButton = null;

                        for (ButtonWithMetadata entry : buttons) {
                            ProductVariationConfig variationConfig = entry.variation;
                            String variationId = variationConfig == null
                                ? null
                                : variationConfig.variationId;

                            if (Objects.equals(variationId, variation.variationId)) {
                                matchedButton = entry;
                                break;
                            }
                        }

                        if (matchedButton != null) {
                            ProductVariationButton button = matchedButton.button;

                            button.setImageUrl(imageUrl);
                        }
                    }
                }
            }
        };
        // Fetch failures are only logged, so the buttons keep their undecorated look.
        final Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                timber.log.Timber.e(it);
            }
        };
        // No-op completion and subscribe callbacks, shared by both subscriptions.
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer onSubscribe = Functions.emptyConsumer();

        Disposable variationsDisposable = variationsObservable.subscribe(
            onVariations, onError,
            onComplete, onSubscribe
        );
        // Hands the subscription to the activity's createDestroyDisposable, so its lifetime
        // follows that container rather than this view.
        SubscriptionHelper.addTo(variationsDisposable, "$this$addTo", getBaseActivity().createDestroyDisposable, "compositeDisposable", variationsDisposable);

        // getOtherOptionValue returns the name of the other option, as in refreshAvailability,
        // with empty used when it is null. Each emission of that option's stream reruns
        // refreshAvailability, so choosing a value of the other option updates this row.
        String selectedOptionName = getProductVariationContextWithOverride().getOtherOptionValue(moduleConfig.getAttributes().getOptionName());
        if (selectedOptionName == null) {
            selectedOptionName = "";
        }

        Disposable optionDisposable = IoMainSchedulers.applyIoObserveMain(getProductVariationContextWithOverride()
                    .observeOption(selectedOptionName)
                    ).subscribe(
            new Consumer<String>() {
                @Override
                public void accept(String s) {
                    refreshAvailability();
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable it) {
                    timber.log.Timber.e(it);
                }
            },
            onComplete, onSubscribe
        );
        SubscriptionHelper.addTo(optionDisposable, "$this$addTo", getBaseActivity().createDestroyDisposable, "compositeDisposable", optionDisposable);
    }

    /**
     * Fills horizontalLayout with one button per value of the configured option, or one per
     * variation when no option name is set. It wires the listeners, runs refreshAvailability, then
     * marks a preselected button. Buttons come from the selector's product, while the product
     * argument is used only for the single-variation check.
     */
    private void setupButtons(Product product) {
        // Hides the whole module and creates no buttons when the product has exactly one
        // variation, the Android config asks to hide single variations and
        // showSingleVariationOption is off. The buttons list then stays empty.
        boolean singleVariationHidden = product.variations.size() == 1 && moduleConfig.getAttributes().getAndroidAttributes().getHideSingleVariation() && !moduleConfig.getAttributes().getShowSingleVariationOption();
        if (singleVariationHidden) {
            FrameLayout rootLayout = (FrameLayout) this.findViewById(R.id.rootLayout);
            rootLayout.setVisibility(View.GONE);
            return;
        }

        if (isOptionBased()) {
            Product productContext = getProductVariationContextWithOverride().getProductContext().getProduct();

            // With no product in the selector, no buttons are built and the preselection below
            // finds nothing to select.
            if (productContext != null) {
                Integer buttonMarginConfig = moduleConfig.getAttributes().getButtonMargin();


                // Defaults to 8 dp on each side. A configured 4 gives 4 dp start and end margins,
                // converted to pixels, so adjacent buttons sit 8 dp apart.
                int buttonMargin = 8;
                if (buttonMarginConfig != null) {
                    buttonMargin = buttonMarginConfig;
                }

                OptionConfig optionConfig = null;
                // Takes the first option whose name equals the module's option name; its values
                // become the buttons, in order.
                for (OptionConfig config: productContext.options) {
                        if (Objects.equals(config.name, moduleConfig.getAttributes().getOptionName())) {
                            optionConfig = config;
                            break;
                        }
                }

                OptionConfig optionConfig2 = optionConfig;
                // When no option matches, a locally constructed OptionConfig is used, so the loop
                // reads its values instead of dereferencing null.
                if (optionConfig2 == null) {
                    optionConfig2 = new OptionConfig(null, null, null, 7, null);
                }

                for (String option : optionConfig2.values) {
                    Context context = getContext();
                    final ProductVariationButton button = new ProductVariationButton(context,
                                                                         null,
                                                                         0,
                                                                         0, 14
                    );
                    // Mask 2 keeps only the option value, so a click on this button goes to
                    // setOptionValue rather than the primary selection.
                    ButtonWithMetadata runtimeButtonWithMetadata = new ButtonWithMetadata(button,
                                                                                          null, option, 2
                    );
                    this.buttons.add(runtimeButtonWithMetadata);

                    LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(-2, -2);
                    buttonLayoutParams.setMarginStart(DimensionUtils.dpToPx(buttonMargin));
                    buttonLayoutParams.setMarginEnd(DimensionUtils.dpToPx(buttonMargin));
                    button.setup(this.moduleConfig);

                    button.setTitle(option);
                    // Each button starts with the in-stock listener; refreshAvailability after the
                    // loop replaces it on buttons found to be sold out.
                    setButtonClickListener(button, false);
                    ((LinearLayout) findViewById(R.id.horizontalLayout)).addView(button, buttonLayoutParams);
                }

                // Runs once every button exists, because it iterates the whole list.
                refreshAvailability();
            }
        } else  {
            Product productContext = getProductVariationContextWithOverride().getProductContext().getProduct();
            if (productContext != null) {

                Integer buttonMarginConfig = moduleConfig.getAttributes().getButtonMargin();
                int buttonMargin = 8;
                if (buttonMarginConfig != null) {
                    buttonMargin = buttonMarginConfig;
                }

                // One button per variation, titled by variationName; mask 4 keeps the variation
                // and drops the option value.
                for (final ProductVariationConfig variation : productContext.variations) {
                    Context context = getContext();
                    final ProductVariationButton button = new ProductVariationButton(context,
                                                                         null,
                                                                         0,
                                                                         0, 14
                    );
                    ButtonWithMetadata runtimeButtonWithMetadata = new ButtonWithMetadata(button, variation,
                            null, 4);

                    buttons.add(runtimeButtonWithMetadata);

                    LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(-2, -2);
                    buttonLayoutParams.setMarginStart(DimensionUtils.dpToPx(buttonMargin));
                    buttonLayoutParams.setMarginEnd(DimensionUtils.dpToPx(buttonMargin));
                    button.setup(this.moduleConfig);

                    button.setTitle(variation.variationName);
                    setButtonClickListener(button, false);
                    ((LinearLayout) this.findViewById(R.id.horizontalLayout)).addView(button, buttonLayoutParams);
                }

                refreshAvailability();
            }
        }

        // Preselection runs after the buttons exist. A missing or empty preselected value only
        // logs and leaves nothing selected.
        AndroidAttributesConfig androidAttributes = this.moduleConfig.getAttributes().getAndroidAttributes();
        String preselectedVariation = androidAttributes == null
            ? null
            : androidAttributes.getPreselectedVariationValue();

        if (preselectedVariation == null || preselectedVariation.length() == 0) {
            Object[] emptyObjectArr = new Object[0];
            timber.log.Timber.d("No variation preselected", emptyObjectArr);
            return;

        } else {
            Object[] noLogObjectArr = new Object[0];
            timber.log.Timber.d("Variation preselected " + preselectedVariation, noLogObjectArr);
            ButtonWithMetadata matchedButton = null;

            // In option mode the preselected value is read as a variation id and resolved to that
            // variation's value for this module's option, and the button with that value is
            // selected. Example: preselecting a variation whose "Size" value is "M" selects the
            // "M" button in a module showing "Size".
            if (isOptionBased()) {
                Product productContextEntry2 = getProductVariationContextWithOverride().getProductContext().getProduct();
                ProductVariationConfig foundVariation = null;

                if (productContextEntry2 != null) {
                    Iterable<ProductVariationConfig> variations = productContextEntry2.variations;

                    if (variations != null) {
                        for (ProductVariationConfig variationNode : variations) {
                            if (Objects.equals(variationNode.variationId, preselectedVariation)) {
                                foundVariation = variationNode;
                                break;
                            }
                        }
                    }
                }

                String optionValueFromPreselectedVariation;

                if (foundVariation != null) {
                    OptionValueConfig optionValueConfig = VariationUtilsKt.findOptionValue(foundVariation, this.moduleConfig.getAttributes().getOptionName());
                    optionValueFromPreselectedVariation = null;

                    if (optionValueConfig != null) {
                        optionValueFromPreselectedVariation = optionValueConfig.value;
                    }
                } else {
                    // With no matching variation the value is null, and the loop below then
                    // matches only a button whose optionValue is null.
                    optionValueFromPreselectedVariation = null;
                }

                for (ButtonWithMetadata node : this.buttons) {
                    if (Objects.equals(node.optionValue, optionValueFromPreselectedVariation)) {
                        matchedButton = node;
                        break;
                    }
                }

                if (matchedButton == null) {
                    return;
                }
            } else {
                // In variation mode the preselected value is compared directly with each button's
                // variation id.
                for (ButtonWithMetadata button : this.buttons) {
                    ProductVariationConfig buttonVariation = button.variation;
                    String buttonVariationId = buttonVariation == null
                        ? null
                        : buttonVariation.variationId;

                    if (Objects.equals(buttonVariationId, preselectedVariation)) {
                        matchedButton = button;
                        break;
                    }
                }
                if (matchedButton == null) {
                    return;
                }
            }

            // Only the button's look changes; unlike a click, the selector is not told.
            matchedButton.button.setIsSelected(true);
            return;
        }
    }

    /**
     * Installs the handler that toggles a button and writes the choice into the selector. A
     * sold-out button gets it only when the Android config allows out-of-stock selection.
     * Otherwise its listener is cleared and may be replaced by the restock action. It is called
     * when a button is created and again on every availability refresh, and each call replaces the
     * previous listener.
     */
    public final void setButtonClickListener(final ProductVariationButton button, boolean isOutOfStock) {
        boolean allowSelectingOutOfStock = this.moduleConfig.getAttributes().getAndroidAttributes().getAllowOutOfStockSelection();

        if (!isOutOfStock || allowSelectingOutOfStock) {
            button.setOnClickListener( new OnClickListener() {
                @Override public final void onClick(View view) {

                        ButtonWithMetadata entry = null;

                        // Finds this button's metadata by equals on the button. The filtered copy
                        // below holds every other entry, and those are deselected after the
                        // selector is updated.
                        for (ButtonWithMetadata candidate : VariationSelectorView.this.buttons) {
                            if (Objects.equals(candidate.button, button)) {
                                entry = candidate;
                                break;
                            }
                        }

                        Iterable itemList = VariationSelectorView.this.buttons;
                        ProductVariationButton buttonReference = button;
                        ArrayList filteredDestination = new ArrayList();


                        for (Object item : itemList) {
                            ButtonWithMetadata candidate = (ButtonWithMetadata)item;
                            if (!Objects.equals(candidate.button, buttonReference)) {
                                filteredDestination.add(item);
                            }
                        }

                        List<ButtonWithMetadata>  otherButtonsWithMetadata = (List<ButtonWithMetadata>) filteredDestination;
                        // Toggle: clicking the selected button deselects it.
                        boolean newIsSelectedState = !button.isSelected;
                        button.setIsSelected(newIsSelectedState);
                        ProductVariationConfig variationConfig = null;
                        String optionValue = null;

                        if (entry != null) {
                            variationConfig = entry.variation;
                            optionValue = entry.optionValue;
                        }

                        // A variation button publishes its variation id to the selector's primary
                        // selection, or an empty string when it is deselected.
                        if (variationConfig != null) {
                            VariationSelector variationSelector = VariationSelectorView.this.contextOf(VariationSelectorView.this);
                            String variationId;
                            if (newIsSelectedState) {
                                variationId = variationConfig.variationId;
                            } else {
                                variationId = "";
                            }

                            variationSelector.getPrimarySelection()
                                .accept(variationId);
                        } else {
                            // An option button sets this module's option to its value, or to empty
                            // when deselected. refreshAvailability treats an empty value of the
                            // other option as no choice.
                            if (optionValue != null) {
                                String optionName = VariationSelectorView.this.moduleConfig
                                                    .getAttributes()
                                                    .getOptionName();

                                VariationSelector variationSelector = VariationSelectorView.this.contextOf(VariationSelectorView.this);
                                String value;
                                if (newIsSelectedState) {
                                    value = optionValue;
                                } else {
                                    value = "";
                                }

                                variationSelector.setOptionValue(optionName, value);
                            } else {
                                Object[] noArgs = new Object[0];
                                timber.log.Timber.e("Button doesn't have variation or option", noArgs);
                            }
                        }

                        // Keeps a single selection: every other button is cleared visually,
                        // whether this click selected or deselected.
                        for (ButtonWithMetadata button : otherButtonsWithMetadata) {
                            button.button.setIsSelected(false);
                        }
                }
            });
        } else {
            // Cleared first so a sold-out button never keeps an earlier selecting listener, even
            // when no restock action is added.
            button.setOnClickListener(null);
            // With restock notifications on, a sold-out button opens the sheet that asks for one.
            final Product product = contextOf(this).productContext.product;
            // The restock action needs restock notifications on in the app info and a product in
            // the selector; otherwise the sold-out button does nothing on click.
            if (this.vennConfig != null && this.vennConfig.getInfo().restockNotifications && product != null) {
                button.setOnClickListener(view -> this.router.openRestockNotification(product.id));
            }
        }
    }

    /**
     * A non-empty option name selects option mode and an empty one means one button per variation;
     * getOptionName must not return null.
     */
    public final boolean isOptionBased() {
        return this.moduleConfig.getAttributes().getOptionName().length() > 0;
    }


    /**
     * Recomputes which buttons are sold out and reinstalls their listeners. In variation mode a
     * button is sold out when its variation's quantity is zero or below. In option mode a button
     * is sold out when no in-stock variation carries the button's value, together with the other
     * option's chosen value when one is chosen.
     */
    public final void refreshAvailability() {
        if (!isOptionBased()) {
            for (final ButtonWithMetadata button : this.buttons) {
                ProductVariationConfig variation = button.variation;
                if (variation == null) {
                    return;
                }
                // Example: a quantity of 0 or -1 marks the button sold out, while 1 keeps it
                // available.
                boolean isOutOfStock = variation.quantity <= 0;
                button.button.setIsOutOfStock(isOutOfStock);
                setButtonClickListener(button.button, isOutOfStock);
            }

            return;
        }

        Product productContext = getProductVariationContextWithOverride().getProductContext().getProduct();
        if (productContext == null) {
            return;
        }

        String optionName = this.moduleConfig.getAttributes().getOptionName();

        // This returns the name of the other option, defaulting to empty. That option's current
        // value decides whether availability is also filtered by it.
        String otherOptionName = getProductVariationContextWithOverride().getOtherOptionValue(optionName);
        if (otherOptionName == null) {
            otherOptionName = "";
        }
        // selectedSecondOption is this module's current value and selectedFirstOption is the other
        // option's. selectedFirstOption must be non-null, since its length is read.
        String selectedSecondOption = getProductVariationContextWithOverride().getOptionValue(optionName);
        String selectedFirstOption = getProductVariationContextWithOverride().getOptionValue(otherOptionName);

        for (ButtonWithMetadata button : this.buttons) {
            ArrayList matchingVariations;

            // No other option is chosen, so the button is available if any variation with the
            // button's value has a quantity above zero.
            if (selectedFirstOption.length() == 0) {
                matchingVariations = new ArrayList();

                Iterable<ProductVariationConfig> variations = productContext.variations;

                for (Object variation : variations) {
                    final ProductVariationConfig castedVariation = (ProductVariationConfig)variation;

                    OptionValueConfig optionValue = VariationUtilsKt.findOptionValue((ProductVariationConfig)castedVariation, optionName);
                    String optionValues = null;
                    if (optionValue != null) {
                        optionValues = optionValue.value;
                    }

                    if (Objects.equals(optionValues, button.optionValue) && castedVariation.quantity > 0) {
                        matchingVariations.add(variation);
                    }
                }
            } else {
                // Another option is chosen: keep variations matching that choice, then those in
                // stock, then those whose value of this option equals this button's value.
                Iterable<ProductVariationConfig> variations = productContext.variations;
                ArrayList phase1Matches = new ArrayList();

                for (Object variation : variations) {
                    final ProductVariationConfig castedVariation = (ProductVariationConfig)variation;

                    OptionValueConfig optionValue = VariationUtilsKt.findOptionValue((ProductVariationConfig)castedVariation, otherOptionName);
                    String optionValues = null;
                    if (optionValue != null) {
                        optionValues = optionValue.value;
                    }

                    if (Objects.equals(optionValues, selectedFirstOption)) {
                        phase1Matches.add(variation);
                    }
                }

                // Filter out of stock items
                ArrayList phase2Matches = new ArrayList();

                for (Object variation : (Iterable)phase1Matches) {
                    final ProductVariationConfig castedVariation = (ProductVariationConfig)variation;
                    if (castedVariation.quantity > 0) {
                        phase2Matches.add(variation);
                    }
                }

                // Keep variations whose value of this option matches this button
                matchingVariations= new ArrayList();

                // Example: with the other option set to "Red", variations Red/S with quantity 2
                // and Red/M with quantity 0 leave only Red/S after phase 2, so "S" stays available
                // and "M" is marked sold out.
                for (Object variation : (Iterable)phase2Matches) {
                    final ProductVariationConfig castedVariation = (ProductVariationConfig)variation;

                    if (Objects.equals(VariationUtilsKt.findOptionValue(castedVariation, optionName) == null
                                            ? null
                                            : VariationUtilsKt.findOptionValue(castedVariation, optionName).value, button.optionValue)) {
                        matchingVariations.add(variation);
                    }
                }
            }


            // An empty match list means sold out, and the listener is swapped to match.
            boolean isOutOfStock = matchingVariations.isEmpty();
            button.button.setIsOutOfStock(isOutOfStock);
            setButtonClickListener(button.button, isOutOfStock);

            // If a sold-out button holds this module's current value, that value is cleared in the
            // selector and on the button, so choosing the other option cannot leave an unavailable
            // combination selected.
            boolean isSelected = Objects.equals(selectedSecondOption, button.optionValue);

            if (isOutOfStock && isSelected) {
                getProductVariationContextWithOverride().setOptionValue(optionName, "");
                button.button.setIsSelected(false);
            }
        }
    }


    @Override
    public void setup(ModuleConfig config) {
        moduleConfig = config;

        Number height = config.getHeight();
        if (height != null) {
            LinearLayout horizontalLayout = (LinearLayout) this.findViewById(R.id.horizontalLayout);
            // The configured height is in dp and applies to the inner row, not to this view.
            ViewUtilsKt.setHeight(horizontalLayout, DimensionUtils.dpToPx(height.intValue()));
        }

        HorizontalAlignment horizontalAlignment = config.getAttributes().getHorizontalAlignment();
        if (horizontalAlignment != null) {
            // Any configured alignment replaces the scroll view's layout params with wrap-content
            // ones; an unlisted value keeps the default gravity.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            switch (horizontalAlignment) {
                case left:
                    layoutParams.gravity = Gravity.START;
                    break;
                case right:
                    layoutParams.gravity = Gravity.END;
                    break;
                case center:
                    layoutParams.gravity = Gravity.CENTER;
                    break;
                default:
                    break;
            }

            ((HorizontalScrollView) this.findViewById(R.id.horizontalScrollView)).setLayoutParams(layoutParams);
        }

        Product product = getProductVariationContextWithOverride().getProductContext().getProduct();
        if (product != null) {
            setupWithProduct(product);
        }
    }

    /**
     * Used by the click handlers to reach the selector with the override applied.
     */
    public static final VariationSelector contextOf(VariationSelectorView view) {
        return view.getProductVariationContextWithOverride();
    }

    private VariationSelector getProductVariationContextWithOverride() {
        VariationSelector productVariationContextOverride = this.productVariationContextOverride;
        if (productVariationContextOverride == null) {
            productVariationContextOverride = this.getProductVariationContext();
        }
        return productVariationContextOverride;
    }

    @Override
    public void onVisible() {
        // Visibility callbacks only log through the shared VisibleModule logger.
        VisibleModule.visibilityLogger.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.visibilityLogger.logHidden(this);
    }

    public final BaseActivity getBaseActivity() {
        return this.baseActivity;
    }

    public final ProductRepository getProductService() {
        return this.productService;
    }

    public final VariationSelector getProductVariationContext() {
        return this.productVariationContext;
    }

    public final VariationSelector getProductVariationContextOverride() {
        return this.productVariationContextOverride;
    }

    public final void setBaseActivity( BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public final void setProductService( ProductRepository productRepository) {
        this.productService = productRepository;
    }

    public final void setProductVariationContext( VariationSelector variationSelector) {
        this.productVariationContext = variationSelector;
    }

    public final void setProductVariationContextOverride( VariationSelector variationSelector) {
        this.productVariationContextOverride = variationSelector;
    }
}
