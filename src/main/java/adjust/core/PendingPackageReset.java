/*
 * Clears a flag on stored packages. It reads the JSON array from PackageStorage, and for each
 * entry that is itself an array whose element at index 2 is 1, it writes 0 there. The array is
 * written back only when at least one entry changed. A JSONException from reading or writing is
 * logged and not thrown.
 */
package adjust.core;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Runnable that resets pending packages.
 */
public class PendingPackageReset implements Runnable {
    public final Context context;

    public PendingPackageReset(PendingPackageParams pendingPackageParams, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PackageStorage storage = new PackageStorage(context);
        synchronized (storage) {
            boolean hasChanged = false;
            try {
                JSONArray array = storage.readPackages();
                // Non-array entries are skipped so the rest of the pass continues.
                for (int i = 0; i < array.length(); i++) {
                    JSONArray packagePair = array.optJSONArray(i);
                    if (packagePair == null) {
                        continue;
                    }
                    // entries flagged 1 at index 2 are set back to 0
                    if (packagePair.optInt(2, -1) == 1) {
                        // An entry with no numeric value at index 2 reads as -1 above and is left
                        // as it is.
                        packagePair.put(2, 0);
                        hasChanged = true;
                    }
                }
                if (hasChanged) {
                    storage.writePackages(array);
                }
            } catch (JSONException e) {
                Log.e("PendingPackageReset", "Failed to reset pending packages", e);
            }
        }
    }
}
