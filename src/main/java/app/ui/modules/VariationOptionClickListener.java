/*
 * Click handler for one colour option in a ColourPickerView, making the options act as a single
 * choice that can be cleared. It walks the container's options, flips the clicked one and clears
 * the rest. It then records the choice in the container's VariationSelector under the container's
 * optionName.
 */
package app.ui.modules;

import android.view.View;

import app.outfit.picker.VariationSelector;
import java.util.Objects;

public final class VariationOptionClickListener implements View.OnClickListener {
  public final ColourOptionView option;
  public final ColourPickerView variationContainer;

  // Toggles the clicked option and deselects all others
  @Override
  public final void onClick(View view) {
    int i = 0;
    // The size is read once; the size > 0 check makes an empty list a no-op.
    int size = variationContainer.options.size();
    if (size > 0) {
      while (true) {
        int index = i + 1;
        // The clicked option is found with Objects.equals; if it is not in the list, every option
        // is deselected and no value is written.
        if (Objects.equals(option, variationContainer.options.get(i))) {
          boolean isSelected = !option.selected;
          option.setIsSelected(isSelected);
          if (isSelected) {
            VariationSelector productVariationContext = variationContainer.getProductVariationContext();
            String optionName = variationContainer.optionName;
            // Example: with options [A, B, C] and B unselected, a click on B clears A and C,
            // selects B and stores B's value.
            productVariationContext.setOptionValue(optionName, option.getValue());
          } else {
            VariationSelector productVariationContext2 = variationContainer.getProductVariationContext();
            String optionName2 = variationContainer.optionName;
            // Clicking B again deselects it and stores an empty string for the option name.
            productVariationContext2.setOptionValue(optionName2, "");
          }
        } else {
          variationContainer.options.get(i).setIsSelected(false);
        }
        if (index >= size) {
          return;
        }
        i = index;
      }
    }
  }

  public VariationOptionClickListener(ColourPickerView colourPickerView, ColourOptionView colourOptionView) {
    this.variationContainer = colourPickerView;
    this.option = colourOptionView;
  }
}
