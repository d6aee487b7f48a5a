package app.di;

import com.dorravex.android.application.MainApplication;

import app.settings.VennConfig;
import app.settings.VennSharedPreferences;

/**
 * This class only stores its three dependencies, and constructing it starts nothing. The
 * constructor takes them in the order preferences, config, application.
 */
public final class ZendeskInitialiser {
    public final MainApplication mainApplication;
    public final VennSharedPreferences sharedPreferences;
    public final VennConfig vennConfig;

    public ZendeskInitialiser(VennSharedPreferences vennSharedPreferences, VennConfig vennConfig, MainApplication mainApplication) {
        this.sharedPreferences = vennSharedPreferences;
        this.vennConfig = vennConfig;
        this.mainApplication = mainApplication;
    }
}
