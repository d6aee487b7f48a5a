package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListHelper {
    // Stores the finished list under the key and starts a new list holding the first value.
    public static final ArrayList putAndStartList(int key, HashMap hashMap, ArrayList arrayList, int capacity, String str) {
        // The given list is stored itself, so later changes to it show through the map. Any
        // earlier entry for this key is replaced.
        hashMap.put(Integer.valueOf(key), arrayList);
        ArrayList newList = new ArrayList(capacity);
        newList.add(str);
        return newList;
    }
}
