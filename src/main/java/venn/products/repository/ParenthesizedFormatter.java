/*
 * Wraps a query fragment in parentheses, so tag:sale becomes (tag:sale); used as the transform
 * when joining the non-empty query parts with AND.
 */
package venn.products.repository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParenthesizedFormatter extends Lambda<String> implements Function1<String, String> {
   public static final ParenthesizedFormatter INSTANCE;

   public ParenthesizedFormatter() {
      super(1);
   }

   @Override
   public String invoke(String query) {
      return '(' + query + ')';
   }

   static {
      INSTANCE = new ParenthesizedFormatter();
   }
}
