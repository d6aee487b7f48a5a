/*
 * Builds a vertical card entirely in code, with an image container above a horizontal details row.
 * The container is a FrameLayout holding a SimpleDraweeView that fills it, and the details row
 * gets equal top and bottom margins. An ActionButtonsView with a transparent background is also
 * created and exposed as controls. It is given FrameLayout params with top gravity, which suit
 * imageContainer, but this constructor does not attach it to any parent. Callers add their own
 * children to detailsLayout or imageContainer after construction.
 */
package app.product.card.description;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.DimensionUtils;

public final class ProductImageCard extends LinearLayout {

    /**
     * Converted from dp to pixels once, when the class is initialized; with a density of 2 it is
     * 20 px.
     */
    public static final int verticalMargin = DimensionUtils.dpToPx(10);

    public static final int horizontalMargin = DimensionUtils.dpToPx(8);

    public final LinearLayout detailsLayout;

    public final ActionButtonsView controls;

    public final SimpleDraweeView productImage;

    public final FrameLayout imageContainer;

    // Bits 4 and 8 of defaultsMask replace the style arguments with 0.
    public ProductImageCard(final Context context, final AttributeSet attributeSet, final int defStyleAttr,
                            final int defStyleRes, final int defaultsMask) {
        // With a defaultsMask of 12, both style values become 0. With 4, only defStyleAttr is
        // replaced, and defStyleRes is passed through unchanged.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);

        final var detailsLayout = new LinearLayout(context);
        final var layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Only the top and bottom margins are set, so the row keeps a gap of verticalMargin from
        // the image above it and from the card's bottom edge.
        layoutParams.setMargins(0, ProductImageCard.verticalMargin, 0, ProductImageCard.verticalMargin);
        detailsLayout.setLayoutParams(layoutParams);
        detailsLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.detailsLayout = detailsLayout;

        final var controls = new ActionButtonsView(context, null, 0, 0, 14);
        final var frameParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
        // Gravity on FrameLayout.LayoutParams only takes effect when the view sits inside a
        // FrameLayout, so controls keeps its top alignment only if it is added to one such as
        // imageContainer.
        frameParams.gravity = Gravity.TOP;
        controls.setLayoutParams(frameParams);
        // The transparent background leaves whatever lies behind controls visible.
        final var color = context.getColor(android.R.color.transparent);
        controls.setBackground(new ColorDrawable(color));
        this.controls = controls;

        final var productImage = new SimpleDraweeView(context);
        final var imageParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        productImage.setLayoutParams(imageParams);
        this.productImage = productImage;

        final var imageContainer = new FrameLayout(context);
        final var containerParams = new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        imageContainer.setLayoutParams(containerParams);
        imageContainer.addView(this.productImage);
        this.imageContainer = imageContainer;

        // The image container is added before the details row, so in this vertical layout the
        // image is drawn on top and the details sit below it.
        this.setOrientation(LinearLayout.VERTICAL);
        this.addView(this.imageContainer);
        this.addView(this.detailsLayout);
    }
}
