/*
 * Holds the shared empty label content that ThemedTextView falls back to when no labelContent is
 * given.
 */
package app.ui.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w.g.d.g;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = null;
    public static Function2<g, Integer, Unit> emptyLabelContent = (Function2<g, Integer, Unit>) (Function2) z.a.a.r.h(-985533781, false, null, ComposableSingletonsLambda.INSTANCE);
}
