/*
 * Holds one static three-argument function, built by z.a.a.r.h from ItemContentLambda's single
 * instance under a fixed key.
 */
package app.account.screen;

public final class AccountSectionsComposables {
    public static final AccountSectionsComposables INSTANCE = null;
    public static e0.w.b.q<w.g.b.q0.l, w.g.d.g, Integer, e0.r> spacerItem = (e0.w.b.q<w.g.b.q0.l, w.g.d.g, Integer, e0.r>) (e0.w.b.q) z.a.a.r.h(-985532223,
            false, null, ItemContentLambda.INSTANCE);
}
