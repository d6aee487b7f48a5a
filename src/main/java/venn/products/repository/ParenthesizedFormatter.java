package venn.products.repository;

import e0.w.b.Function1;
import e0.w.c.Lambda;

public final class ParenthesizedFormatter extends Lambda implements Function1<String, String> {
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
