/*
 * Handles a chosen start-screen item. It gets the fragment's StartFragmentViewModel from
 * owner.viewModelLazy, saves the item's LinkConfig in the view model's shared preferences, and
 * then sets the same LinkConfig on mutableLinkConfig, so observers of linkConfig receive the value
 * that was just stored.
 */
package app.start.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import app.start.model.StartFragmentReadyStateItem;
import app.start.model.StartFragmentViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StartFragmentItemSelected extends Lambda<Unit> implements Function1<StartFragmentReadyStateItem, Unit> {
    public final StartScreenFragment owner;

    public StartFragmentItemSelected(StartScreenFragment startScreenFragment) {
        super(1);
        this.owner = startScreenFragment;
    }

    @Override
    public Unit invoke(StartFragmentReadyStateItem startFragmentReadyStateItem) {
        StartFragmentReadyStateItem it2 = startFragmentReadyStateItem;
        Intrinsics.checkNotNullParameter(it2, "it");
        // The lazy builds the view model on first use and returns that same instance on every
        // later selection.
        StartFragmentViewModel value = (StartFragmentViewModel) this.owner.viewModelLazy.getValue();
        Objects.requireNonNull(value);
        Intrinsics.checkNotNullParameter(it2, "item");
        value.vennSharedPreferences.setLinkConfig(it2.linkConfig);
        value.mutableLinkConfig.setValue(it2.linkConfig);
        return Unit.INSTANCE;
    }
}
