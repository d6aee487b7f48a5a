package app.start.model;

import androidx.lifecycle.LiveData;

import app.livedata.SingleLiveEvent;
import app.settings.VennConfig;
import app.settings.VennSharedPreferences;

import com.dorravex.model.config.LinkConfig;

import w.q.z_2;

import z.f.x0.f0.d.g;

public final class StartFragmentViewModel extends z_2 {
    public final VennConfig vennConfig;
    public final VennSharedPreferences vennSharedPreferences;
    /**
     * linkConfig exposes this same instance as LiveData for observers, while writes go through
     * this field.
     */
    public final SingleLiveEvent<LinkConfig> mutableLinkConfig;
    public final LiveData<LinkConfig> linkConfig;

    public StartFragmentViewModel(VennConfig vennConfig, VennSharedPreferences vennSharedPreferences) {
        g.k(vennConfig, "vennConfig");
        g.k(vennSharedPreferences, "vennSharedPreferences");
        this.vennConfig = vennConfig;
        this.vennSharedPreferences = vennSharedPreferences;
        SingleLiveEvent<LinkConfig> uVar = new SingleLiveEvent<>();
        this.mutableLinkConfig = uVar;
        this.linkConfig = uVar;
    }
}
