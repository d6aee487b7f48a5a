/*
 * Adds a single fixed-height empty Spacer to a lazy list item, or skips it when nothing relevant
 * changed.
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

public final class ItemSlotK extends Lambda implements Function3 {
    /**
     * A stateless singleton, read by IntercomInitialiser to build itemSlotK.
     */
    public static final ItemSlotK instance = new ItemSlotK();

    /**
     * Bridges the Function3 call: changed is unboxed through Number, and the result is always
     * Unit.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ItemSlotK() {
        super(3);
    }

    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // draw unless nothing changed and the composer may skip
        if (((changed | 6) & 91) != 18 || !composer.getSkipping()) {
            // Height argument 12, the same value that ItemSlotH, ItemSlotI and ItemSlotL use.
            SpacerKt.Spacer(PriceFormatter.height(Modifier.Companion, 12), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
