package app.ui.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e0.w.b.Function3;
import e0.w.c.Lambda;
import z.f.x0.f0.d.g;

/**
 * Three-argument callback that ignores its inputs and always returns true; only the RecyclerView
 * and View arguments are passed to g.k.
 */
public final class AlwaysTrueCallback extends Lambda implements Function3 {

    public static final AlwaysTrueCallback instance = new AlwaysTrueCallback();

    @Override
    public Object invoke(Object recyclerView, Object flag, Object view) {
        return Boolean.valueOf(invoke((RecyclerView) recyclerView, ((Boolean) flag).booleanValue(), (View) view));
    }

    public boolean invoke( RecyclerView recyclerView,  boolean flag,
                           View view) {
        g.k(recyclerView, "$noName_0");
        g.k(view, "$noName_2");
        return true;
    }

    public AlwaysTrueCallback() {
        super(3);
    }
}
