package app.start.state;

import app.settings.AppConfig;
import app.start.ui.StartScreenFragment;

/**
 * The start screen's component: the config it is laid out from and the injection of its
 * fragment. StartFragmentContainer builds one through the app component's tag.
 */
public interface StartFragmentState {
    AppConfig vennConfig();

    void inject(StartScreenFragment startScreenFragment);

    /**
     * What the app component hands out to build a StartFragmentState.
     */
    public static interface StartFragmentStateTag {
        StartFragmentState create();
    }
}
