package app.ui.modules;

import android.view.View;

import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.LinkConfig;

import java.util.List;

/**
 * Resolves its link only when clicked, using the index it was built with.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final AttributesConfig attributes;
    public final int index;
    public final HorizontalButtonStackView stackView;

    @Override
    public final void onClick(View view) {
        List<LinkConfig> links = this.attributes.links;
        LinkConfig linkConfig = links == null ? null : kotlin.collections.CollectionsKt.getOrNull(links, this.index);
        // If no link is found for this index, the click does nothing.
        if (linkConfig != null) {
            this.stackView.getButtonLinker().handleLink(linkConfig);
        }

    }

    public ButtonClickListener(AttributesConfig attributes, int index,
                               HorizontalButtonStackView stackView) {
        this.attributes = attributes;
        this.index = index;
        this.stackView = stackView;
    }
}
