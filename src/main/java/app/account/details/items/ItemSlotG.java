/*
 * Adds one fixed-height empty Spacer to a lazy list item, or lets the composer skip the group when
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

public final class ItemSlotG extends Lambda implements Function3 {
    /**
     * A stateless singleton, read by IntercomInitialiser for itemSlotG.
     */
    public static final ItemSlotG instance = new ItemSlotG();

    /**
     * Bridges the generic call: changed must be a Number or ClassCastException follows, and the
     * result is always Unit.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ItemSlotG() {
        super(3);
    }

    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // draw unless nothing changed and the composer may skip
        if (((changed | 6) & 91) != 18 || !composer.getSkipping()) {
            // Height argument 52, the same value that ItemSlotA uses.
            SpacerKt.Spacer(PriceFormatter.height(Modifier.Companion, 52), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
