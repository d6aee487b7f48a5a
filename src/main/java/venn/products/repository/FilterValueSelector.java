/*
 * Transform used when joining filter values: it yields each value's SortOrder string, so a group's
 * values join into a comma list of those strings.
 */
package venn.products.repository;

import app.filter.model.FilterValue2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterValueSelector extends Lambda<CharSequence> implements Function1<FilterValue2, CharSequence> {
   public static final FilterValueSelector INSTANCE;

   public FilterValueSelector() {
      super(1);
   }

   @Override
   public CharSequence invoke(FilterValue2 it) {
      return it.value.getValue();
   }

   static {
      INSTANCE = new FilterValueSelector();
   }
}
