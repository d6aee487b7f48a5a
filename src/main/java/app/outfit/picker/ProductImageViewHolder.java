/*
 * Keeps a RecyclerView row's product image view, found once by its productImageView id when the
 * holder is built, so binding code can set the image without looking it up again.
 */
package app.outfit.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;

public final class ProductImageViewHolder extends RecyclerView.ViewHolder {

    public final SimpleDraweeView productImage;

    public ProductImageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.productImageView);
        productImage = (SimpleDraweeView) findViewById;
    }
}
