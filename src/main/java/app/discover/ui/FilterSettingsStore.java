/*
 * Holds the current FilterSettings in a BehaviorSubject seeded with defaults, so each subscriber
 * to state gets the latest value at once.
 */
package app.discover.ui;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class FilterSettingsStore {
    public final BehaviorSubject<FilterSettings> stateSubject = BehaviorSubject.createDefault(new FilterSettings(null, null, null, 7));

    public final Observable<FilterSettings> state = this.stateSubject;
}
