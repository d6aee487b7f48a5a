/*
 * Contract for objects that expose an RxJava CompositeDisposable through getState.
 */
package app.base;

import io.reactivex.disposables.CompositeDisposable;

public interface LayoutStateSource {
    CompositeDisposable getState();
}
