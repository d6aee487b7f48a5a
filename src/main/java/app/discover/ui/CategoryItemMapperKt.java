/*
 * Turns the category list into adapter models and picks the layout from the configured category
 * style. With squareImage, categories are paired into grid rows. Any other style gives one row
 * model per category, in input order.
 */
package app.discover.ui;

import com.dorravex.model.Category;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppConfig;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryItemMapperKt {
    public static final List<CategoryDisplayItem> buildItems(AppConfig appConfig, List<Category> list) {
        ArrayList<CategoryDisplayItem> arrayList;
        if (Intrinsics.areEqual(appConfig.getInfo().categoryStyle, "squareImage")) {
            // Pair the categories up, two per grid row; an odd last one gets an empty end cell
            List list2 = CollectionsKt.toMutableList(list);
            arrayList = new ArrayList<>();
            while (true) {
                ArrayList arrayList2 = (ArrayList) list2;
                if (arrayList2.isEmpty()) {
                    return arrayList;
                }
                // Example: five categories A to E give the rows (A,B), (C,D) and (E,null).
                Category category2 = (Category) arrayList2.remove(0);
                Category category3 = !arrayList2.isEmpty() ? (Category) arrayList2.remove(0) : null;
                arrayList.add(new CategoryGridAdapterModel(category2, category3));
            }
        }
        arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Category category : list) {
            arrayList.add(new CategoryAdapterModel(category));
        }
        return arrayList;
    }
}
