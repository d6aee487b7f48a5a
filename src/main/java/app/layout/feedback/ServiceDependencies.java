/*
 * Carries four collaborators in public final fields, set once in the constructor and never
 * changed.
 */
package app.layout.feedback;

import android.content.Context;

import app.settings.CurrencyFormatter;
import app.settings.CurrencySelectedService;
import app.settings.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceDependencies {

    public final Context context;

    /**
     * analyticsBridge holds the CurrencyFormatter argument as passed, so it may be null.
     */
    public final CurrencyFormatter analyticsBridge;

    public final AppConfig vennConfig;

    /**
     * tracker holds the CurrencySelectedService argument as passed, so it may be null.
     */
    public final CurrencySelectedService tracker;

    public ServiceDependencies(Context context, CurrencyFormatter currencyFormatter, AppConfig vennConfig, CurrencySelectedService trackerService) {
        // Only context and vennConfig are null-checked. The other two arguments are stored as given.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        this.context = context;
        this.analyticsBridge = currencyFormatter;
        this.vennConfig = vennConfig;
        this.tracker = trackerService;
    }
}
