/*
 * Click handler that opens one of the profile's social media links, chosen by index. It looks the
 * link up in the current config at click time.
 */
package app.layout.toolbar;

import android.view.View;

import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView;
import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.ProfileSocialMediaConfig;

import java.util.List;

public final class SocialMediaLinkListener implements View.OnClickListener {
    public final ProfileSocialMediaRowView rowView;
    /**
     * Position in the config's list of links.
     */
    public final int index;

    @Override
    public final void onClick(View v) {
        List<LinkConfig> list;
        ProfileSocialMediaConfig profileSocialMediaConfig = this.rowView.getVennConfig().getInfo().profileSocialMedia;
        LinkConfig linkConfig = null;
        if (!(profileSocialMediaConfig == null || (list = profileSocialMediaConfig.links) == null)) {
            // getOrNull returns null for an index outside the list, so a list shorter than the
            // index gives no link.
            linkConfig = kotlin.collections.CollectionsKt.getOrNull(list, this.index);
        }
        // A missing config, a missing list or an index out of range all end here, and the click
        // does nothing.
        if (linkConfig != null) {
            this.rowView.getButtonLinker().openLink(linkConfig);
        }
    }

    public SocialMediaLinkListener(ProfileSocialMediaRowView profileSocialMediaRowView, int i) {
        this.rowView = profileSocialMediaRowView;
        this.index = i;
    }
}
