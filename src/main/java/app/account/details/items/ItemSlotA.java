/*
 * Draws one empty Spacer of fixed height as a lazy list item, or tells the composer to skip it
 * when the change flags allow.
 */
package app.account.details.items;

import adjust.core.PriceFormatter;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSlotA extends Lambda implements Function3 {
    /**
     * A stateless shared singleton, read by IntercomInitialiser when it builds itemSlotA.
     */
    public static final ItemSlotA instance = new ItemSlotA();

    /**
     * Generic entry point: it casts the arguments and delegates, and a changed value that is not a
     * Number throws ClassCastException.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ItemSlotA() {
        super(3);
    }

    /**
     * With changed 0, (0|6)&91 is 2, not 18, so it draws. With changed 16, 22&91 is 18, so it
     * skips if getSkipping() is true.
     */
    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // draw unless nothing changed and the composer may skip
        if (((changed | 6) & 91) != 18 || !composer.getSkipping()) {
            // Height argument 52, the same value that ItemSlotG uses.
            SpacerKt.Spacer(PriceFormatter.height(Modifier.Companion, 52), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
