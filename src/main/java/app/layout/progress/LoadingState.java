package app.layout.progress;

public final class LoadingState {

    /**
     * loadingSubject is created from Boolean.TRUE rather than FALSE.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<Boolean> loadingSubject = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(Boolean.TRUE);

    /**
     * Publishes whether more results may still be loading.
     */
    public final void setLoading(boolean loading) {
        this.loadingSubject.accept(loading);
    }
}
