/*
 * Shows one colour option of a product as a row of tappable swatches and keeps their selected and
 * out-of-stock states in step with a shared VariationSelector. Injection fills the holder,
 * selector, repository and activity fields. setup then stores the module config, finds the name of
 * the paired option through the selector, and looks up the product option whose name matches the
 * configured option name. From that option it builds the swatches, marking the colour of a
 * preselected variation when one is configured. It then subscribes to changes of the paired
 * option, which rerun the availability check, and to later changes of this option, which update
 * the colour-name label. setup must run after injection, because every dependency getter throws
 * while its field is unset.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.bookmarks.ui.CategoryMenuKt;
import app.bookmarks.ui.VariationUtilsKt;
import app.di.SubscriptionHelper;
import app.di2.AppComponent;
import app.outfit.picker.ProductHolder;
import app.outfit.picker.VariationSelector;
import app.product.ProductRepository2;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import app.util.rx.IoMainSchedulers;

import com.lebs.android.R;
import com.dorravex.model.OptionConfig;
import com.dorravex.model.Product;
import com.dorravex.model.config.AndroidAttributesConfig;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.OptionValueConfig;
import com.dorravex.model.config.ProductVariationConfig;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ColourPickerView extends FrameLayout implements VisibleModule {
   /**
    * Swatches created in setupForColorOptions, in the order of the option's values. The
    * preselection lookup and updateAvailability both walk this list, and nothing ever removes
    * entries from it.
    */
   public final List<ColourOptionView> options = new ArrayList<>();
   public BaseActivity baseActivity;
   public ModuleConfig moduleConfig;
   /**
    * Name of the option this picker edits, copied from the module attributes in setup.
    */
   public String optionName;
   /**
    * Name of the paired option as reported by the selector. setup replaces a null from the
    * selector with the empty string.
    */
   public String otherOptionName;
   public ProductHolder productContext;
   public VariationSelector productVariationContext;
   public ProductRepository2 productsService;

   // Bits 4 and 8 of defaultsMask replace defStyleAttr and defStyleRes with 0.
   public ColourPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
      super(context, (AttributeSet)null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
      Intrinsics.checkNotNullParameter(context, "context");
      View.inflate(this.getContext(), R.layout.view_v_colour_picker, this);
      // The layout is inflated before injection. Injection runs only when a component is found for
      // this view; otherwise the injected fields stay unset and their getters throw on first use.
      AppComponent component = CategoryMenuKt.getProductContext((View)this);
      if (component != null) {
         component.injectColourPicker(this);
      }
   }

   /**
    * Null and empty names both show a dash. This happens, for example, when the preselected
    * variation id matches nothing and setupButtons passes null here.
    */
   private final void setSelectedColorName(String name) {
      timber.log.Timber.d("Setting color name to " + name, new Object[0]);
      TextView textView = (TextView)this.findViewById(R.id.selectedColorNameTextView);
      CharSequence text;
      if (name == null || name.length() == 0) {
         text = "-";
      } else {
         text = name;
      }

      textView.setText(text);
   }

   /**
    * Swatches are built only when the option has more than one value; a null option, or one with
    * fewer than two values, hides the whole root layout. A non-empty preselectedVariationValue is
    * treated as a variation id. The matching variation's value for this option selects a swatch
    * and becomes the label. When no variation has that id, or the variation lacks this option,
    * value becomes null, no swatch is selected and the label shows a dash.
    */
   private final void setupButtons(OptionConfig config) {
      ColourOptionView selectedView = null;
      boolean noPreselection = false;
      if (config != null && config.values.size() > 1) {
         this.setupForColorOptions(config);
         ModuleConfig moduleConfig = this.moduleConfig;
         String value = null;
         if (moduleConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moduleConfig");
         }

         // A missing androidAttributes block counts the same as an empty preselection, so no
         // swatch is selected and the label keeps its layout text.
         AndroidAttributesConfig androidAttributes = moduleConfig.attributes.androidAttributes;
         if (androidAttributes != null) {
            value = androidAttributes.preselectedVariationValue;
         }

         if (value == null || value.length() == 0) {
            noPreselection = true;
         }

         if (!noPreselection) {
            timber.log.Timber.d("Variation preselected " + value, new Object[0]);
            Product product = this.getProductContext().product;
            ProductVariationConfig variation = null;
            if (product != null && product.variations != null) {
               Iterator<ProductVariationConfig> variationIterator = product.variations.iterator();

               while(variationIterator.hasNext()) {
                  ProductVariationConfig candidate = variationIterator.next();
                  if (Intrinsics.areEqual(candidate.variationId, value)) {
                     variation = candidate;
                     break;
                  }
               }
            }

            if (variation != null) {
               moduleConfig = this.moduleConfig;
               if (moduleConfig == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("moduleConfig");
               }

               // Reads this variation's value for the picker's option. For example, a variation
               // whose colour option is "Red" makes "Red" the value to select.
               OptionValueConfig optionValue = VariationUtilsKt.findOptionValue(variation, moduleConfig.attributes.optionName);
               if (optionValue != null) {
                  value = optionValue.value;
               } else {
                  value = null;
               }
            } else {
               value = null;
            }

            // Values are compared by equality and the first equal swatch is chosen. Swatch values
            // are never null, so a null value here selects nothing.
            Iterator<ColourOptionView> optionIterator = this.options.iterator();

            while(optionIterator.hasNext()) {
               ColourOptionView optionView = optionIterator.next();
               if (Intrinsics.areEqual(optionView.getValue(), value)) {
                  selectedView = optionView;
                  break;
               }
            }

            if (selectedView != null) {
               selectedView.setIsSelected(true);
            }

            this.setSelectedColorName(value);
         } else {
            timber.log.Timber.d("No variation preselected", new Object[0]);
         }
      } else {
         LinearLayout rootLayout = (LinearLayout)this.findViewById(R.id.rootLayout);
         Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout");
         rootLayout.setVisibility(View.GONE);
      }

   }

   /**
    * Creates one swatch per option value and adds it to the horizontal layout. Each swatch is
    * sized square from moduleConfig.height (40 when height is null) and converted with
    * DimensionUtils.toPixels, with 4 converted on each side as margins. Three drawables are made
    * from the value's hex code, for the selected, default and out-of-stock states. Availability is
    * computed once at the end, so each swatch starts with its stock state and click listener
    * already set.
    */
   private final void setupForColorOptions(OptionConfig config) {
      ModuleConfig moduleConfig = this.moduleConfig;
      if (moduleConfig == null) {
         Intrinsics.throwUninitializedPropertyAccessException("moduleConfig");
      }

      Integer height = moduleConfig.height;
      int size;
      if (height == null) {
         size = 40;
      } else {
         size = height;
      }

      for (String value : config.values) {
         // indexOf returns the first equal position, so a repeated value takes the hex code of its
         // first occurrence. getOrNull yields a null hex code when hexCodes is shorter than
         // values.
         int index = config.values.indexOf(value);
         String hexCode = kotlin.collections.CollectionsKt.getOrNull(config.hexCodes, index);
         Context context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         ColourOptionView optionView = new ColourOptionView(context, (AttributeSet)null, 0, 0, 14);
         ModuleConfig currentConfig = this.moduleConfig;
         if (currentConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moduleConfig");
         }

         Intrinsics.checkNotNullParameter(value, "value");
         optionView.value = value;
         ((ImageView)optionView.findViewById(R.id.buttonView)).setClipToOutline(true);
         AttributesConfig attributes = currentConfig.attributes;
         Float selectedBorderWidth = attributes.selectedBorderWidth;
         ColorConfig selectedBorderColor = attributes.selectedBorderColor;
         optionView.selectedDrawable = optionView.createDrawable(hexCode, selectedBorderWidth, selectedBorderColor == null ? null : selectedBorderColor.color, 255);
         Float borderWidth = attributes.borderWidth;
         ColorConfig borderColor = attributes.borderColor;
         optionView.defaultDrawable = optionView.createDrawable(hexCode, borderWidth, borderColor == null ? null : borderColor.color, 255);
         Float outOfStockBorderWidth = attributes.borderWidth;
         ColorConfig outOfStockBorderColor = attributes.borderColor;
         optionView.outOfStockDrawable = optionView.createDrawable(hexCode, outOfStockBorderWidth, outOfStockBorderColor == null ? null : outOfStockBorderColor.color, 100);
         // Every swatch starts unselected and clickable. The updateAvailability call at the end of
         // this method may remove the listener again.
         optionView.setIsSelected(false);
         optionView.setOnClickListener(new VariationOptionClickListener(this, optionView));
         this.options.add(optionView);
         int width = DimensionUtils.toPixels(size);
         int buttonHeight = DimensionUtils.toPixels(size);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, buttonHeight);
         params.setMarginStart(DimensionUtils.toPixels(4));
         params.setMarginEnd(DimensionUtils.toPixels(4));
         ((LinearLayout)this.findViewById(R.id.horizontalLayout)).addView((View)optionView, params);
      }

      this.updateAvailability();
   }

   /**
    * Static entry point used by the option-change subscription in setup to reach the private label
    * setter.
    */
   public static final void updateColorName(ColourPickerView view, String name) {
      view.setSelectedColorName(name);
   }

   /**
    * When the other option is unset (empty string), a colour counts as available if any variation
    * has it, whatever its quantity. When it is set, only variations whose other option equals it and
    * whose quantity is above zero count. getOptionValue must not return null for the other option,
    * since its length is read.
    */
   public final void updateAvailability() {
      Product product = this.getProductContext().product;
      // Nothing changes until the holder has a product; swatches keep whatever state they already
      // had.
      if (product != null) {
         VariationSelector variationContext = this.getProductVariationContext();
         String otherOptionName = this.otherOptionName;
         if (otherOptionName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("otherOptionName");
         }

         String otherValue = variationContext.getOptionValue(otherOptionName);
         variationContext = this.getProductVariationContext();
         String optionName = this.optionName;
         if (optionName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optionName");
         }

         String selectedValue = variationContext.getOptionValue(optionName);

         // Each swatch is judged by its own list of matching variations. An empty list marks the
         // swatch out of stock and removes its click listener, while a non-empty list sets a new
         // listener.
         for (ColourOptionView optionView : this.options) {
            List<ProductVariationConfig> matching;
            // Example: with the other option at "M", variations Red/M with quantity 0 and Red/L
            // with quantity 3 leave Red with no match. Red/L is filtered out by the other-option
            // check, and Red/M by its quantity. Red is therefore out of stock even though Red/L
            // has stock.
            if (otherValue.length() == 0) {
               matching = new ArrayList<>();

               for (ProductVariationConfig variation : product.variations) {
                  ModuleConfig moduleConfig = this.moduleConfig;
                  if (moduleConfig == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("moduleConfig");
                  }

                  OptionValueConfig optionValue = VariationUtilsKt.findOptionValue(variation, moduleConfig.attributes.optionName);
                  String value;
                  if (optionValue != null) {
                     value = optionValue.value;
                  } else {
                     value = null;
                  }

                  if (Intrinsics.areEqual(value, optionView.getValue())) {
                     matching.add(variation);
                  }
               }
            } else {
               List<ProductVariationConfig> withOtherValue = new ArrayList<>();

               for (ProductVariationConfig variation : product.variations) {
                  OptionValueConfig otherOption = VariationUtilsKt.findOptionValue(variation, otherOptionName);
                  String value;
                  if (otherOption != null) {
                     value = otherOption.value;
                  } else {
                     value = null;
                  }

                  if (Intrinsics.areEqual(value, otherValue)) {
                     withOtherValue.add(variation);
                  }
               }

               List<ProductVariationConfig> inStock = new ArrayList<>();

               for (ProductVariationConfig variation : withOtherValue) {
                  if (variation.quantity > 0) {
                     inStock.add(variation);
                  }
               }

               matching = new ArrayList<>();

               for (ProductVariationConfig variation : inStock) {
                  ModuleConfig moduleConfig = this.moduleConfig;
                  if (moduleConfig == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("moduleConfig");
                  }

                  OptionValueConfig optionValue = VariationUtilsKt.findOptionValue(variation, moduleConfig.attributes.optionName);
                  String value;
                  if (optionValue != null) {
                     value = optionValue.value;
                  } else {
                     value = null;
                  }

                  if (Intrinsics.areEqual(value, optionView.getValue())) {
                     matching.add(variation);
                  }
               }
            }

            boolean outOfStock = matching.isEmpty();
            optionView.setIsOutOfStock(outOfStock);
            optionView.setOnClickListener(outOfStock ? null : new VariationOptionClickListener(this, optionView));
            boolean isSelected = Intrinsics.areEqual(selectedValue, optionView.getValue());
            // An out-of-stock swatch that is the current selection is deselected, and the
            // selector's value for this option is reset to the empty string. After this, the
            // selector no longer holds a colour that has no stock under the current other-option
            // value.
            if (outOfStock && isSelected) {
               VariationSelector selector = this.getProductVariationContext();
               String currentOptionName = this.optionName;
               if (currentOptionName == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("optionName");
               }

               selector.setOptionValue(currentOptionName, "");
               optionView.setIsSelected(false);
            }
         }
      }
   }

   /**
    * This getter and the three below it throw when their field has not been set by injection or by
    * its setter.
    */
   public final BaseActivity getBaseActivity() {
      BaseActivity activity = this.baseActivity;
      if (activity == null) {
         Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
      }

      return activity;
   }

   public final ProductHolder getProductContext() {
      ProductHolder holder = this.productContext;
      if (holder == null) {
         Intrinsics.throwUninitializedPropertyAccessException("productContext");
      }

      return holder;
   }

   public final VariationSelector getProductVariationContext() {
      VariationSelector selector = this.productVariationContext;
      if (selector == null) {
         Intrinsics.throwUninitializedPropertyAccessException("productVariationContext");
      }

      return selector;
   }

   public final ProductRepository2 getProductsService() {
      ProductRepository2 service = this.productsService;
      if (service == null) {
         Intrinsics.throwUninitializedPropertyAccessException("productsService");
      }

      return service;
   }

   /**
    * Visibility changes are only logged here; the swatches and stock states are not refreshed.
    */
   @Override
   public void onHidden() {
      VisibleModule.VisibilityLogger.logHidden(this);
   }

   @Override
   public void onVisible() {
      VisibleModule.VisibilityLogger.logVisible(this);
   }

   public final void setBaseActivity(BaseActivity baseActivity) {
      Intrinsics.checkNotNullParameter(baseActivity, "<set-?>");
      this.baseActivity = baseActivity;
   }

   public final void setProductContext(ProductHolder productContext) {
      Intrinsics.checkNotNullParameter(productContext, "<set-?>");
      this.productContext = productContext;
   }

   public final void setProductVariationContext(VariationSelector productVariationContext) {
      Intrinsics.checkNotNullParameter(productVariationContext, "<set-?>");
      this.productVariationContext = productVariationContext;
   }

   public final void setProductsService(ProductRepository2 productsService) {
      Intrinsics.checkNotNullParameter(productsService, "<set-?>");
      this.productsService = productsService;
   }

   /**
    * Intended to run once per view. Each call appends new swatches to the options list and the
    * layout, and adds two more subscriptions, without clearing earlier ones.
    */
   @Override
   public void setup(ModuleConfig moduleConfig) {
      Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
      this.moduleConfig = moduleConfig;
      this.optionName = moduleConfig.attributes.optionName;
      VariationSelector variationContext = this.getProductVariationContext();
      String optionName = this.optionName;
      if (optionName == null) {
         Intrinsics.throwUninitializedPropertyAccessException("optionName");
      }

      // Called with this option's name; the result is used below as the name of the paired option
      // whose changes are observed.
      String otherOption = variationContext.getOtherOptionValue(optionName);
      this.otherOptionName = otherOption == null ? "" : otherOption;
      // A configured height sets the row's height here, and setupForColorOptions uses the same
      // number to size each swatch.
      Number height = moduleConfig.height;
      if (height != null) {
         int heightValue = height.intValue();
         LinearLayout horizontalLayout = (LinearLayout)this.findViewById(R.id.horizontalLayout);
         Intrinsics.checkNotNullExpressionValue(horizontalLayout, "horizontalLayout");
         ViewUtilsKt.setHeight((View)horizontalLayout, DimensionUtils.toPixels(heightValue));
      }

      Product product = this.getProductContext().product;
      if (product != null) {
         Iterator<OptionConfig> optionIterator = product.options.iterator();
         OptionConfig option;

         // Finds the first product option whose name equals the configured option name. When none
         // matches, option stays null and setupButtons hides the picker.
         while(true) {
            if (!optionIterator.hasNext()) {
               option = null;
               break;
            }

            option = optionIterator.next();
            if (Intrinsics.areEqual(option.name, moduleConfig.attributes.optionName)) {
               break;
            }
         }

         // Swatches are built before subscribing, because each emission of the paired option
         // reruns updateAvailability over the options list.
         this.setupButtons(option);
         variationContext = this.getProductVariationContext();
         String otherOptionName = this.otherOptionName;
         if (otherOptionName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("otherOptionName");
         }

         // distinctUntilChanged drops repeated equal values, so availability reruns only when the
         // paired option's value actually differs from the last one seen.
         io.reactivex.Observable otherOptionChanges = IoMainSchedulers.applyIoObserveMain(variationContext.observeOption(otherOptionName).distinctUntilChanged());
         io.reactivex.functions.Consumer onOtherOptionChanged = new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
               ColourPickerView.this.updateAvailability();
            }
         };
         io.reactivex.functions.Consumer<Throwable> onError = timber.log.Timber::e;
         io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
         io.reactivex.functions.Consumer onSubscribe = io.reactivex.internal.functions.Functions.emptyConsumer();
         io.reactivex.disposables.Disposable disposable = otherOptionChanges.subscribe(onOtherOptionChanged, onError, onComplete, onSubscribe);
         // The subscription joins the activity's createDestroyDisposable composite, so it lasts
         // until that composite is cleared or disposed.
         io.reactivex.disposables.CompositeDisposable disposables = this.getBaseActivity().createDestroyDisposable;
         Intrinsics.checkParameterIsNotNull(disposable, "$this$addTo");
         Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");
         disposables.add(disposable);
         variationContext = this.getProductVariationContext();
         optionName = this.optionName;
         if (optionName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optionName");
         }

         io.reactivex.Observable optionChanges = variationContext.observeOption(optionName);
         Objects.requireNonNull(optionChanges);
         // skip(1) drops the first emission, so only later changes of this option rewrite the
         // label. The name set by setupButtons stays in place until then.
         disposable = IoMainSchedulers.applyIoObserveMain(optionChanges.skip(1L).distinctUntilChanged()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
               ColourPickerView.updateColorName(ColourPickerView.this, (String)value);
            }
         }, (io.reactivex.functions.Consumer<Throwable>) timber.log.Timber::e, onComplete, onSubscribe);
         SubscriptionHelper.addTo(disposable, "$this$addTo", this.getBaseActivity().createDestroyDisposable, "compositeDisposable", disposable);
      }

   }
}
