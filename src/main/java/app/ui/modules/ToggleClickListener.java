/*
 * Handles taps on the expanding-link header with three outcomes in priority order. A configured
 * link goes to the button linker; otherwise a url opens as a web page titled with the module
 * title; otherwise the link list toggles. The showArrow flag, fixed when setup built the listener,
 * decides whether the text labels switch as well.
 */
package app.ui.modules;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;

import app.homepage.Navigator;

public final class ToggleClickListener implements android.view.View.OnClickListener {
    public final AttributesConfig attributes;
    public final ExpandingLinkView moduleView;
    public final boolean showArrow;

    public ToggleClickListener(AttributesConfig attributesConfig, ExpandingLinkView expandingLinkView, boolean showArrow) {
        this.attributes = attributesConfig;
        this.moduleView = expandingLinkView;
        this.showArrow = showArrow;
    }

    @Override
    public final void onClick(View view) {
        if (this.attributes.link != null) {
            this.moduleView.getButtonLinker().handleLink(this.attributes.link);
            return;
        }

        AttributesConfig attributesConfig;
        if (this.attributes.url != null) {
            attributesConfig = this.attributes;
            String url = attributesConfig.url;
            Navigator.openWebPage$default(this.moduleView.getRouter(), url == null ? "" : url, false, attributesConfig.title, false, 8);
            return;
        }

        // Expand the link list when it is hidden, collapse it otherwise
        view = this.moduleView.findViewById(R.id.linkLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "linkLayout");
        // Any visibility other than VISIBLE counts as hidden, so expand is 1 for a GONE or
        // INVISIBLE list.
        int expand = view.getVisibility() != 0 ? 1 : 0;
        // With the arrow in use, the text labels stay GONE and only the list changes.
        if (!this.showArrow) {
            view = this.moduleView.findViewById(R.id.collapseView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "collapseView");
            // Expanding shows collapseView and hides expandView, and collapsing does the reverse.
            // From a GONE list, one tap shows the collapse text and the list, and the next tap
            // undoes it.
            view.setVisibility(expand != 0 ? 0 : 8);
            view = this.moduleView.findViewById(R.id.expandView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "expandView");
            view.setVisibility((expand ^ 1) != 0 ? 0 : 8);
        }
        view = this.moduleView.findViewById(R.id.linkLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "linkLayout");
        view.setVisibility(expand == 0 ? 8 : 0);
    }
}
