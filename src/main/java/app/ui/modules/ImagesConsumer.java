/*
 * Fills the four fixed image slots of a ProductPhotoGridView from a loaded product list. Slot n is
 * handed the n-th product through ProductPhotoGridView.bindClick.
 */
package app.ui.modules;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;

import app.product.ProductListContainer;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class ImagesConsumer implements Consumer<ProductListContainer> {
    public final ProductPhotoGridView owner;

    public ImagesConsumer(ProductPhotoGridView owner) {
        this.owner = owner;
    }

    @Override
    public void accept(ProductListContainer container) {
        SimpleDraweeView imageView1 = owner.findViewById(R.id.imageView1);
        // getOrNull returns null past the end of the list, so with two products slots 3 and 4
        // receive null. Products after the fourth are ignored.
        ProductPhotoGridView.bindClick(owner, imageView1, CollectionsKt.getOrNull(container.products, 0));
        SimpleDraweeView imageView2 = owner.findViewById(R.id.imageView2);
        ProductPhotoGridView.bindClick(owner, imageView2, CollectionsKt.getOrNull(container.products, 1));
        SimpleDraweeView imageView3 = owner.findViewById(R.id.imageView3);
        ProductPhotoGridView.bindClick(owner, imageView3, CollectionsKt.getOrNull(container.products, 2));
        SimpleDraweeView imageView4 = owner.findViewById(R.id.imageView4);
        ProductPhotoGridView.bindClick(owner, imageView4, CollectionsKt.getOrNull(container.products, 3));
    }
}
