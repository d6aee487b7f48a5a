/*
 * Holds emptyTitle, built once by r.h around the EmptyComposable singleton; ToolbarContent passes
 * it as its first argument.
 */
package app.account.details;

import e0.w.b.p;

import adjust.core.r;

public final class AccountDetailsComposables {
    public static final AccountDetailsComposables INSTANCE = null;
    public static p<w.g.d.g, Integer, e0.r> emptyTitle =
            (p<w.g.d.g, Integer, e0.r>) (p) r.h(-985530963, false, null, EmptyComposable.INSTANCE);
}
