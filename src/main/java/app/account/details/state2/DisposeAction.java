package app.account.details.state2;

/**
 * Completion action that disposes the held disposable when run.
 */
public final class DisposeAction implements c0.d.v.a {
    public final c0.d.t.a disposable;

    public DisposeAction(c0.d.t.a disposable) {
        super();
        this.disposable = disposable;
    }

    @Override
    public final void run() {
        this.disposable.dispose();
    }
}
