/*
 * Forwards a click to the button linker of the held ExpandingLinkView, passing the LinkConfig
 * captured at construction, so each listener instance serves one link.
 */
package app.ui.modules;

import android.view.View;

import com.dorravex.model.config.LinkConfig;

public final class LinkClickListener implements View.OnClickListener {
    public final ExpandingLinkView expandingLinkView;
    public final LinkConfig linkConfig;

    public LinkClickListener(ExpandingLinkView expandingLinkView, LinkConfig linkConfig) {
        this.expandingLinkView = expandingLinkView;
        this.linkConfig = linkConfig;
    }

    @Override
    public final void onClick(View view) {
        this.expandingLinkView.getButtonLinker().handleClick(this.linkConfig);
    }
}
