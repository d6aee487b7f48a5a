/*
 * Emits a single empty Spacer of fixed height inside a lazy list item, or skips when the composer
 * and the flags allow.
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

public final class ItemSlotE extends Lambda implements Function3 {
    /**
     * A stateless singleton, read by IntercomInitialiser when building itemSlotE.
     */
    public static final ItemSlotE instance = new ItemSlotE();

    /**
     * Generic bridge: the casts throw ClassCastException on wrong argument types, and the result
     * is always Unit.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ItemSlotE() {
        super(3);
    }

    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // draw unless nothing changed and the composer may skip
        if (((changed | 6) & 91) != 18 || !composer.getSkipping()) {
            // Height argument 40, shared with ItemSlotF and ItemSlotJ.
            SpacerKt.Spacer(PriceFormatter.height(Modifier.Companion, 40), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
