/*
 * Turns a module configuration into an Android view for a screen built from modules. createView
 * reads the config's moduleType string and picks one view class by exact match. It builds that
 * view against the activity held by the factory. Then, only when asked to and only when the new
 * view implements VisibleModule, it passes the same config to that view's setup. Unrecognised type
 * strings do not throw; they produce a placeholder view. The factory keeps no state beyond the
 * activity, so one instance can build any number of views in any order.
 */
package app.ui.module;

import android.view.View;

import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.model.config.ModuleConfig;

import app.base.BaseActivity;
import app.ui.modules.BannerView;
import app.ui.modules.BlogCarouselView;
import app.ui.modules.BookmarksRowView;
import app.ui.modules.ButtonBarView;
import app.ui.modules.CategoryCarouselView;
import app.ui.modules.CategoryGridView;
import app.ui.modules.ColourPickerView;
import app.ui.modules.CountdownView;
import app.ui.modules.ExpandingLinkView;
import app.ui.modules.ExpandingTextView;
import app.ui.modules.FixedWidthButton;
import app.ui.modules.FourSixtyView;
import app.ui.modules.GalleryView;
import app.ui.modules.HorizontalButtonStackView;
import app.ui.modules.ImageCarouselView;
import app.ui.modules.ImageGridModuleView;
import app.ui.modules.ImageWithPaddingView;
import app.ui.modules.MultiBidPickerView;
import app.ui.modules.PlaceholderView;
import app.ui.modules.ProductAttributeView;
import app.ui.modules.ProductDescriptionView;
import app.ui.modules.ProductGridView;
import app.ui.modules.ProductInfoBar;
import app.ui.modules.ProductPhotoGridView;
import app.ui.modules.ProductPriceBar;
import app.ui.modules.ProductQuantityView;
import app.ui.modules.ProductRecommendationsView;
import app.ui.modules.ProductTagsView;
import app.ui.modules.ReviewsView;
import app.ui.modules.SpacerView;
import app.ui.modules.StackImageView;
import app.ui.modules.VariationSelectorView;
import app.ui.modules.VideoPlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleViewFactory {
    /**
     * Set once in the constructor and passed unchanged as the context of every view built below.
     */
    public final BaseActivity context;

    public ModuleViewFactory(BaseActivity baseActivity) {
        this.context = baseActivity;
    }

    /**
     * Returns a new view for moduleConfig, and z2 decides whether the view is also configured from
     * moduleConfig before it is returned. With z2 false, or for a view that does not implement
     * VisibleModule, the caller gets an unconfigured view and must set it up itself.
     */
    public final View createView(ModuleConfig moduleConfig, boolean z2) {
        View view;
        // A null config fails here with an exception naming moduleConfig, before the field read
        // below.
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        String str = moduleConfig.moduleType;
        // A Java string switch compares with equals, so matching is exact and case-sensitive, and
        // "vspacer" falls to the placeholder. A null moduleType makes the switch itself throw a
        // NullPointerException.
        switch (str) {
            case "VCategoryGrid":
                // Every branch builds its view the same way, from the factory's activity with no
                // attribute set and zero for both style arguments; only the class differs.
                view = new CategoryGridView(this.context, null, 0, 0, 14);
                break;
            case "VImageCarousel":
                view = new ImageCarouselView(this.context, null, 0, 0, 14);
                break;
            case "VProductPriceBar":
                view = new ProductPriceBar(this.context, null, 0, 0, 14);
                break;
            case "VProductQuantityPicker":
                view = new ProductQuantityView(this.context, null, 0, 0, 14);
                break;
            case "VSlidingButtonBar":
                view = new ButtonBarView(this.context, null, 0, 0, 14);
                break;
            case "VSpacer":
                view = new SpacerView(this.context, null, 0, 0, 14);
                break;
            case "VCategoryRow":
                // This is the one view class taken from the com.dorravex widget package rather
                // than app.ui.modules.
                view = new VCategoryRow(this.context, null, 0, 0, 14);
                break;
            case "VProductTags":
                view = new ProductTagsView(this.context, null, 0, 0, 14);
                break;
            case "VProductInfoBar":
                view = new ProductInfoBar(this.context, null, 0, 0, 14);
                break;
            case "VBookmarksRow":
                view = new BookmarksRowView(this.context, null, 0, 0, 14);
                break;
            case "VImageWithPadding":
                view = new ImageWithPaddingView(this.context, null, 0, 0, 14);
                break;
            case "VExpandingLinkList":
                view = new ExpandingLinkView(this.context, null, 0, 0, 14);
                break;
            case "VFixedWidthButton":
                view = new FixedWidthButton(this.context, null, 0, 0, 14);
                break;
            case "VSingleVariationSelector":
                view = new VariationSelectorView(this.context, null, 0, 0, 14);
                break;
            case "VMultiBidPicker":
                view = new MultiBidPickerView(this.context, null, 0, 0, 14);
                break;
            case "VVideoPlayer":
                view = new VideoPlayerView(this.context, null, 0, 0, 14);
                break;
            case "VProductRecommendations":
                view = new ProductRecommendationsView(this.context, null, 0, 0, 14);
                break;
            case "VColourPicker":
                view = new ColourPickerView(this.context, null, 0, 0, 14);
                break;
            case "VProductGrid":
                view = new ProductGridView(this.context, null, 0, 0, 14);
                break;
            case "VFourSixty":
                view = new FourSixtyView(this.context, null, 0, 0, 14);
                break;
            case "VBlogCarousel":
                view = new BlogCarouselView(this.context, null, 0, 0, 14);
                break;
            case "VHorizontalStackButton":
                view = new HorizontalButtonStackView(this.context, null, 0, 0, 14);
                break;
            case "VCategoriesCarousel":
                view = new CategoryCarouselView(this.context, null, 0, 0, 14);
                break;
            // The type string and the class name differ here: a VTextBox module is shown by
            // ProductAttributeView.
            case "VTextBox":
                view = new ProductAttributeView(this.context, null, 0, 0, 14);
                break;
            case "VProductPhotoGrid":
                view = new ProductPhotoGridView(this.context, null, 0, 0, 14);
                break;
            case "VGallery":
                view = new GalleryView(this.context, null, 0, 0, 14);
                break;
            case "VCountdown":
                view = new CountdownView(this.context, null, 0, 0, 14);
                break;
            case "VReviewCards":
                view = new ReviewsView(this.context, null, 0, 0, 14);
                break;
            case "VRichProductDescription":
                view = new ProductDescriptionView(this.context, null, 0, 0, 14);
                break;
            case "VFullWidthBanner":
                view = new BannerView(this.context, null, 0, 0, 14);
                break;
            case "VCustomImageGrid":
                view = new ImageGridModuleView(this.context, null, 0, 0, 14);
                break;
            case "VExpandingTextView":
                view = new ExpandingTextView(this.context, null, 0, 0, 14);
                break;
            case "VStackImage":
                view = new StackImageView(this.context, null, 0, 0, 14);
                break;
            default:
                // Unknown module types get a placeholder view
                view = new PlaceholderView(this.context, null, 0, 0, 14);
                break;
        }
        // Both conditions must hold, and the instanceof test keeps the cast from failing. For
        // example, "VSpacer" with z2 true is set up here only if SpacerView implements
        // VisibleModule.
        if ((view instanceof VisibleModule) && z2) {
            ((VisibleModule) view).setup(moduleConfig);
        }
        // Nothing here attaches the view to a parent; that is left to the caller.
        return view;
    }
}
