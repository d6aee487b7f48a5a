/*
 * Click handler for a banner: on each click it forwards the config's link, when one is set, to the
 * banner's ButtonLinker.
 */
package app.ui.modules;

import android.view.View;

import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.LinkConfig;

public final class BannerClickListener implements View.OnClickListener {

    public final AttributesConfig config;
    public final BannerView banner;

    @Override
    public final void onClick(final View it) {
        LinkConfig linkConfig = config.link;
        // A config without a link makes the click do nothing.
        if (linkConfig != null) {
            banner.getButtonLinker().handleLink(linkConfig);
        }
     }

    public BannerClickListener(AttributesConfig config, BannerView banner) {
        this.config = config;
        this.banner = banner;
    }
}
