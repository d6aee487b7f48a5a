package app.ui.modules;

import android.view.View;

import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.LinkConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Resolves the link for a button from the position of its label in labels.
 */
public final class ButtonClickListener implements View.OnClickListener {
  public final AttributesConfig attributes;
  public final String label;
  public final ButtonBarView buttonBar;

  public ButtonClickListener(AttributesConfig attributesConfig, String str, ButtonBarView buttonBarView) {
    attributes = attributesConfig;
    label = str;
    buttonBar = buttonBarView;
  }

  @Override
  public final void onClick(View v) {
    List<LinkConfig> links = attributes.links;
    // indexOf returns the first match, so duplicate labels all open the link at the first one's
    // index.
    int indexOf = attributes.labels.indexOf(label);
    LinkConfig orNull = links != null ? CollectionsKt.getOrNull(links, indexOf) : null;
    // When there is no link at that index, a default LinkConfig is built so handleLink always
    // receives a non-null link.
    if (orNull == null) orNull = new LinkConfig("", null, null, null, null, 30, null);
    buttonBar.getButtonLinker().handleLink(orNull);
  }
}
