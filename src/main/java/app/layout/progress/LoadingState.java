package app.layout.progress;

public final class LoadingState {

    /**
     * loadingSubject is created from Boolean.TRUE rather than FALSE.
     */
    public final z.k.b.b<Boolean> loadingSubject = z.k.b.b.F(Boolean.TRUE);
}
