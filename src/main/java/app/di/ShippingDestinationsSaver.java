/*
 * Success consumer for the shipping-destinations request in doStartUp: it receives the emitted
 * list, logs, and hands the list to the app preferences.
 */
package app.di;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;
import app.settings.AppSharedPreferences;

import java.util.List;

/**
 * Stores the received list through setWishlistIds, replacing what that setter held before.
 */
public final class ShippingDestinationsSaver
    implements Consumer<Object> {

    public final AppDependencies dependencies;

    @Override//io.reactivex.functions.Consumer
    public void accept(Object obj) {

        // Raw cast: a non-List value throws ClassCastException here, which the subscription passes
        // on to ConfigErrorLogger; element types are not checked.
        List list = (List) obj;

        Logger.debug("Loaded shipping destincations to share prefs");

        AppSharedPreferences vennSharedPreferences = dependencies.vennSharedPreferences;
        Intrinsics.checkNotNullExpressionValue(list, "it");

        vennSharedPreferences.setWishlistIds(list);
    }

    public ShippingDestinationsSaver(AppDependencies appDependencies) {

        super();

        dependencies = appDependencies;
    }
}
