/*
 * Wraps an inflated item cell in final fields for its button, icon, frame, row, container, label
 * and drawee photo. bind reads each view by id, and the constructor stores them.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;

import android.view.View;

public final class ItemCellBinding {
    public final Button actionButton;
    public final ConstraintLayout container;
    public final FrameLayout frame;
    public final ImageView icon;
    public final TextView label;
    public final LinearLayout row;
    public final SimpleDraweeView photo;

    /**
     * The photo field takes the SimpleDraweeView passed as modernphoto, which bind reads from
     * R.id.modernphoto. Code that loads an image into photo is therefore working with that drawee
     * view.
     */
    public ItemCellBinding(ConstraintLayout rootView, Button actionButton, ImageView icon, FrameLayout frame, ImageView photo, ImageView photoouter, LinearLayout row, ConstraintLayout container, TextView label, SimpleDraweeView modernphoto) {
        this.actionButton = actionButton;
        this.icon = icon;
        this.frame = frame;
        this.row = row;
        this.container = container;
        this.label = label;
        this.photo = modernphoto;
    }

    /**
     * Binds the views of an inflated view_product_variation_button layout; its root is the
     * ConstraintLayout passed in.
     */
    public static ItemCellBinding bind(View rootView) {
        // findViewById returns null for an id the layout lacks, and no check follows, so any field
        // here may be null. Only the root cast can throw, with ClassCastException.
        return new ItemCellBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.actionButton),
                rootView.findViewById(R.id.icon),
                rootView.findViewById(R.id.frame),
                rootView.findViewById(R.id.photo),
                rootView.findViewById(R.id.photoouter),
                rootView.findViewById(R.id.row),
                rootView.findViewById(R.id.container),
                rootView.findViewById(R.id.label),
                rootView.findViewById(R.id.modernphoto));
    }
}
