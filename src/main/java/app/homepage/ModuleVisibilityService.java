package app.homepage;

import app.saved.ProductIdStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the bookmark store, which must not be null.
 */
public final class ModuleVisibilityService {
    public final ProductIdStore bookmarkRepository;

    public ModuleVisibilityService(ProductIdStore bookmarkRepository) {
        Intrinsics.checkNotNullParameter(bookmarkRepository, "bookmarkRepository");
        this.bookmarkRepository = bookmarkRepository;
    }
}
