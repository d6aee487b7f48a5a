/*
 * Adds a Disposable to a CompositeDisposable so it is disposed along with the rest.
 * linkSubscriptions checks two arguments for null, using the given labels in the error message,
 * then adds the last argument; the other entry points forward to it unchanged.
 */
package app.di;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionHelper {

    public static void linkSubscriptions(Disposable disposable, String disposableLabel,
                                         CompositeDisposable compositeDisposable, String compositeLabel,
                                         Disposable disposable2) {

        Intrinsics.checkNotNull(disposable, disposableLabel);
        Intrinsics.checkNotNull(compositeDisposable, compositeLabel);

        // The added object is disposable2; the two-argument addTo passes the same object for both,
        // so in that form the checked disposable is the one added. If the composite is already
        // disposed, add() disposes the new disposable at once and returns false.
        compositeDisposable.add(disposable2);
    }

    // The names the module views use for linkSubscriptions.
    public static void addTo(Disposable disposable, String disposableLabel,
                             CompositeDisposable compositeDisposable, String compositeLabel,
                             Disposable disposable2) {
        linkSubscriptions(disposable, disposableLabel, compositeDisposable, compositeLabel, disposable2);
    }

    public static void linkSubscriptions$default(Disposable disposable, String disposableLabel,
                                                 CompositeDisposable compositeDisposable, String compositeLabel,
                                                 Disposable disposable2) {
        linkSubscriptions(disposable, disposableLabel, compositeDisposable, compositeLabel, disposable2);
    }

    /**
     * Adds the disposable to the composite.
     */
    public static void addTo(Disposable disposable, CompositeDisposable compositeDisposable) {
        linkSubscriptions(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }
}
