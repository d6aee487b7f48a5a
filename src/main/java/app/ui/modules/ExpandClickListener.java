/*
 * Handles a tap on an expanding text module by checking three cases in order. A configured link
 * goes to the module's link helper; failing that, a URL opens as a web page; failing both, the
 * body toggles between shown and hidden. The toggle reads ExpandingTextView.webViewShown to decide
 * whether the web view container or the plain body text is the part that expands.
 */
package app.ui.modules;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;

import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;

import app.homepage.Navigator;

public final class ExpandClickListener implements View.OnClickListener {
    public final AttributesConfig attributes;
    public final ExpandingTextView expandingTextView;

    public ExpandClickListener(AttributesConfig attributes, ExpandingTextView expandingTextView) {
        this.attributes = attributes;
        this.expandingTextView = expandingTextView;
    }

    @Override
    public final void onClick(View v) {
        if (attributes.link != null) {
            expandingTextView.getButtonLinker().openLink(attributes.link);
            return;
        }
        if (attributes.url != null) {
            String url = attributes.url;
            // 8 marks the last argument as defaulted
            Navigator.openWebPageDefaults(expandingTextView.getRouter(), url == null ? "" : url, false, attributes.title, false, 8);
            return;
        }
        View expandableView = expandingTextView.webViewShown
                ? expandingTextView.findViewById(R.id.webViewContainer)
                : expandingTextView.findViewById(R.id.bodyTextView);
        // collapse is true when the body is hidden now. The tap then shows the body and
        // collapseView and hides expandView; a second tap reverses all three.
        boolean collapse = expandableView.getVisibility() != View.VISIBLE;
        expandingTextView.findViewById(R.id.collapseView).setVisibility(collapse ? View.VISIBLE : View.GONE);
        expandingTextView.findViewById(R.id.expandView).setVisibility(!collapse ? View.VISIBLE : View.GONE);
        // This runs before the body's visibility changes, so that change is animated. Passing null
        // uses the default transition.
        TransitionManager.beginDelayedTransition(
                (ConstraintLayout) expandingTextView.findViewById(R.id.constraintLayout),
                null);
        expandableView.setVisibility(collapse ? View.VISIBLE : View.GONE);
    }
}
