/*
 * Builds, once per instance, a stream of the brand category menu, fetched by the handle named in
 * the app config.
 */
package app.brands;

import com.dorravex.model.config.CategoryMenu;

import app.settings.AppConfig;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import app.shopify.ShopifyApiClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BrandMenuRepository {
    public final Observable<CategoryMenu> menuObservable;

    public BrandMenuRepository(ShopifyApiClient shopifyApiClient, AppConfig vennConfig) {
        Intrinsics.checkNotNullParameter(shopifyApiClient, "vennEndpoint");
        Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        PublishSubject<CategoryMenu> subject = PublishSubject.create();
        String handle = vennConfig.getInfo().brandMenuHandle;
        Intrinsics.checkNotNullParameter(handle, "handle");
        Observable<CategoryMenu> menuRequest = shopifyApiClient.service.getCategoryMenu(shopifyApiClient.appConstants.getValue(), shopifyApiClient.constants.getValue(), handle);
        Objects.requireNonNull(menuRequest, "other is null");
        // concatArray subscribes to the subject only after the request completes, so subscribers
        // get the fetched menu first; the subject is held in no field, so nothing else can push
        // items into it from outside.
        this.menuObservable = Observable.concatArray(menuRequest, subject);
    }
}
