/*
 * On click, reads the held carousel image view's button linker and link config and passes the link
 * to the linker. If the view's link was never set, it throws an uninitialized-property exception
 * naming "link" and the linker is not called.
 */
package app.ui.modules;

import android.view.View;

import com.dorravex.android.ui.module.widget.VImageCarouselImageView;
import com.dorravex.model.config.LinkConfig;

public final class ImageCarouselClickListener implements View.OnClickListener {

    public final VImageCarouselImageView view;

    public ImageCarouselClickListener(VImageCarouselImageView vImageCarouselImageView) {
        this.view = vImageCarouselImageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The linker is fetched before the null check, so its getter runs even when the link is
        // missing.
        ButtonLinker buttonLinker = this.view.getButtonLinker();
        LinkConfig linkConfig = this.view.linkConfig;
        if (linkConfig == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("link");
            // Never reached, because the call above always throws.
            throw null;
        }
        buttonLinker.handleLink(linkConfig);
    }
}
