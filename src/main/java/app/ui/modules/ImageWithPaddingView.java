/*
 * Shows one configured image inside a padded frame and opens the configured link when the image is
 * tapped. setup stores the config, then applies the height multiplier, height, background colour,
 * uniform padding, image source, horizontal alignment and width to the inflated layout, and
 * finally wires the click handler. onVisible and onHidden reload the same image, passing TRUE and
 * FALSE respectively as the loader's third argument. The button linker comes from injection in the
 * constructor. setup must run before either visibility callback, because both read moduleConfig
 * through a getter that throws while it is unset.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bookmarks.ui.CategoryMenuKt;
import app.di2.AppComponent;
import app.product.config.style.HorizontalAlignment;
import app.ui.DimensionUtils;
import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.ModuleConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ImageWithPaddingView extends FrameLayout implements VisibleModule {
   public ButtonLinker buttonLinker;
   public ModuleConfig moduleConfig;

   // Bits 4 and 8 of defaultsMask replace defStyleAttr and defStyleRes with 0.
   public ImageWithPaddingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
      super(context, (AttributeSet)null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
      Intrinsics.checkNotNullParameter(context, "context");
      View.inflate(this.getContext(), R.layout.view_v_image_with_padding, this);
      // Injection happens only when a component is found for this view. Otherwise buttonLinker
      // stays unset, and a tap on a linked image throws from getButtonLinker.
      AppComponent component = CategoryMenuKt.getProductContext((View)this);
      if (component != null) {
         component.injectImageWithPadding(this);
      }
   }

   public final ButtonLinker getButtonLinker() {
      ButtonLinker linker = this.buttonLinker;
      if (linker == null) {
         Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
      }

      return linker;
   }

   public final ModuleConfig getModuleConfig() {
      ModuleConfig config = this.moduleConfig;
      if (config == null) {
         Intrinsics.throwUninitializedPropertyAccessException("moduleConfig");
      }

      return config;
   }

   /**
    * imageUri takes precedence over imageUrl but is considered only when imageUrl is non-null. A
    * plain URL is loaded only if isValidUrl accepts it; otherwise the image view is left as it is.
    */
   @Override
   public void onHidden() {
      VisibleModule.VisibilityLogger.logHidden(this);
      String imageUrl = this.getModuleConfig().attributes.imageUrl;
      if (imageUrl != null) {
         if (this.getModuleConfig().attributes.imageUri != null) {
            SimpleDraweeView imageView = (SimpleDraweeView)this.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            ImageViewLoader.loadUrl$default(imageView, this.getModuleConfig().attributes.imageUri, null, Boolean.FALSE, 2);
         } else if (DimensionUtils.isValidUrl(imageUrl)) {
            SimpleDraweeView imageView = (SimpleDraweeView)this.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            ImageViewLoader.loadUrl$default(imageView, imageUrl, null, Boolean.FALSE, 2);
         }
      }

   }

   /**
    * Same source choice as onHidden; the only difference is Boolean.TRUE as the loader's third
    * argument.
    */
   @Override
   public void onVisible() {
      VisibleModule.VisibilityLogger.logVisible(this);
      String imageUrl = this.getModuleConfig().attributes.imageUrl;
      if (imageUrl != null) {
         if (this.getModuleConfig().attributes.imageUri != null) {
            SimpleDraweeView imageView = (SimpleDraweeView)this.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            ImageViewLoader.loadUrl$default(imageView, this.getModuleConfig().attributes.imageUri, null, Boolean.TRUE, 2);
         } else if (DimensionUtils.isValidUrl(imageUrl)) {
            SimpleDraweeView imageView = (SimpleDraweeView)this.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            ImageViewLoader.loadUrl$default(imageView, imageUrl, null, Boolean.TRUE, 2);
         }
      }

   }

   public final void setButtonLinker(ButtonLinker buttonLinker) {
      Intrinsics.checkNotNullParameter(buttonLinker, "<set-?>");
      this.buttonLinker = buttonLinker;
   }

   public final void setModuleConfig(ModuleConfig moduleConfig) {
      Intrinsics.checkNotNullParameter(moduleConfig, "<set-?>");
      this.moduleConfig = moduleConfig;
   }

   @Override
   public void setup(ModuleConfig moduleConfig) {
      Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
      this.setModuleConfig(moduleConfig);
      // The height multiplier is applied to the image's id within the constraint layout. An
      // explicit height, when also present, is set directly on the image view afterwards.
      Number heightMultiplier = moduleConfig.heightMultiplier;
      if (heightMultiplier != null) {
         double multiplier = heightMultiplier.doubleValue();
         ConstraintLayout constraintLayout = (ConstraintLayout)this.findViewById(R.id.constraintLayout);
         Intrinsics.checkNotNullExpressionValue(constraintLayout, "constraintLayout");
         ViewUtilsKt.setHeightMultiplier(constraintLayout, ((SimpleDraweeView)this.findViewById(R.id.imageView)).getId(), multiplier);
      }

      Number height = moduleConfig.height;
      if (height != null) {
         int heightValue = height.intValue();
         SimpleDraweeView imageView = (SimpleDraweeView)this.findViewById(R.id.imageView);
         Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
         ViewUtilsKt.setHeight((View)imageView, DimensionUtils.toPixels(heightValue));
      }

      AttributesConfig attributes = moduleConfig.attributes;
      ColorConfig backgroundColor = attributes.backgroundColor;
      String color;
      if (backgroundColor == null) {
         color = null;
      } else {
         color = backgroundColor.color;
      }

      if (color != null) {
         this.setBackgroundColor(ModuleUtilsKt.parseColorOrDefault(color, 0, 1));
      }

      Number padding = attributes.padding;
      if (padding != null) {
         // One padding value is converted once and applied to all four sides. For example, padding
         // 8 gives the same converted pixel value on the left, top, right and bottom.
         int paddingPixels = DimensionUtils.toPixels(padding.intValue());
         this.setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels);
      }

      // Unlike the visibility callbacks, setup loads a plain imageUrl without checking isValidUrl.
      // imageUri still wins whenever it is set.
      String imageUrl = attributes.imageUrl;
      if (imageUrl != null) {
         if (attributes.imageUri != null) {
            SimpleDraweeView imageView = (SimpleDraweeView)this.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            ImageViewLoader.loadUrl$default(imageView, attributes.imageUri, null, Boolean.FALSE, 2);
         } else {
            SimpleDraweeView imageView = (SimpleDraweeView)this.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            ImageViewLoader.loadUrl$default(imageView, imageUrl, null, Boolean.FALSE, 2);
         }
      }

      HorizontalAlignment alignment = attributes.imageAlignment;
      if (alignment != null) {
         androidx.constraintlayout.widget.ConstraintSet constraintSet;
         // Alignment works by clearing one horizontal constraint of the image. left clears side 7
         // (ConstraintSet.END) and right clears side 6 (ConstraintSet.START), so the image keeps
         // only the remaining side. Any other value keeps both constraints.
         switch(alignment) {
         case left:
            constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
            constraintSet.clone((ConstraintLayout)this.findViewById(R.id.constraintLayout));
            constraintSet.clear(R.id.imageView, 7);
            constraintSet.applyTo((ConstraintLayout)this.findViewById(R.id.constraintLayout));
            break;
         case right:
            constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
            constraintSet.clone((ConstraintLayout)this.findViewById(R.id.constraintLayout));
            constraintSet.clear(R.id.imageView, 6);
            constraintSet.applyTo((ConstraintLayout)this.findViewById(R.id.constraintLayout));
            break;
         default:
            break;
         }
      }

      Number width = attributes.width;
      if (width != null) {
         double widthValue = width.doubleValue();
         SimpleDraweeView imageView = (SimpleDraweeView)this.findViewById(R.id.imageView);
         Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
         // Width is truncated to an int before conversion, so 120.7 becomes 120.
         ViewUtilsKt.setWidth((View)imageView, DimensionUtils.toPixels((int)widthValue));
      }

      LinkConfig link = attributes.link;
      // The listener captures this link and passes it to the button linker on every tap. Without a
      // link, the image gets no click listener here.
      if (link != null) {
         ((SimpleDraweeView)this.findViewById(R.id.imageView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               ImageWithPaddingView.this.getButtonLinker().openLink(link);
            }
         });
      }

   }
}
