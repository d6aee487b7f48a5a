/*
 * Produces no content: S calls composer.t() only when the changed bits under 0xb equal 2 and
 * composer.n() is true, and it always returns r.a.
 */
package app.account.details;

import e0.r;
import e0.w.b.p;

public final class EmptyComposable extends e0.w.c.j implements p {
    public static final EmptyComposable INSTANCE = new EmptyComposable();

    public EmptyComposable() {
        super(2);
    }

    @Override
    public Object S(Object composerObject, Object changed) {
        w.g.d.g composer = (w.g.d.g) composerObject;
        if ((((Number) changed).intValue() & 0xb ^ 2) == 0 && composer.n()) {
            composer.t();
        }
        return r.a;
    }
}
