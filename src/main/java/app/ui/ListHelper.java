package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListHelper {
    // Adds the value, stores the other list under the key and returns a new empty list.
    public static final ArrayList addAndPutList(ArrayList arrayList, String str, int key, HashMap hashMap, ArrayList finishedList, int capacity) {
        // The value goes into arrayList, not into finishedList or into the returned empty list.
        arrayList.add(str);
        hashMap.put(Integer.valueOf(key), finishedList);
        return new ArrayList(capacity);
    }
}
