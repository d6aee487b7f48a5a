/*
 * A module view that lays out one equal-width button per configured label in a horizontal
 * LinearLayout. The constructor inflates the layout and, when a product context component is
 * found, has it inject this view. setup applies the ModuleConfig's optional height and background
 * color, then adds the buttons. Each button gets a ButtonClickListener holding its index, which
 * resolves the link at that index through getButtonLinker() only when clicked. A selected look is
 * applied only when the first link's type is "homepage".
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lebs.android.R;
import app.di2.AppComponent;
import app.homepage.HomepageRouter;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.module.VisibleModule;
import app.basket.ui.IntFieldParser;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import com.dorravex.android.ui.module.widget.StyledButton;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.ModuleConfig;

import java.util.List;
import java.util.Objects;

public final class HorizontalButtonStackView extends FrameLayout implements VisibleModule {

    public ButtonLinker buttonLinker;
    public HomepageRouter homePageRouter;

    /**
     * The attrs argument is not passed on; super always receives null for it.
     */
    public HorizontalButtonStackView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Bits 4 and 8 of defaultsMask reset the style arguments to 0.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);

        View.inflate(getContext(), R.layout.view_v_horizontal_stack_button, this);

        // Without a component nothing is injected, and the fields are left to their setters.
        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        if (productContext != null) {
            productContext.injectHorizontalButtonStackView(this);
        }
    }

    @Override
    public void setup(final ModuleConfig moduleConfig) {
        AttributesConfig attributes = moduleConfig.attributes;

        //Check if module is used as HomePageNav
        List<LinkConfig> links = attributes.links;
        // Only the first link decides homepage mode; a null or empty links list gives null, which
        // turns homepage mode off.
        LinkConfig linkConfig = links == null ? null : kotlin.collections.CollectionsKt.getOrNull(links, 0);

        final boolean configuredAsHomepageLink = linkConfig != null && Objects.equals(linkConfig.type, "homepage");

        // Set height.
        Number height = moduleConfig.height;
        if (height != null) {
            LinearLayout horizontalLayout = (LinearLayout) findViewById(R.id.horizontalLayout);
            // The height is configured in dp and converted to pixels, for example 48 becomes
            // dpToPx(48).
            ViewUtilsKt.setHeight(horizontalLayout, DimensionUtils.dpToPx(height.intValue()));
        }

        // Set background color.
        String backgroundColor = null;
        ColorConfig colorConfig = attributes.backgroundColor;
        if (colorConfig != null) {
            backgroundColor = colorConfig.color;
        }
        if (backgroundColor != null) {
            // The parsed color is applied to the same horizontal layout that later holds the
            // buttons.
            int androidColar = IntFieldParser.parseIntField(backgroundColor, 0, 1);
            ((LinearLayout)findViewById(R.id.horizontalLayout)).setBackgroundColor(androidColar);
        }

        // Set button labels.
        List<String> buttonLabels = attributes.buttonLabels;
        if (buttonLabels != null) {
            // size is the last valid index; an empty list gives -1, so no buttons are added.
            int size = buttonLabels.size() - 1;

            if (0 <= size) {
                int index = 0;
                // Runs index from 0 to size inclusive; with three labels it builds buttons 0, 1
                // and 2, then breaks when i reaches 3.
                while (true) {
                    int i = index + 1;

                    final StyledButton button = new StyledButton(getContext(), null, 0, 0, 14);
                    // The same index goes to the button setup and to its click listener, so a
                    // button's link is the one at its own position.
                    button.setupButton(moduleConfig, index);

                    //Show selcted state for homepage links
                    if (configuredAsHomepageLink && attributes.selectedIndex == index) {
                        button.setupSelectedButton(moduleConfig);
                    }

                    // MATCH_PARENT width with weight 1 shares the row evenly, so three buttons
                    // each get about a third of it, less margins.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                    layoutParams.topMargin = DimensionUtils.dpToPx(8);
                    layoutParams.setMarginStart(DimensionUtils.dpToPx(8));
                    layoutParams.setMarginEnd(DimensionUtils.dpToPx(8));

                    // The listener keeps this view and fetches the linker at click time, so a
                    // linker set after setup is still used.
                    button.setOnClickListener(new ButtonClickListener(attributes, index, this));
                    ((LinearLayout)findViewById(R.id.horizontalLayout)).addView(button, layoutParams);

                    if (i > size) {
                        break;
                    }

                    index = i;
                }
            }
        }
    }

    @Override
    public void onVisible() {
        VisibleModule.VisibilityLogger.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.VisibilityLogger.logHidden(this);
    }

    /**
     * Read by ButtonClickListener when a button is clicked.
     */
    public final ButtonLinker getButtonLinker() {
        return this.buttonLinker;
    }

    public final HomepageRouter getHomePageRouter() {
        return this.homePageRouter;
    }

    public final void setButtonLinker(ButtonLinker buttonLinker) {
        this.buttonLinker = buttonLinker;
    }

    public final void setHomePageRouter(HomepageRouter homePageRouter) {
        this.homePageRouter = homePageRouter;
    }
}
