/*
 * Holds the start screen's config and preferences plus a link event. StartFragmentItemSelected
 * writes the chosen item's LinkConfig into vennSharedPreferences and then sets it on
 * mutableLinkConfig. Observers read that value through linkConfig.
 */
package app.start.model;

import androidx.lifecycle.LiveData;

import app.livedata.SingleLiveEvent;
import app.settings.AppConfig;
import app.settings.AppSharedPreferences;

import com.dorravex.model.config.LinkConfig;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StartFragmentViewModel extends ViewModel {
    public final AppConfig vennConfig;
    public final AppSharedPreferences vennSharedPreferences;
    public final SingleLiveEvent<LinkConfig> mutableLinkConfig;
    public final LiveData<LinkConfig> linkConfig;

    public StartFragmentViewModel(AppConfig vennConfig, AppSharedPreferences vennSharedPreferences) {
        Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        Intrinsics.checkNotNullParameter(vennSharedPreferences, "vennSharedPreferences");
        this.vennConfig = vennConfig;
        this.vennSharedPreferences = vennSharedPreferences;
        // One object is stored under both fields, so a setValue on mutableLinkConfig is what
        // observers of linkConfig receive.
        SingleLiveEvent<LinkConfig> uVar = new SingleLiveEvent<>();
        this.mutableLinkConfig = uVar;
        this.linkConfig = uVar;
    }
}
