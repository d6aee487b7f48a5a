/*
 * Pairs an image URL with the LinkConfig that is persisted and published when the item is chosen,
 * as a value object compared field by field.
 */
package app.start.model;

import com.dorravex.model.config.LinkConfig;

import kotlin.jvm.internal.Intrinsics;

public final class StartFragmentReadyStateItem {
    public final String imageUrl;
    public final LinkConfig linkConfig;

    public StartFragmentReadyStateItem(String imageUrl, LinkConfig linkConfig) {
        this.imageUrl = imageUrl;
        this.linkConfig = linkConfig;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartFragmentReadyStateItem)) {
            return false;
        }
        StartFragmentReadyStateItem startFragmentReadyStateItem = (StartFragmentReadyStateItem) other;

        if (!Intrinsics.areEqual(this.imageUrl, startFragmentReadyStateItem.imageUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.linkConfig, startFragmentReadyStateItem.linkConfig);
    }

    public int hashCode() {
        // Combines the two hashes as imageUrl hash times 31 plus linkConfig hash, matching equals,
        // which compares both fields. For example, hashes 3 and 5 give 3 * 31 + 5 = 98.
        return this.linkConfig.hashCode() + this.imageUrl.hashCode() * 31;
    }

    public String toString() {
        return "StartFragmentReadyStateItem(imageUrl=" + this.imageUrl + ", linkConfig=" + this.linkConfig + ')';
    }
}
