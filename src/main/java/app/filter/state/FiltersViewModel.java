/*
 * View model behind the filters screen. It keeps a LiveData load state that starts as Loading,
 * exposes it read-only as state, and holds Rx subscriptions in disposables, which are cleared when
 * the model is cleared. toggleOption rewrites the Ready state after a tap, swapping in one rebuilt
 * group and leaving the others as they were. It writes through setValue, so it must be called on
 * the main thread.
 */
package app.filter.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.livedata.SingleLiveEvent;
import app.settings.SchedulerProvider;
import app.venn.tagfilter.options.FilterOptionsRepository;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FiltersViewModel extends ViewModel {
    public final FilterOptionsRepository filterOptionsService;
    public final MutableLiveData<LoadState> mutableState;
    public final SelectedFiltersMapper selectedFiltersMapper;
    public final FilterStateMapper stateMapper;
    public final SchedulerProvider schedulerProvider;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String searchQuery;
    public final LiveData<LoadState> state;
    /**
     * One-shot events; eventsLiveData exposes the same object as read-only LiveData.
     */
    public final SingleLiveEvent<EmptyState> events = new SingleLiveEvent<>();
    public final LiveData<EmptyState> eventsLiveData = this.events;

    public FiltersViewModel(FilterOptionsRepository filterOptionsServiceV2, SelectedFiltersMapper selectedFiltersMapper, FilterStateMapper stateMapper, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(filterOptionsServiceV2, "filterOptionsServiceV2");
        Intrinsics.checkNotNullParameter(selectedFiltersMapper, "selectedFiltersMapper");
        Intrinsics.checkNotNullParameter(stateMapper, "stateMapper");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.filterOptionsService = filterOptionsServiceV2;
        this.selectedFiltersMapper = selectedFiltersMapper;
        this.stateMapper = stateMapper;
        this.schedulerProvider = schedulerProvider;
        MutableLiveData<LoadState> initialState = new MutableLiveData<>();
        initialState.setValue(LoadState.Loading.INSTANCE);
        this.mutableState = initialState;
        this.state = this.mutableState;
        this.searchQuery = "";
    }

    @Override
    protected void onCleared() {
        this.disposables.clear();
        super.onCleared();
    }

    public final void toggleOption(FilterGroupState filterGroupState, FilterGroupValueState filterGroupValueState) {
        Intrinsics.checkNotNullParameter(filterGroupState, "groupState");
        // Does nothing unless the current state is Ready, so taps while loading are ignored.
        LoadState loadState = this.mutableState.getValue();
        LoadState.Ready ready = loadState instanceof LoadState.Ready ? (LoadState.Ready) loadState : null;
        if (ready != null) {
            List<FilterGroupState> groups = ready.data.filterGroups;
            // Finds the position of the stored group whose id matches the tapped group.
            Iterator<FilterGroupState> iterator = groups.iterator();
            int i = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1;
                    break;
                } else if (Intrinsics.areEqual(iterator.next().id, filterGroupState.id)) {
                    break;
                } else {
                    i++;
                }
            }
            // First selected value in the stored group, or null when none is selected.
            FilterGroupValueState selectedValue = null;
            for (FilterGroupValueState valueState : groups.get(i).valueStates) {
                if (valueState.isSelected) {
                    selectedValue = valueState;
                    break;
                }
            }
            // A tap is ignored only in the first group and only on its first selected value, so
            // tapping that value again leaves it on; every other tap rebuilds the group.
            if (!Intrinsics.areEqual(selectedValue, filterGroupValueState) || i != 0) {
                List<FilterGroupValueState> valueStates = filterGroupState.valueStates;
                // Rebuilt from the tapped group passed in, not from the stored copy.
                ArrayList<FilterGroupValueState> updatedValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(valueStates, 10));
                for (FilterGroupValueState valueState : valueStates) {
                    // The tapped value, matched by key, flips, and the others stay on only in
                    // multi-selection groups; for example, with A on and B off in a
                    // single-selection group, tapping B gives A off and B on, while
                    // multi-selection leaves both on.
                    updatedValues.add(FilterGroupValueState.copy(valueState, null, null, Intrinsics.areEqual(valueState.key, filterGroupValueState.key) ? !valueState.isSelected : valueState.isSelected && filterGroupState.supportsMultiSelection, false, 11));
                }
                // Mask 27 keeps id, label, supportsMultiSelection and isSelected from the tapped
                // group and replaces only its value states.
                FilterGroupState updatedGroup = FilterGroupState.copy(filterGroupState, null, null, updatedValues, false, false, 27);
                MutableLiveData<LoadState> liveState = this.mutableState;
                List<FilterGroupState> currentGroups = ready.data.filterGroups;
                ArrayList<FilterGroupState> updatedGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentGroups, 10));
                // Replaces each group whose id matches and keeps the rest in place.
                for (FilterGroupState group : currentGroups) {
                    if (Intrinsics.areEqual(group.id, filterGroupState.id)) {
                        group = updatedGroup;
                    }
                    updatedGroups.add(group);
                }
                // A new Ready object, so it compares unequal to the old state and observers get
                // the change.
                liveState.setValue(new LoadState.Ready(new FiltersScreenReadyState(updatedGroups)));
            }
        }
    }
}
