package venn.products.repository;

import unnamed.ListFormatter;

import com.dorravex.model.Tag;

import e0.w.b.Function1;
import e0.w.c.Lambda;

public final class TagQuotedFormatter extends Lambda implements Function1 {
   public static final TagQuotedFormatter INSTANCE;

   public TagQuotedFormatter() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      Tag tag = (Tag) o;
      return ListFormatter.build(new StringBuilder().append("tag:\\\""), tag.value, "");
   }

   static {
      INSTANCE = new TagQuotedFormatter();
   }
}
