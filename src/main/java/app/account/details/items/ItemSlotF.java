/*
 * Draws one empty Spacer with a fixed height as a lazy list item, skipping when nothing relevant
 * changed and skipping is allowed.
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

public final class ItemSlotF extends Lambda implements Function3 {
    /**
     * A single shared instance, used by IntercomInitialiser for itemSlotF.
     */
    public static final ItemSlotF instance = new ItemSlotF();

    /**
     * Casts the three arguments and forwards them to the typed overload below, then returns
     * Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ItemSlotF() {
        super(3);
    }

    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // draw unless nothing changed and the composer may skip
        if (((changed | 6) & 91) != 18 || !composer.getSkipping()) {
            // Height argument 40, the same value that ItemSlotE and ItemSlotJ use.
            SpacerKt.Spacer(PriceFormatter.height(Modifier.Companion, 40), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
