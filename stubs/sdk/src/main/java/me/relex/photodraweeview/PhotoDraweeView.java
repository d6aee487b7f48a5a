// Local stand-in of the zoomable photo view (me.relex.photodraweeview), not the library: a Fresco
// drawee that shows the photo fitted, without zoom.
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    public PhotoDraweeView(Context context) {
        super(context);
    }

    public void setPhotoUri(Uri uri) {
        setImageURI(uri);
    }
}
