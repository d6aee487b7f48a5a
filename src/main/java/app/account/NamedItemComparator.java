package app.account;

import app.ui.DimensionUtils;
import common.model.NamedItem;

import java.util.Comparator;

// Orders items by name in reverse order
public final class NamedItemComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T a, T b) {
    // The arguments are swapped to reverse the order. Each T must be a NamedItem or the cast
    // throws.
    return DimensionUtils.compareStrings(
        ((NamedItem) b).getName(), ((NamedItem) a).getName());
  }
}
