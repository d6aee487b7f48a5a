/*
 * Shows a muted, looping, autoplaying video inside a WebView that is sized, colored, padded and
 * made clickable from a ModuleConfig. The instance initializer inflates the layout into this view
 * and requests injection before any setup call. setup applies each optional attribute in turn and
 * builds an HTML page around the configured video URL. A Throwable at any step hides the WebView
 * and is logged, and the steps already applied stay in place.
 */
package app.ui.modules;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.bookmarks.ui.CategoryMenuKt;
import app.di2.AppComponent;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;

import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.ModuleConfig;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerView extends FrameLayout implements VisibleModule {

    /**
     * Filled by injectVideoPlayerView. buttonLinker is read by the click listener at click time,
     * and both getters throw while their field is null.
     */
    @Inject public BaseActivity baseActivity;
    @Inject public ButtonLinker buttonLinker;

    // Bits 4 and 8 of the mask reset the style arguments to 0; the attribute set is not passed on.
    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
    }

    {
        // Instance initializers run right after the super call. View.inflate with this as root
        // attaches the layout's views as children of this view, so they exist before setup looks
        // them up.
        inflate(getContext(), R.layout.view_v_video_player, this);

        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        if (productContext != null) {
            // Without a component the fields stay null, and a click on a configured link then
            // throws from getButtonLinker.
            productContext.injectVideoPlayerView(this);
        }
    }

    @Override
    public void setup(@NonNull final ModuleConfig moduleConfig) {
        // The whole body is guarded, so an exception in any step stops the remaining steps without
        // leaving this method.
        try {
            timber.log.Timber.d("Setting up VVideoPlayer");

            Number heightMultiplier = moduleConfig.heightMultiplier;
            if (heightMultiplier != null) {
                double multiple = heightMultiplier.doubleValue();

                ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.videoViewLayout);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "videoViewLayout");
                WebView webView = (WebView) findViewById(R.id.videoView);
                // setHeightMultiplier receives the ConstraintLayout and the WebView's id. It runs
                // before the fixed height below, which may further change the same view.
                ViewUtilsKt.setHeightMultiplier(constraintLayout, webView.getId(), multiple);
            }

            Number height = moduleConfig.height;
            if (height != null) {
                // The configured height is converted with DimensionUtils.toPixels and set directly
                // on the WebView.
                int finalHeight = DimensionUtils.toPixels(height.intValue());

                WebView videoView = (WebView) findViewById(R.id.videoView);
                Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
                ViewUtilsKt.setHeight(videoView, finalHeight);
            }

            AttributesConfig attributes = moduleConfig.attributes;
            ColorConfig backgroundColor = attributes.backgroundColor;
            String backgroundColorString = backgroundColor == null ? null : backgroundColor.color;
            if (backgroundColorString != null) {
                setBackgroundColor(Integer.valueOf(ModuleUtilsKt.parseColor(backgroundColorString, 0, 1)).intValue());
            }

            Number padding = attributes.padding;
            if (padding != null) {
                int finalPadding = DimensionUtils.toPixels(padding.intValue());
                // Padding applies to all four sides of this view, whereas the price bar pads only
                // left and right.
                setPadding(finalPadding, finalPadding, finalPadding, finalPadding);
            }

            LinkConfig link = attributes.link;
            if (link != null) {
                // The listener is attached to clickableView, not the WebView. The link object from
                // this setup call is the one handled on every click.
                findViewById(R.id.clickableView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        getButtonLinker().handleLink(link);
                    }
                });
            }

            String videoUrl = attributes.videoUrl;
            if (videoUrl != null) {
                timber.log.Timber.d("Showing video url: " + videoUrl, new Object[0]);
                // htmlEncode escapes characters such as quotes and ampersands so the URL cannot
                // break out of the src attribute. trimIndent removes the shared indentation and
                // the blank first and last lines. The CSS stretches the video over the whole page
                // with object-fit cover, cropping as needed, and pointer-events none keeps the
                // video element from taking touch events.
                String videoHtml = kotlin.text.StringsKt.trimIndent(""
                        + "\n                    <html>"
                        + "\n                       <head>"
                        + "\n                          <style>"
                        + "\n                             .videosize {"
                        + "\n                             position: absolute;"
                        + "\n                             z-index: -1;"
                        + "\n                             top: 0;"
                        + "\n                             left: 0;"
                        + "\n                             width: 100%; "
                        + "\n                             height: 100%;"
                        + "\n                             object-fit: cover;"
                        + "\n                             }"
                        + "\n                             body{   "
                        + "\n                             margin:0;    padding: 0;"
                        + "\n                             }"
                        + "\n                             video{   "
                        + "\n                             margin:0;    padding: 0;    pointer-events: none;"
                        + "\n                             }"
                        + "\n                          </style>"
                        + "\n                       </head>"
                        + "\n                       <body>"
                        + "\n                          <video autoplay muted loop class=\"videosize\">"
                        + "\n                             <source src=\"" + TextUtils.htmlEncode(videoUrl) + "\" type=\"video/mp4\" />"
                        + "\n                          </video>"
                        + "\n                       </body>"
                        + "\n                    </html>"
                        + "\n                ");

                timber.log.Timber.d("Showing video html: " + videoHtml);

                ((WebView) findViewById(R.id.videoView)).getSettings().setDomStorageEnabled(true);
                ((WebView) findViewById(R.id.videoView)).loadDataWithBaseURL(
                        " https://firebasestorage.googleapis.com",
                        videoHtml,
                        "text/html; charset=utf-8",
                        "utf-8",
                        null
                );
            }
        } catch (Throwable monitorException) {
            // On failure only the WebView is set to GONE, freeing its space. The cause is wrapped
            // with a message naming this module before it is logged.
            WebView videoView = (WebView) findViewById(R.id.videoView);
            Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
            videoView.setVisibility(View.GONE);
            timber.log.Timber.e(new RuntimeException("VVideoPlayer crashed", monitorException));
        }
    }

    /**
     * Both visibility hooks delegate to the shared VisibleModule.visibilityLogger, passing this
     * view.
     */
    @Override
    public void logVisible() {
        VisibleModule.visibilityLogger.logVisible(this);
    }

    @Override
    public void logHidden() {
        VisibleModule.visibilityLogger.logHidden(this);
    }

    /**
     * The getters throw UninitializedPropertyAccessException until injection or a setter fills the
     * field; the setters assign without checks.
     */
    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity = this.baseActivity;
        if (baseActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
            throw null;
        }
        return baseActivity;
    }

    public final ButtonLinker getButtonLinker() {
        ButtonLinker buttonLinker = this.buttonLinker;
        if (buttonLinker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
            throw null;
        }
        return buttonLinker;
    }

    public final void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public final void setButtonLinker(ButtonLinker buttonLinker) {
        this.buttonLinker = buttonLinker;
    }
}
