package app.account.details.contract;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.account.menu.AccountFragment2;
import app.di2.AppComponent2;
import app.homepage.MainActivityRouter;
import app.homepage.Navigator;
import app.settings.AppConfig;
import app.ui.modules.ButtonLinker;

/**
 * Groups the nested contract types for the account screen; Callbacks declares no members.
 *
 * The contract itself is the account component: the account container fragment builds it through
 * the app component's factory, and the account menus it hosts are injected from it.
 */
public interface AccountContract {
    interface Callbacks {}

    /**
     * What the app component hands out to build an AccountContract.
     */
    interface ActionMarker {
        AccountContract create();
    }

    /**
     * The activity-scoped component this account component belongs to.
     */
    AppComponent2.ActivityComponentImpl getActivityComponent();

    void inject(AccountFragment2 fragment);

    /**
     * The view model creators of the account menu, keyed by view model class.
     */
    Map<Class<? extends ViewModel>, Provider<ViewModel>> provideViewModelMap();

    MainActivityRouter provideMainActivityRouter();

    AppConfig provideVennConfig();

    Navigator provideRouter();

    ButtonLinker provideButtonLinker();
}
