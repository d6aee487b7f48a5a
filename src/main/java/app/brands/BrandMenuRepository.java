package app.brands;

import com.dorravex.model.config.CategoryMenu;

import app.settings.VennConfig;
import app.shopify.ShopifyApiClient;

import z.f.x0.f0.d.g;

import java.util.Objects;

/**
 * Holds one category menu stream per repository, built from the brandMenuHandle in the app config.
 */
public final class BrandMenuRepository {
    public final c0.d.k<CategoryMenu> menuObservable;

    public BrandMenuRepository(ShopifyApiClient shopifyApiClient, VennConfig vennConfig) {
        g.k(shopifyApiClient, "vennEndpoint");
        g.k(vennConfig, "vennConfig");
        c0.d.b0.a subject = new c0.d.b0.a<>();
        String handle = vennConfig.getInfo().brandMenuHandle;
        g.k(handle, "handle");
        c0.d.k<CategoryMenu> menuRequest = shopifyApiClient.service.getCategoryMenu(shopifyApiClient.appConstants.getValue(), shopifyApiClient.constants.getValue(), handle);
        Objects.requireNonNull(menuRequest, "other is null");
        // Built in the constructor, so a later change to brandMenuHandle does not affect this
        // repository.
        this.menuObservable = c0.d.k.j(menuRequest, subject);
    }
}
