/*
 * Converts a category tag into one search term of key, operator and value, where the key is the
 * tag type, or "tag" when the type is empty, and the operator follows the relation.
 */
package venn.products.repository;

import com.dorravex.model.Tag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class TagRelationMapper extends Lambda implements Function1 {

   public TagRelationMapper(VennProductRepository repository) {
      super(1);
      this.repository = repository;
   }

   @Override
   public Object invoke(Object o) {
      Tag tag = (Tag) o;
      String keyPart = "tag";
      if (tag.tagType.length() > 0) {
         keyPart = tag.tagType;
      }
      String valuePart = tag.value;
      String relation = tag.relation;
      String operator = ":";

      String relationOperator;
      // Unknown relations are logged and fall back to plain equality; for example, type "" with
      // value red and not_equals gives tag:-red.
      switch (relation) {
         case "not_equals":
            relationOperator = ":-";
            break;
         case "greater_than":
            relationOperator = ":>";
            break;
         case "equals":
            relationOperator = ":";
            break;
         case "less_than":
            relationOperator = ":<";
            break;
         default:
            timber.log.Timber.e("Unknown relation type: " + relation, new Object[0]);
            relationOperator = ":";
            break;
      }

      // A compareAt tag ignores both its value and its relation, and always becomes
      // is_price_reduced:true.
      if (Objects.equals(keyPart, "compareAt")) {
         valuePart = "true";
         keyPart = "is_price_reduced";
      } else {
         operator = relationOperator;
      }

      return keyPart + operator + valuePart;
   }
   public final VennProductRepository repository;
}
