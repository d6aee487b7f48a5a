/*
 * Holds one static two-argument function, built by z.a.a.r.h from AccountTitleLambda's single
 * instance under a fixed key.
 */
package app.account.screen;

public final class AccountTitleComposables {
    public static final AccountTitleComposables INSTANCE = null;
    public static e0.w.b.p<w.g.d.g, Integer, e0.r> titleBar = (e0.w.b.p<w.g.d.g, Integer, e0.r>) (e0.w.b.p) z.a.a.r.h(-985531802,
            false, null, AccountTitleLambda.INSTANCE);
}
