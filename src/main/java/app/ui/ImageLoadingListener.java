package app.ui;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Resizes the image view to match the image info it receives. It does nothing in a or c.
 */
public final class ImageLoadingListener extends z.f.s0.d.d {
    public final SimpleDraweeView imageView;

    public ImageLoadingListener(SimpleDraweeView simpleDraweeView) {
        super();
        this.imageView = simpleDraweeView;
    }

    @Override
    public void a(String id, Object obj) {
        z.f.v0.i.f info = (z.f.v0.i.f) obj;
    }

    @Override
    public void c(String id, Throwable throwable) {
    }

    @Override
    public void b(String id, Object obj, Animatable animatable) {
        z.f.v0.i.f info = (z.f.v0.i.f) obj;
        // Without image info, the view's layout is left unchanged.
        if (info == null) {
            l0.a.a.c.b("Could not get image info", new Object[0]);
            return;
        }
        // The view must already have layout params. Setting them again makes the new size take
        // effect.
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        layoutParams.height = DimensionUtils.toPixels(info.getHeight());
        layoutParams.width = DimensionUtils.toPixels(info.getWidth());
        this.imageView.setLayoutParams(layoutParams);
    }
}
