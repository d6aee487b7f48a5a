/*
 * Item-type check that returns true only for CategoryGridAdapterModel items. The payload list must
 * be non-null, and the position is unboxed but otherwise unused. It holds no state, so one shared
 * INSTANCE serves all calls.
 */
package app.discover.ui;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class GridTypeFilter extends Lambda<Boolean> implements Function3<Object, List<? extends Object>, Integer, Boolean> {
    public static final GridTypeFilter INSTANCE = new GridTypeFilter();

    public GridTypeFilter() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Boolean invoke(Object obj, List<? extends Object> list, Integer num) {
        Object obj2 = obj;
        num.intValue();
        List<? extends Object> noName_1 = list;
        Intrinsics.checkNotNullParameter(noName_1, "<anonymous parameter 1>");
        return Boolean.valueOf(obj2 instanceof CategoryGridAdapterModel);
    }
}
