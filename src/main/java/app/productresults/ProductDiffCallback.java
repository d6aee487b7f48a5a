package app.productresults;

import com.dorravex.model.Product;

import w.v.b.n;

import kotlin.jvm.internal.Intrinsics;

/**
 * Products count as the same item only when their id fields match.
 */
public final class ProductDiffCallback extends n.d {
    @Override
    public boolean a(Object p0, Object p1) {
        // Both arguments are cast to Product, so any other item type throws ClassCastException.
        String p0Id = ((Product) p0).id;
        String p1Id = ((Product) p1).id;
        return Intrinsics.areEqual(p0Id, p1Id);
    }

    @Override
    public boolean b(Object p0, Object p1) {
        // Uses the same id-only check as a, so content is never compared separately.
        return this.a(p0, p1);
    }
}
