/*
 * Draws one fixed-height empty Spacer as a lazy list item, or defers to the composer's skip when
 * the flags permit.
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

public final class ItemSlotD extends Lambda implements Function3 {
    /**
     * A shared stateless instance, read by IntercomInitialiser for itemSlotD.
     */
    public static final ItemSlotD instance = new ItemSlotD();

    /**
     * Untyped Function3 entry point: it unboxes changed through Number and returns Unit.INSTANCE
     * after the typed call.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ItemSlotD() {
        super(3);
    }

    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // draw unless nothing changed and the composer may skip
        if (((changed | 6) & 91) != 18 || !composer.getSkipping()) {
            // Height argument 16, as in ItemSlotB and ItemSlotM.
            SpacerKt.Spacer(PriceFormatter.height(Modifier.Companion, 16), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
