/*
 * Holds the views for one Instagram post tile and routes taps on it to the navigator. The adapter
 * assigns post on each bind; the click listener, set once in the constructor, reads that field at
 * tap time, so a recycled holder opens the post it currently shows.
 */
package app.ui.modules;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.android.network.ShoppableInstagramPost;
import com.dorravex.model.config.ModuleConfig;

import app.homepage.Navigator;
import kotlin.jvm.internal.Intrinsics;

public final class InstagramPostViewHolder
  extends RecyclerView.ViewHolder {


    	/*
	====================================================================================================================
    Properties
	====================================================================================================================
     */

    public final ConstraintLayout rootLayout;
    public final SimpleDraweeView imageView;

    public final ModuleConfig moduleConfig;
    public final Navigator router;
    /**
     * Null until the first bind; the click handler tolerates null.
     */
    public ShoppableInstagramPost post;

    /*
	====================================================================================================================
    Constructor
	====================================================================================================================
     */

    public InstagramPostViewHolder(View view, ModuleConfig moduleConfig,
                                   Navigator router) {
        super(view);
        this.moduleConfig = moduleConfig;
        this.router = router;
        View findViewById = view.findViewById(R.id.rootLayout);
        // Throws at once if the inflated layout lacks rootLayout; the imageView lookup below does
        // the same.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rootLayout)");
        this.rootLayout = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.imageView)");
        this.imageView = (SimpleDraweeView) findViewById2;
        // Registered once per holder rather than per bind; it depends on post being reassigned
        // each time the holder is rebound.
        this.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InstagramPostViewHolder holder = InstagramPostViewHolder.this;
                // Read through the outer instance at click time, not captured at construction, so
                // it reflects the latest bind.
                ShoppableInstagramPost post = holder.post;
                // Without a bound post or URL an empty string is opened.
                String url = "";
                if (post != null) {
                    String imageUrl = post.imageUrl;
                    if (imageUrl != null) {
                        url = imageUrl;
                    }
                }
                // Opens the post screen, which finds the post by its image URL.
                holder.router.openInstagramPost(url);
            }
        });
    }
}
