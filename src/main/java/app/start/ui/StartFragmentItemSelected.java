package app.start.ui;

import e0.r;
import e0.w.b.l;
import e0.w.c.j;

import java.util.Objects;

import app.start.model.StartFragmentReadyStateItem;
import app.start.model.StartFragmentViewModel;

import z.f.x0.f0.d.g;

public final class StartFragmentItemSelected extends j implements l<StartFragmentReadyStateItem, r> {
    public final StartScreenFragment owner;

    public StartFragmentItemSelected(StartScreenFragment startScreenFragment) {
        super(1);
        this.owner = startScreenFragment;
    }

    @Override
    public r invoke(StartFragmentReadyStateItem startFragmentReadyStateItem) {
        StartFragmentReadyStateItem it2 = startFragmentReadyStateItem;
        g.k(it2, "it");
        // The view model comes from the owning fragment's viewModelLazy.
        StartFragmentViewModel value = (StartFragmentViewModel) this.owner.viewModelLazy.getValue();
        Objects.requireNonNull(value);
        g.k(it2, "item");
        // The link config is stored in preferences before the event is published, so observers
        // already find it saved.
        value.vennSharedPreferences.setLinkConfig(it2.linkConfig);
        value.mutableLinkConfig.k(it2.linkConfig);
        return r.a;
    }
}
