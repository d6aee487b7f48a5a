/*
 * Immutable value for one carousel image: its pixel width, link, image URL and owning module
 * config. Equality, hashing and the string form all use these four fields, so two instances built
 * from equal inputs compare equal and hash alike.
 */
package app.ui.modules;

import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.ModuleConfig;

public final class ImageCarouselImageConfig {
    public final LinkConfig link;
    public final ModuleConfig moduleConfig;
    public final String imageUrl;
    public final int imageWidth;

    public ImageCarouselImageConfig(int imageWidth, LinkConfig linkConfig, String imageUrl, ModuleConfig moduleConfig) {
        this.imageWidth = imageWidth;
        this.link = linkConfig;
        this.imageUrl = imageUrl;
        this.moduleConfig = moduleConfig;
    }

    /**
     * Fields are compared in the order width, link, URL, module config, and the first mismatch
     * returns false. areEqual treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageCarouselImageConfig)) {
            return false;
        }
        ImageCarouselImageConfig vImageCarouselImageConfig = (ImageCarouselImageConfig) obj;
        if (imageWidth != vImageCarouselImageConfig.imageWidth) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(link, vImageCarouselImageConfig.link)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(imageUrl, vImageCarouselImageConfig.imageUrl)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(moduleConfig, vImageCarouselImageConfig.moduleConfig);
    }

    /**
     * Uses the usual multiply-by-31 chain: ((width*31 + linkHash)*31 + urlHash)*31 + moduleHash.
     * For width 2 the first term is 62. It calls hashCode on each object field directly, so it
     * expects link, URL and module config to be non-null.
     */
    public int hashCode() {
        return moduleConfig.hashCode() + (imageUrl.hashCode() + (link.hashCode() + (Integer.hashCode(imageWidth) * 31)) * 31) * 31;
    }

    /**
     * Produces VImageCarouselImageConfig(imageWidth=…, link=…, imageUrl=…, moduleConfig=…), using
     * each field's own toString.
     */
    public String toString() {
        StringBuilder sbBegin = new StringBuilder("VImageCarouselImageConfig(imageWidth=");
        sbBegin.append(imageWidth);
        sbBegin.append(", link=");
        sbBegin.append(link);
        sbBegin.append(", imageUrl=");
        sbBegin.append(imageUrl);
        sbBegin.append(", moduleConfig=");
        sbBegin.append(moduleConfig);
        sbBegin.append(')');
        return sbBegin.toString();
    }
}
