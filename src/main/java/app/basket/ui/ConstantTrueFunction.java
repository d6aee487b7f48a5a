/*
 * A three-argument Kotlin function that ignores its RecyclerView, Boolean and View arguments and
 * always returns true; one shared INSTANCE serves every caller.
 */
package app.basket.ui;

public final class ConstantTrueFunction extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function3<androidx.recyclerview.widget.RecyclerView, Boolean, android.view.View, Boolean> {
    public static final ConstantTrueFunction INSTANCE = new ConstantTrueFunction();

    public ConstantTrueFunction() {
        // Lambda's constructor takes the arity, three here.
        super(3);
    }

    @Override
    public Boolean invoke(androidx.recyclerview.widget.RecyclerView recyclerView, Boolean flag, android.view.View view) {
        return Boolean.TRUE;
    }
}
