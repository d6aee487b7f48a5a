package app.homepage;

import com.dorravex.model.config.ModuleConfig;

import app.saved.ProductIdStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decides which homepage modules are shown. Holds the bookmark store, which must not be null.
 */
public final class ModuleVisibilityService {
    public final ProductIdStore bookmarkRepository;

    public ModuleVisibilityService(ProductIdStore bookmarkRepository) {
        Intrinsics.checkNotNullParameter(bookmarkRepository, "bookmarkRepository");
        this.bookmarkRepository = bookmarkRepository;
    }

    /**
     * A bookmarks row is only shown while there are saved products; every other module is shown.
     */
    public final boolean isVisible(ModuleConfig moduleConfig) {
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        if ("VBookmarksRow".equals(moduleConfig.moduleType)) {
            return !this.bookmarkRepository.getSavedProducts().isEmpty();
        }
        return true;
    }
}
