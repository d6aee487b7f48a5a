/*
 * RxJava consumer that logs each Boolean it receives at debug level, then applies it to the
 * holder's progress bar visibility.
 */
package app.layout.progress;

import app.ui.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilityObserver implements io.reactivex.functions.Consumer {
    public final ProgressViewHolder holder;

    @Override
    public void accept(Object t) {
        Boolean p0 = (Boolean) t;
        timber.log.Timber.d(Intrinsics.stringPlus("progress bar visible: ", p0), new Object[0]);
        // A null Boolean fails here on unboxing, after the log line has run.
        ViewUtilsKt.setVisibleOrGone(this.holder.progressBar, p0.booleanValue());
    }

    public ProgressVisibilityObserver(ProgressViewHolder holder) {
        this.holder = holder;
    }
}
