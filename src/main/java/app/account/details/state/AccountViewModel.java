/*
 * Builds the account menu state once from the app config and the stored customer, and turns menu
 * selections into one-off navigation or link events for the view. The state is computed lazily on
 * the first getScreenState call. It reads the customer for the name and logout visibility,
 * assembles profile, settings and contact actions from config flags, pairs social icons with
 * links, and takes a trademark line from the first module group. onMenuItemSelected maps each
 * action to an AccountEvent and posts it on the event stream the view observes through
 * screenStateLiveData.
 */
package app.account.details.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dorravex.model.Customer;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.ProfileSocialMediaConfig;

import app.account.LoyaltyUrlBuilder;
import app.account.details.state.AccountEvent.LinkEvent;
import app.account.details.state.AccountEvent.NavigationEvent;
import app.account.details.state.AccountEvent.NavigationEvent.Destination;
import app.di.ResourceStrings;
import app.di.SessionCleaner;
import app.livedata.SingleLiveEvent;
import app.settings.AppConfig;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class AccountViewModel extends ViewModel {
    /**
     * Source of both the config and the preferences used by the lazy builder. The builder reads
     * config through this object, while onMenuItemSelected uses the separate vennConfig field.
     */
    public final AccountScreenSources stateMapper;
    public final AppConfig vennConfig;
    public final ResourceStrings appConstants;
    public final LoyaltyUrlBuilder loyaltyLionRequestFactory;
    public final SessionCleaner cachedDataClearer;
    // Sending events from view model to the view
    public final SingleLiveEvent<AccountEvent> mutableScreenState;
    /**
     * The same object as mutableScreenState, exposed under the read-only LiveData type so
     * observers cannot post events.
     */
    public final LiveData<AccountEvent> screenStateLiveData;
    /**
     * Kotlin's lazy with no mode argument is synchronized and runs its initializer once. The state
     * therefore reflects the customer and config at first access and is not rebuilt when either
     * changes later.
     */
    public final Lazy<AccountScreenState> screenStateLazy;

    public AccountViewModel(AccountScreenSources stateMapper, AppConfig vennConfig, ResourceStrings appConstants,
            LoyaltyUrlBuilder loyaltyLionRequestFactory, SessionCleaner cachedDataClearer) {
        super();
        this.stateMapper = stateMapper;
        this.vennConfig = vennConfig;
        this.appConstants = appConstants;
        this.loyaltyLionRequestFactory = loyaltyLionRequestFactory;
        this.cachedDataClearer = cachedDataClearer;
        mutableScreenState = new SingleLiveEvent<>();
        screenStateLiveData = mutableScreenState;
        screenStateLazy = LazyKt.lazy(() -> {
            Customer customer = stateMapper.vennSharedPreferences.getCustomer();
            String trademark = "";
            String name;
            // A missing customer and a missing first name both fall back to an empty name, keeping
            // the name non-null as AccountScreenState.hashCode requires.
            if (customer == null || (name = customer.firstName) == null) {
                name = "";
            }
            // Logout visibility follows whether any customer is stored, independent of the
            // supportLogoutButton flag that controls the LogoutAction row below.
            boolean showLogout = stateMapper.vennSharedPreferences.getCustomer() != null;

            // Profile actions keep this insertion order. Help, DeleteAccount, EditProfile and
            // Privacy are always added; the rest depend on config flags.
            List<AccountAction> profileActions = new ArrayList<>();
            profileActions.add(AccountAction.HelpAction.INSTANCE);
            if (stateMapper.vennConfig.getInfo().supportLogoutButton) {
                profileActions.add(AccountAction.LogoutAction.INSTANCE);
            }
            profileActions.add(AccountAction.DeleteAccountAction.INSTANCE);
            profileActions.add(AccountAction.EditProfileAction.INSTANCE);
            if (stateMapper.vennConfig.getInfo().supportLoyalty) {
                String loyaltyLabel = stateMapper.vennConfig.getTheme().loyaltyProgramLabel;
                // A null program label becomes an empty string, matching the title used when the
                // loyalty action is selected.
                profileActions.add(new AccountAction.LoyaltyAction(loyaltyLabel == null ? "" : loyaltyLabel));
            }
            profileActions.add(AccountAction.PrivacyAction.INSTANCE);
            if (stateMapper.vennConfig.getInfo().termsUrl != null) {
                profileActions.add(AccountAction.TermsAction.INSTANCE);
            }
            if (stateMapper.vennConfig.getInfo().supportsNotes) {
                profileActions.add(AccountAction.SupportAction.INSTANCE);
            }
            if (stateMapper.vennConfig.getInfo().supportRewards) {
                profileActions.add(AccountAction.RewardsAction.INSTANCE);
            }

            List<AccountAction> settingsActions = new ArrayList<>();
            List<String> languageSet = stateMapper.vennConfig.getInfo().languageSet;
            // A null language list counts as size 0, so the notifications row needs at least two
            // languages. The next two rows likewise need at least two currencies or at least two
            // FAQ entries.
            if ((languageSet == null ? 0 : languageSet.size()) > 1) {
                settingsActions.add(AccountAction.NotificationsAction.INSTANCE);
            }
            if (stateMapper.vennConfig.getInfo().supportedCurrencies.size() > 1) {
                settingsActions.add(AccountAction.SettingsAction.INSTANCE);
            }
            if (stateMapper.vennConfig.getInfo().faqs.size() > 1) {
                settingsActions.add(AccountAction.FaqAction.INSTANCE);
            }

            List<AccountAction> contactActions = new ArrayList<>();
            // LinkedHashMap keeps the check order Phone, WhatsApp, WeChat, Email, which decides
            // which link onMenuItemSelected opens. The single ContactAction is added even when the
            // map is empty.
            Map<AccountAction.ContactAction.ContactMethod, LinkConfig> methodLinks = new LinkedHashMap<>();
            if (stateMapper.vennConfig.getInfo().phoneUrl != null) {
                methodLinks.put(AccountAction.ContactAction.ContactMethod.Phone,
                        stateMapper.vennConfig.getInfo().phoneUrl);
            }
            if (stateMapper.vennConfig.getInfo().whatsAppUrl != null) {
                methodLinks.put(AccountAction.ContactAction.ContactMethod.WhatsApp,
                        stateMapper.vennConfig.getInfo().whatsAppUrl);
            }
            if (stateMapper.vennConfig.getInfo().wechatId != null) {
                methodLinks.put(AccountAction.ContactAction.ContactMethod.WeChat,
                        stateMapper.vennConfig.getInfo().wechatId);
            }
            if (stateMapper.vennConfig.getInfo().emailUrl != null) {
                methodLinks.put(AccountAction.ContactAction.ContactMethod.Email,
                        stateMapper.vennConfig.getInfo().emailUrl);
            }
            contactActions.add(new AccountAction.ContactAction(methodLinks));

            // mapOf with several pairs keeps insertion order, so sections come out as Profile,
            // Settings, Contact rather than in enum order. The Settings list can be empty.
            Map<AccountSection, List<AccountAction>> sections = MapsKt.mapOf(
                    new Pair<>(AccountSection.Profile, profileActions),
                    new Pair<>(AccountSection.Settings, settingsActions),
                    new Pair<>(AccountSection.Contact, contactActions));

            // Icons are paired with the link at the same position; icons without a link are skipped
            ProfileSocialMediaConfig socialConfig = stateMapper.vennConfig.getInfo().profileSocialMediaConfig;
            List<AccountScreenFooterState.SocialLink> socialLinks;
            if (socialConfig == null) {
                socialLinks = null;
            } else {
                socialLinks = new ArrayList<>();
                int index = 0;
                // Example: three images and two links yield two SocialLinks, for images 0 and 1.
                // getOrNull returns null for index 2, and a null entry inside links is skipped the
                // same way; the index still advances in both cases.
                for (String iconUrl : socialConfig.images) {
                    ProfileSocialMediaConfig currentConfig = stateMapper.vennConfig.getInfo().profileSocialMediaConfig;
                    List<LinkConfig> links = currentConfig == null ? null : currentConfig.links;
                    LinkConfig link;
                    if (links != null && (link = CollectionsKt.getOrNull(links, index)) != null) {
                        socialLinks.add(new AccountScreenFooterState.SocialLink(iconUrl, link));
                    }
                    index++;
                }
            }
            if (socialLinks == null) {
                // A missing social config becomes an empty list, so the footer never holds null
                // links.
                socialLinks = CollectionsKt.emptyList();
            }

            // The trademark is the alt text of the first module that mentions "Copyright"
            AttributesConfig attributes = null;
            // Only the first group returned by getModule is searched. An empty module list leaves
            // trademark as the empty string.
            List<ModuleConfig> modules = CollectionsKt.firstOrNull(stateMapper.vennConfig.getModule());
            if (modules != null) {
                ModuleConfig copyrightModule = null;
                for (ModuleConfig component : modules) {
                    String alt = component.attributes.alt;
                    // The match is case-sensitive and stops at the first hit. Each scanned module
                    // must carry attributes, since alt is read from it directly.
                    if (alt != null && alt.contains("Copyright")) {
                        copyrightModule = component;
                        break;
                    }
                }
                if (copyrightModule != null) {
                    attributes = copyrightModule.attributes;
                }
            }
            if (attributes != null && attributes.alt != null) {
                trademark = attributes.alt;
            }

            AccountScreenFooterState footer = new AccountScreenFooterState(socialLinks, "1.0.1997", trademark);
            return new AccountScreenState(name, sections, showLogout, footer);
        });
    }

    /**
     * Triggers the lazy build on the first call and returns the same instance afterwards.
     */
    public final AccountScreenState getScreenState() {
        return screenStateLazy.getValue();
    }

    /**
     * Each call posts exactly one event. A selection matching no branch, including null, ends in
     * NoWhenBranchMatchedException.
     */
    public final void onMenuItemSelected(AccountAction menuItem) {
        AccountEvent event;
        if (Objects.equals(menuItem, AccountAction.HelpAction.INSTANCE)) {
            event = new NavigationEvent(Destination.AccountDetailsDestination.INSTANCE);
        } else if (Objects.equals(menuItem, AccountAction.LogoutAction.INSTANCE)) {
            event = new NavigationEvent(Destination.SettingsDestination.INSTANCE);
        } else if (Objects.equals(menuItem, AccountAction.DeleteAccountAction.INSTANCE)) {
            event = new NavigationEvent(Destination.HelpDestination.INSTANCE);
        } else if (Objects.equals(menuItem, AccountAction.EditProfileAction.INSTANCE)) {
            event = new NavigationEvent(Destination.BackDestination.INSTANCE);
        } else if (menuItem instanceof AccountAction.LoyaltyAction) {
            // The loyalty page URL is the API base URL followed by the path from
            // LoyaltyUrlBuilder. It opens in a web view titled with the theme's program label, or
            // an empty string.
            String url = appConstants.getApiBaseUrl() + loyaltyLionRequestFactory.buildLoyaltyUrl();
            String label = vennConfig.getTheme().loyaltyProgramLabel;
            String title = label == null ? "" : label;
            event = new NavigationEvent(new Destination.WebViewDestination(url, title));
        } else if (Objects.equals(menuItem, AccountAction.PrivacyAction.INSTANCE)) {
            event = new NavigationEvent(Destination.PopDestination.INSTANCE);
        } else if (Objects.equals(menuItem, AccountAction.TermsAction.INSTANCE)) {
            // TermsAction is only offered when termsUrl is non-null, so this link is non-null for
            // actions built by getScreenState.
            event = new LinkEvent(vennConfig.getInfo().termsUrl);
        } else if (Objects.equals(menuItem, AccountAction.SupportAction.INSTANCE)) {
            event = new NavigationEvent(Destination.ProfileDestination.INSTANCE);
        } else if (Objects.equals(menuItem, AccountAction.RewardsAction.INSTANCE)) {
            event = new NavigationEvent(Destination.PrivacyDestination.INSTANCE);
        } else if (menuItem instanceof AccountAction.ContactAction) {
            // Opens the first configured contact method in map order. With no methods configured,
            // first throws NoSuchElementException.
            event = new LinkEvent(CollectionsKt.first(((AccountAction.ContactAction) menuItem).methodLinks.values()));
        } else if (Objects.equals(menuItem, AccountAction.NotificationsAction.INSTANCE)) {
            event = new NavigationEvent(Destination.ClearDestination.INSTANCE);
        } else if (Objects.equals(menuItem, AccountAction.SettingsAction.INSTANCE)) {
            event = new NavigationEvent(Destination.ClearDestination.INSTANCE);
        } else {
            if (!Objects.equals(menuItem, AccountAction.FaqAction.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            event = new NavigationEvent(Destination.ClearDestination.INSTANCE);
        }
        // setValue is the LiveData main-thread setter, so this method must be called from the main
        // thread.
        mutableScreenState.setValue(event);
    }
}
