/*
 * Item comparison for the post list; both checks go by imageUrl alone.
 */
package app.instagram.feed;

import androidx.recyclerview.widget.DiffUtil;

import com.dorravex.android.network.ShoppableInstagramPost;

import kotlin.jvm.internal.Intrinsics;

public final class InstagramPostDiffCallback extends DiffUtil.ItemCallback<ShoppableInstagramPost> {
    @Override
    public boolean areItemsTheSame(ShoppableInstagramPost shoppableInstagramPost, ShoppableInstagramPost shoppableInstagramPost2) {
        return Intrinsics.areEqual(shoppableInstagramPost.imageUrl, shoppableInstagramPost2.imageUrl);
    }

    @Override
    public boolean areContentsTheSame(ShoppableInstagramPost shoppableInstagramPost, ShoppableInstagramPost shoppableInstagramPost2) {
        // So a post whose other fields change while its image URL stays the same counts as
        // unchanged and is not rebound.
        return Intrinsics.areEqual(shoppableInstagramPost.imageUrl, shoppableInstagramPost2.imageUrl);
    }
}
