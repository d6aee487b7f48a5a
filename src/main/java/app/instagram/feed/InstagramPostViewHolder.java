/*
 * Holds a feed row's image and caption views, looked up once when the holder is created so binding
 * need not search the view tree again.
 */
package app.instagram.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;

import kotlin.jvm.internal.Intrinsics;

public final class InstagramPostViewHolder extends RecyclerView.ViewHolder {
    public final TextView captionView;
    public final InstagramDottedImageView imageView;

    public InstagramPostViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.instagramImageView);
        // Throws at creation if the row layout lacks this id, instead of failing later during
        // binding.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.instagramImageView)");
        this.imageView = (InstagramDottedImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.instagramFeedCaptionTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.instagramFeedCaptionTextView)");
        this.captionView = (TextView) findViewById2;
    }
}
