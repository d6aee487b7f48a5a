/*
 * Draws one empty Spacer of fixed height as a lazy list item, or skips it when the change flags
 * and the composer allow.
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

public final class ItemSlotH extends Lambda implements Function3 {
    /**
     * A shared stateless singleton, read by IntercomInitialiser for itemSlotH.
     */
    public static final ItemSlotH instance = new ItemSlotH();

    /**
     * Untyped entry point: it casts, delegates and returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ItemSlotH() {
        super(3);
    }

    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // draw unless nothing changed and the composer may skip
        if (((changed | 6) & 91) != 18 || !composer.getSkipping()) {
            // Height argument 12, shared with ItemSlotI, ItemSlotK and ItemSlotL.
            SpacerKt.Spacer(PriceFormatter.height(Modifier.Companion, 12), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
