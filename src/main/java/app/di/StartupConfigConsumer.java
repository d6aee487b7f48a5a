/*
 * Finishes startup once the info config has loaded. It reads the Intercom keys from the app config
 * rather than from the emitted InfoConfig, initialises Intercom and registers the user when both
 * keys are non-empty, resolves the post-config initialiser, and finally pushes Unit into
 * startupSignal. Any exception before that last step leaves the signal unsent and goes to
 * StartupErrorLogger instead.
 */
package app.di;

import android.content.Context;

import com.dorravex.android.application.MainApplication;
import com.dorravex.model.config.InfoConfig;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;
import app.auth.config.Flags;

import java.util.Objects;

public final class StartupConfigConsumer
    implements Consumer<InfoConfig> {

    public final AppDependencies dependencies;

    @Override//io.reactivex.functions.Consumer
    public void accept(InfoConfig it) {

        String intercomAndroidApiKey = dependencies.vennConfig.getInfo().intercomAndroidApiKey;
        String intercomAppId = dependencies.vennConfig.getInfo().intercomAppId;

        // Null keys throw here, before the emptiness test, so both keys must be present even when
        // Intercom is not wanted.
        Intrinsics.checkNotNullParameter(intercomAndroidApiKey, "apiKey");
        Intrinsics.checkNotNullParameter(intercomAppId, "appId");

        // Example: apiKey "abc" with appId "" gives false, so neither is the Intercom initialiser
        // resolved nor Flags.enabled changed.
        boolean initIntercom =
                (((CharSequence) intercomAndroidApiKey).length() > 0) &&
                (((CharSequence) intercomAppId).length() > 0);

        if(initIntercom) {

            // The first get() on the Lazy creates the initialiser; the keys are then read again
            // through its own config reference.
            AppDependencies3 intercomInitialiser = dependencies.intercomInitialiser.get();

            MainApplication mainApplication = intercomInitialiser.mainApplication;
            String intercomAndroidApiKey2 = intercomInitialiser.vennConfig.getInfo().intercomAndroidApiKey;
            String intercomAppId2 = intercomInitialiser.vennConfig.getInfo().intercomAppId;

            Intrinsics.checkNotNullParameter(mainApplication, "application");
            Intrinsics.checkNotNullParameter(intercomAndroidApiKey2, "apiKey");
            Intrinsics.checkNotNullParameter(intercomAppId2, "appId");

            Intercom.initialize(mainApplication, intercomAndroidApiKey2, intercomAppId2);
            // A static flag, so once Intercom is initialised it stays true for the rest of the
            // process.
            Flags.enabled = true;

            // getEmail must not return null here, since length() is called on its result directly.
            String userToken = intercomInitialiser.vennSharedPreferences.getEmail();
            // An empty stored e-mail counts as no identity and leads to unidentified registration.
            // A non-empty one is registered through withEmail.
            String email = ((CharSequence) userToken).length() == 0 ? null : intercomInitialiser.vennSharedPreferences.getEmail();
            if(Flags.enabled) {
                if (email != null) {

                    Registration withEmail = Registration.create().withEmail(email);
                    Intercom.client().registerIdentifiedUser(withEmail);

                } else {

                    Intercom.client().registerUnidentifiedUser();
                }
            }

        }//if

        Objects.requireNonNull(dependencies.vennConfig.getInfo());
        Objects.requireNonNull(dependencies.vennConfig.getInfo());
        Objects.requireNonNull(dependencies.vennConfig.getInfo());

        Objects.requireNonNull(dependencies);
        Logger.debug("Loaded info config to memory");

        // Resolved on every call, unlike the Intercom initialiser.
        StripeInitialiser stripeInitialiser = dependencies.postConfigInitialisation.get();
        Objects.requireNonNull(stripeInitialiser);
        Logger.debug("Doing post config initialisation");

        if(stripeInitialiser.stripeConfig.isEnabled()) {

            Context context = stripeInitialiser.context;
            String stripeKey = stripeInitialiser.stripeConfig.stripeKey;

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(stripeKey, "stripeKey");
        }

        Logger.debug("Sending signal to continue with startup UI flow");
        // The final step, so subscribers of doOnGlobalInitFailure hear only after everything above
        // has completed.
        dependencies.startupSignal.accept(Unit.INSTANCE);
    }

    public StartupConfigConsumer(AppDependencies appDependencies) {

        super();

        this.dependencies = appDependencies;
    }
}
