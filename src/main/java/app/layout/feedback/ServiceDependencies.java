package app.layout.feedback;

import android.content.Context;

import app.settings.CurrencyFormatter;
import app.settings.CurrencySelectedService;
import app.settings.VennConfig;

import z.f.x0.f0.d.g;

/**
 * Bundles context, config and two services. The field names differ from the types they hold.
 */
public final class ServiceDependencies {

    public final Context context;

    public final CurrencyFormatter analyticsBridge;

    public final VennConfig vennConfig;

    public final CurrencySelectedService tracker;

    public ServiceDependencies(Context context, CurrencyFormatter currencyFormatter, VennConfig vennConfig, CurrencySelectedService trackerService) {
        // Only context and vennConfig go through g.k. The other two arguments are stored as given.
        g.k(context, "context");
        g.k(vennConfig, "vennConfig");
        this.context = context;
        // The analyticsBridge field holds the CurrencyFormatter.
        this.analyticsBridge = currencyFormatter;
        this.vennConfig = vennConfig;
        // The tracker field holds the CurrencySelectedService.
        this.tracker = trackerService;
    }
}
