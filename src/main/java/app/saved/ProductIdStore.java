package app.saved;

import app.product.config.Bookmark;
import app.settings.VennSharedPreferences;
import e0.t.p;
import e0.t.t;
import e0.t.v_2;
import z.f.x0.f0.d.g;
import z.k.b.c;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Saved products are kept as Bookmarks through get and setRecentCategories; changes receives a
 * Bookmark on every updateSaved call.
 */
public final class ProductIdStore {
    public final VennSharedPreferences preferences;
    public final c<Bookmark> changes;

    public ProductIdStore(VennSharedPreferences preferences) {
        g.k(preferences, "vennSharedPreferences");
        this.preferences = preferences;
        c create = new c();
        this.changes = create;
    }

    public final boolean containsProduct(String productId) {
        g.k(productId, "productId");
        // Migrating first lets legacy order ids count as saved products.
        migrateLegacyIds();
        List<Bookmark> recentCategories = this.preferences.getRecentCategories();
        boolean found = false;
        // An empty list skips the scan and reports false.
        if (!(recentCategories instanceof Collection) || !recentCategories.isEmpty()) {
            Iterator<Bookmark> it = recentCategories.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (g.f(((Bookmark) it.next()).productId, productId)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    public final void updateSaved(boolean saved, String productId, String variationId) {
        g.k(productId, "productId");
        // Migrate before the lookup and the removal so both see converted legacy ids.
        migrateLegacyIds();
        Bookmark bookmark = new Bookmark(productId, variationId);
        if (saved) {
            // Already saved: every bookmark with this productId is replaced in place, which keeps
            // its position and updates variationId.
            if (containsProduct(productId)) {
                VennSharedPreferences vennSharedPreferences = this.preferences;
                Iterable recentCategories = vennSharedPreferences.getRecentCategories();
                ArrayList arrayList = new ArrayList(p.O(recentCategories, 10));
                Iterator it = recentCategories.iterator();
                while (it.hasNext()) {
                    Bookmark existing = (Bookmark) it.next();
                    arrayList.add(g.f(existing.productId, productId) ? bookmark : existing);
                }
                vennSharedPreferences.setRecentCategories(arrayList);
            } else {
                VennSharedPreferences vennSharedPreferences = this.preferences;
                vennSharedPreferences.setRecentCategories(t.t0(vennSharedPreferences.getRecentCategories(), bookmark));
            }
        } else {
            Iterable savedBookmarks = this.preferences.getRecentCategories();
            ArrayList matches = new ArrayList();
            Iterator iterator = savedBookmarks.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (g.f(((Bookmark) next).productId, productId)) {
                    matches.add(next);
                }
            }
            Bookmark match = (Bookmark) t.f0(matches);
            // When match is null nothing is written.
            if (match != null) {
                VennSharedPreferences vennSharedPreferences = this.preferences;
                vennSharedPreferences.setRecentCategories(t.q0(vennSharedPreferences.getRecentCategories(), match));
            }
        }
        // Fires even when removal found no bookmark, and always with a Bookmark built from the
        // arguments.
        this.changes.a(bookmark);
    }

    public final List<Bookmark> getSavedProducts() {
        migrateLegacyIds();
        return this.preferences.getRecentCategories();
    }

    public final void migrateLegacyIds() {
        // Runs only while no bookmarks are stored, so existing bookmarks are never merged with
        // order ids.
        if (!this.preferences.getOrderIds().isEmpty() && this.preferences.getRecentCategories().isEmpty()) {
            Iterable orderIds = this.preferences.getOrderIds();
            ArrayList arrayList = new ArrayList(p.O(orderIds, 10));
            Iterator it = orderIds.iterator();
            while (it.hasNext()) {
                // Legacy ids carry no variation, so variationId is null.
                arrayList.add(new Bookmark((String) it.next(), null));
            }
            VennSharedPreferences vennSharedPreferences = this.preferences;
            vennSharedPreferences.setRecentCategories(t.s0(vennSharedPreferences.getRecentCategories(), arrayList));
            this.preferences.setOrderIds(v_2.m);
        }
    }
}
