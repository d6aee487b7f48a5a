/*
 * Draws one empty Spacer of fixed height as a lazy list item, or skips it when the flags and the
 * composer permit.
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

public final class ItemSlotJ extends Lambda implements Function3 {
    /**
     * A stateless shared instance, read by IntercomInitialiser for itemSlotJ.
     */
    public static final ItemSlotJ instance = new ItemSlotJ();

    /**
     * Casts the untyped arguments, calls the typed overload and always returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ItemSlotJ() {
        super(3);
    }

    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // draw unless nothing changed and the composer may skip
        if (((changed | 6) & 91) != 18 || !composer.getSkipping()) {
            // Height argument 40, shared with ItemSlotE and ItemSlotF.
            SpacerKt.Spacer(PriceFormatter.height(Modifier.Companion, 40), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
