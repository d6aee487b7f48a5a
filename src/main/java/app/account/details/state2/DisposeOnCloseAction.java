package app.account.details.state2;

/**
 * Action that disposes the held disposable when run.
 */
public final class DisposeOnCloseAction implements c0.d.v.a {
    public final c0.d.t.a disposable;

    public DisposeOnCloseAction(c0.d.t.a disposable) {
        super();
        this.disposable = disposable;
    }

    @Override
    public final void run() {
        this.disposable.dispose();
    }
}
