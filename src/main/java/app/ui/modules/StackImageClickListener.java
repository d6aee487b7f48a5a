/*
 * Click handler for one image in StackImageView: it opens the link at the same index as the
 * clicked image. A missing links list or an index past its end does nothing; otherwise the link
 * goes to the view's ButtonLinker.
 */
package app.ui.modules;

import android.view.View;

import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.LinkConfig;

import java.util.List;

public final class StackImageClickListener implements View.OnClickListener {
    public final AttributesConfig attributes;
    /**
     * Index of the clicked image in attributes.images, also used to pick the link.
     */
    public final int position;
    public final StackImageView stackImageView;

    @Override
    public final void onClick(View view) {
        List<LinkConfig> links = attributes.links;
        LinkConfig link;
        if (links == null) {
            link = null;
        } else {
            // getOrNull returns null for an out-of-range index, so images without a matching link
            // ignore clicks.
            link = kotlin.collections.CollectionsKt.getOrNull(links, position);
        }
        if (link != null) {
            stackImageView.getButtonLinker().handleLink(link);
        }
    }

    public StackImageClickListener(AttributesConfig attributes, int position, StackImageView stackImageView) {
        this.attributes = attributes;
        this.position = position;
        this.stackImageView = stackImageView;
    }
}
