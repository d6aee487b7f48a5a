/*
 * Constraint block that FilterButtonContainer uses for the apply button, built around the reset
 * button's reference.
 */
package app.filters.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstrainSecondRow extends Lambda implements Function1<w.h.a.b, Unit> {
    public final w.h.a.e $constraintRefs;

    public ConstrainSecondRow(w.h.a.e $constraintRefs) {
        super(1);
        this.$constraintRefs = $constraintRefs;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(w.h.a.b $this$constrainAs) {
        // Here f_3 is aimed at the captured reference's d, tying the apply button to the reset
        // button, while h_3 below targets the receiver's own e_3.d.
        w.h.a.b.j.a($this$constrainAs.f_3, this.$constraintRefs.d, 0.0F, 2);
        ((w.h.a.b.i) null).a($this$constrainAs.g_3, $this$constrainAs.e_3.c, 0.0F, 2);
        ((w.h.a.b.i) null).a($this$constrainAs.i, $this$constrainAs.e_3.e, 0.0F, 2);
        w.h.a.b.j.a($this$constrainAs.h_3, $this$constrainAs.e_3.d, 0.0F, 2);
        return Unit.INSTANCE;
    }
}
