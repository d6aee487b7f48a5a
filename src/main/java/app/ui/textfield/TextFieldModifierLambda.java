/*
 * Default fieldModifier for ThemedTextField: one shared one-argument function that passes the
 * modifier to g.k with the label "$this$null" and returns it unchanged.
 */
package app.ui.textfield;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import w.g.e.i;

import z.f.x0.f0.d.g;

public final class TextFieldModifierLambda extends Lambda implements Function1 {
    public static final TextFieldModifierLambda INSTANCE = new TextFieldModifierLambda();

    public TextFieldModifierLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        i iVar = (i) obj;
        g.k(iVar, "$this$null");
        return iVar;
    }
}
