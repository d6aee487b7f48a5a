/*
 * Renders a tag as tag:\"value\", with a literal backslash before each quote, so value red gives
 * tag:\"red\"; the shared INSTANCE holds no state.
 */
package venn.products.repository;

import com.dorravex.model.Tag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TagQuotedFormatter extends Lambda implements Function1 {
   public static final TagQuotedFormatter INSTANCE;

   public TagQuotedFormatter() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      Tag tag = (Tag) o;
      return "tag:\\\"" + tag.value + "\\\"";
   }

   static {
      INSTANCE = new TagQuotedFormatter();
   }
}
