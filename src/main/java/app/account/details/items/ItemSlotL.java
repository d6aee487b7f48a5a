/*
 * Draws one empty Spacer with a fixed height as a lazy list item, or lets the composer skip it
 * when the flags allow.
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

public final class ItemSlotL extends Lambda implements Function3 {
    /**
     * A single shared stateless instance, used by IntercomInitialiser for itemSlotL.
     */
    public static final ItemSlotL instance = new ItemSlotL();

    /**
     * Generic entry point: it casts and delegates, so wrong argument types throw
     * ClassCastException.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ItemSlotL() {
        super(3);
    }

    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // draw unless nothing changed and the composer may skip
        if (((changed | 6) & 91) != 18 || !composer.getSkipping()) {
            // Height argument 12, shared with ItemSlotH, ItemSlotI and ItemSlotK.
            SpacerKt.Spacer(PriceFormatter.height(Modifier.Companion, 12), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
