/*
 * Action whose run() calls dispose() on the CompositeDisposable it was built with, behaving the
 * same as DisposeAction.
 */
package app.account.details.state2;

public final class DisposeOnCloseAction implements io.reactivex.functions.Action {
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public DisposeOnCloseAction(io.reactivex.disposables.CompositeDisposable disposable) {
        super();
        this.disposable = disposable;
    }

    @Override
    public final void run() {
        this.disposable.dispose();
    }
}
