package app.layout.progress;

import app.ui.ViewUtilsKt;

import z.f.x0.f0.d.g;

/**
 * Drives the progress bar's visibility from each Boolean it receives.
 */
public final class ProgressVisibilityObserver implements c0.d.v.e {
    public final ProgressViewHolder holder;

    @Override
    public void a(Object t) {
        Boolean p0 = (Boolean) t;
        l0.a.a.c.a(g.p("progress bar visible: ", p0), new Object[0]);
        // True shows the bar and false makes it GONE. A null value fails here after logging.
        ViewUtilsKt.setVisibleOrGone(this.holder.progressBar, p0.booleanValue());
    }

    public ProgressVisibilityObserver(ProgressViewHolder holder) {
        this.holder = holder;
    }
}
