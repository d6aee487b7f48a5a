package app.ui.modules;

import android.view.View;

import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.LinkConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Resolves its link only when clicked, using the index it was built with.
 * Resolves the link for a button from the position of its label in labels.
 * A button of a HorizontalButtonStackView is built with its index, a label of a ButtonBarView with
 * its label; the other pair of fields stays null.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final AttributesConfig attributes;
    public final int index;
    public final HorizontalButtonStackView stackView;
  public final String label;
  public final ButtonBarView buttonBar;

    @Override
    public final void onClick(View view) {
        if (this.stackView == null) {
            onLabelClick(view);
            return;
        }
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
        this.label = null;
        this.buttonBar = null;
    }

  public ButtonClickListener(AttributesConfig attributesConfig, String str, ButtonBarView buttonBarView) {
    attributes = attributesConfig;
    label = str;
    buttonBar = buttonBarView;
    this.index = -1;
    this.stackView = null;
  }

  public final void onLabelClick(View v) {
    List<LinkConfig> links = attributes.links;
    // indexOf returns the first match, so duplicate labels all open the link at the first one's
    // index.
    int indexOf = attributes.labels.indexOf(label);
    LinkConfig orNull = links != null ? CollectionsKt.getOrNull(links, indexOf) : null;
    // When there is no link at that index, a default LinkConfig is built so handleLink always
    // receives a non-null link.
    if (orNull == null) orNull = new LinkConfig("", null, "", null, null);
    buttonBar.getButtonLinker().handleLink(orNull);
  }
}
