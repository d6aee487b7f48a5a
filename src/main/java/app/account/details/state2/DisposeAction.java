/*
 * Action whose run() disposes the CompositeDisposable it was given, ending every subscription it
 * holds; later run() calls find it already disposed.
 */
package app.account.details.state2;

public final class DisposeAction implements io.reactivex.functions.Action {
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public DisposeAction(io.reactivex.disposables.CompositeDisposable disposable) {
        super();
        this.disposable = disposable;
    }

    @Override
    public final void run() {
        this.disposable.dispose();
    }
}
