/*
 * Listens to Fresco's loading events for one SimpleDraweeView. Only the final-image event changes
 * the view: it writes new layout dimensions taken from the decoded image.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import timber.log.Timber;

/**
 * Resizes the image view to match the image info it receives. It does nothing on intermediate
 * images or failures.
 */
public final class ImageLoadingListener extends BaseControllerListener<ImageInfo> {
    public final SimpleDraweeView imageView;

    public ImageLoadingListener(SimpleDraweeView simpleDraweeView) {
        super();
        this.imageView = simpleDraweeView;
    }

    @Override
    public void onIntermediateImageSet(String id, ImageInfo obj) {
        ImageInfo info = (ImageInfo) obj;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo obj, Animatable animatable) {
        // A null info is logged as an error and leaves the layout as it was.
        ImageInfo info = (ImageInfo) obj;
        if (info == null) {
            Timber.e("Could not get image info", new Object[0]);
            return;
        }
        // getLayoutParams must return non-null, so the view needs params before its image
        // finishes. Setting the edited params back makes the view lay out again.
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        layoutParams.height = DimensionUtils.toPixels(info.getHeight());
        layoutParams.width = DimensionUtils.toPixels(info.getWidth());
        this.imageView.setLayoutParams(layoutParams);
    }
}
