/*
 * Shows a product's reviews as a header (title, average rating, optional count) above a horizontal
 * list of cards. Its fields are injected in the constructor, and setup reads them. setup styles
 * the header, creates the card adapter, then fetches reviews for the current product. The response
 * consumer fills the header, hides the whole block when there are no reviews, and swaps the
 * adapter's list. The adapter has to exist before the response arrives, so setup creates it before
 * subscribing.
 */
package app.ui.modules;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.network.JudgeMeResponse;
import com.dorravex.android.network.JudgeMeReview;
import com.dorravex.model.Product;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;

import app.di2.AppComponent;
import app.util.rx.IoMainSchedulers;
import app.shopify.ShopifyApiClient;
import app.di.SubscriptionHelper;
import app.homepage.Typefaces;
import app.base.BaseActivity;
import app.basket.ui.IntFieldParser;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.module.VisibleModule;
import app.outfit.picker.ProductHolder;
import app.settings.AppConfig;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import kotlin.text.StringsKt;
import java.util.List;
import java.util.Objects;

public final class ReviewsView extends FrameLayout implements VisibleModule {
  /**
   * Created in setup and then updated by ReviewsResponseConsumer; it is null before setup.
   */
  public ReviewCardAdapter reviewCardAdapter;
  public BaseActivity baseActivity;

  /**
   * Gives setup the product it looks up reviews for; if the product is null, no request is made.
   */
  public ProductHolder productContext;

  public Typefaces typefaces;

  public AppConfig vennConfig;

  public ShopifyApiClient vennEndpoint;

  @Override
  public void setup(ModuleConfig moduleConfig) {
    Number height = moduleConfig.height;
    // Height is optional; when it is set, the value is converted by DimensionUtils.toPixels and
    // applied to the root layout instead of the view.
    if (height != null) {
      int size = height.intValue();
      ConstraintLayout rootLayout = (ConstraintLayout) findViewById(R.id.rootLayout);
      ViewUtilsKt.setHeight(rootLayout, DimensionUtils.toPixels(size));
    }
    final AttributesConfig attributes = moduleConfig.attributes;
    final ColorConfig colorConfig = attributes.backgroundColor;
    String background = colorConfig != null ? colorConfig.color : null;
    if (background != null) {
      // The background colour goes on this FrameLayout itself, behind the root layout.
      setBackgroundColor(Integer.valueOf(ModuleUtilsKt.parseColor$default(background, 0, 1)).intValue());
    }
    final ColorConfig colorConfig2 = attributes.ratingBarColor;
    String ratingBarColor = colorConfig2 != null ? colorConfig2.color : null;
    if (ratingBarColor != null) {
      // The header colours are parsed with IntFieldParser.parseIntField$default, while the cards
      // use ModuleUtilsKt.parseColor$default.
      int parseIntField$default = IntFieldParser.parseIntField$default(ratingBarColor, 0, 1);
      ((RatingBar) findViewById(R.id.ratingBar)).setProgressTintList(ColorStateList.valueOf(parseIntField$default));
    }
    Number titleTextSize = attributes.titleTextSize;
    if (titleTextSize != null) {
      int size2 = titleTextSize.intValue();
      ((TextView) findViewById(R.id.titleTextView)).setTextSize(size2);
    }
    final ColorConfig colorConfig3 = attributes.titleTextColor;
    String titleColor = colorConfig3 != null ? colorConfig3.color : null;
    if (titleColor != null) {
      int color2 = IntFieldParser.parseIntField$default(titleColor, 0, 1);
      ((TextView) findViewById(R.id.titleTextView)).setTextColor(color2);
    }
    String fontName = attributes.titleFont;
    if (fontName != null) {
      // An unknown font name gives null and the title keeps its layout font.
      Typeface titleFont = getTypefaces().getTypeface(fontName);
      if (titleFont != null) {
        ((TextView) findViewById(R.id.titleTextView)).setTypeface(titleFont);
      }
    }
    Typefaces typefaces1 = getTypefaces();
    // A new adapter is made on each setup call with the same module config, so the cards follow
    // the same attributes as this header.
    this.reviewCardAdapter = new ReviewCardAdapter(moduleConfig, typefaces1);
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    ReviewCardAdapter reviewCardAdapter = this.reviewCardAdapter;
    recyclerView.setAdapter(reviewCardAdapter);
    RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.recyclerView);
    Context context = ((RecyclerView) findViewById(R.id.recyclerView)).getContext();
    // Orientation 0 is horizontal and the list is not reversed, so cards scroll sideways.
    recyclerView2.setLayoutManager(new LinearLayoutManager(context, 0, false));
    Product product = getProductContext().product;
    if (product != null) {
      ShopifyApiClient vennEndpoint2 = getVennEndpoint();
      // The handle is the product URL with every "/products/" removed, case-sensitively;
      // "/products/blue-shirt" gives "blue-shirt".
      String productHandle = StringsKt.replace(product.productUrl, "/products/", "", false);
      // Fails with a NullPointerException here, before any request, if the endpoint was never
      // injected.
      Objects.requireNonNull(vennEndpoint2);
      // The response goes to ReviewsResponseConsumer, errors go to ReviewsErrorLogger, and
      // completion and subscription take empty handlers.
      io.reactivex.disposables.Disposable disposable = IoMainSchedulers.applyIoObserveMain(vennEndpoint2.service.getReviews(vennEndpoint2.appConstants.getValue(), vennEndpoint2.constants.getValue(), productHandle))
          .subscribe(new ReviewsResponseConsumer(attributes, this), ReviewsErrorLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
      // The disposable is passed to SubscriptionHelper together with the activity's
      // createDestroyDisposable composite.
      SubscriptionHelper.linkSubscriptions$default(disposable, "$this$addTo", getBaseActivity().createDestroyDisposable, "compositeDisposable", disposable);
    }
  }

  @Override
  public void onVisible() {
    // Visibility changes are only forwarded to the shared VisibilityLogger; no other state
    // changes.
    VisibleModule.VisibilityLogger.logVisible(this);
  }

  @Override
  public void onHidden() {
    VisibleModule.VisibilityLogger.logHidden(this);
  }

  /**
   * The getters return the injected fields as they are, so they are null if injection never ran.
   */
  public final BaseActivity getBaseActivity() {
    BaseActivity baseActivity = this.baseActivity;
    return baseActivity;
  }

  public final ProductHolder getProductContext() {
    ProductHolder productHolder = this.productContext;
    return productHolder;
  }

  public final Typefaces getTypefaces() {
    Typefaces typefaces1 = this.typefaces;
    return typefaces1;
  }

  /**
   * vennConfig is injected like the other fields, but setup does not read it.
   */
  public final AppConfig getVennConfig() {
    AppConfig vennConfig1 = this.vennConfig;
    return vennConfig1;
  }

  public final ShopifyApiClient getVennEndpoint() {
    ShopifyApiClient shopifyApiClient = this.vennEndpoint;
    return shopifyApiClient;
  }

  public final void setBaseActivity(BaseActivity baseActivity) {
    this.baseActivity = baseActivity;
  }

  public final void setProductContext(ProductHolder productHolder) {
    this.productContext = productHolder;
  }

  public final void setTypefaces(Typefaces typefaces) {
    this.typefaces = typefaces;
  }

  public final void setVennConfig(AppConfig vennConfig) {
    this.vennConfig = vennConfig;
  }

  public final void setVennEndpoint(ShopifyApiClient shopifyApiClient) {
    this.vennEndpoint = shopifyApiClient;
  }

  /**
   * Same default-argument masks as the image item view: bits 4 and 8 of i3 zero the two style
   * arguments. Injection must find a component, or the getters used by setup return null.
   */
  public ReviewsView(Context context, AttributeSet attributeSet, int i, int i2, int i3) {
    super(context, null, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    inflate(getContext(), R.layout.view_v_review_cards, this);
    AppComponent component = CategoryMenuKt.getProductContext(this);
    if (component != null) {
      component.injectReviewsView(this);
    }
  }

  /**
   * Stateless, so one shared instance serves every subscription; errors are only logged through
   * Timber.
   */
  public static final class ReviewsErrorLogger implements io.reactivex.functions.Consumer {
    public static final ReviewsErrorLogger INSTANCE = new ReviewsErrorLogger();

    @Override
    public void accept(Object obj) {
      timber.log.Timber.e((Throwable) obj);
    }
  }

  /**
   * Holds the module attributes and the view so the response can be applied after the request
   * finishes.
   */
  public static final class ReviewsResponseConsumer implements io.reactivex.functions.Consumer {
    public final AttributesConfig attributes;
    public final ReviewsView reviewsView;

    @Override
    public void accept(Object obj) {
      JudgeMeResponse judgeMeResponse = (JudgeMeResponse) obj;
      // The count shows only if showReviewCount is TRUE and the response has a total; otherwise
      // the count view keeps its inflated visibility.
      if (Boolean.TRUE.equals(this.attributes.showReviewCount) && judgeMeResponse.totalReviews != null) {
        String reviewCountStr = reviewsView.getContext().getString(R.string.review_count, judgeMeResponse.totalReviews.toString());
        TextView reviewCountTextView = (TextView) this.reviewsView.findViewById(R.id.reviewCountTextView);
        // 0 is VISIBLE.
        reviewCountTextView.setVisibility(0);
        ((TextView) this.reviewsView.findViewById(R.id.reviewCountTextView)).setText(reviewCountStr);
      }
      ConstraintLayout rootLayout = (ConstraintLayout) this.reviewsView.findViewById(R.id.rootLayout);
      // 8 is GONE, so an empty review list hides the whole module, header included; any reviews
      // make it VISIBLE again.
      rootLayout.setVisibility(judgeMeResponse.reviews.isEmpty() ? 8 : 0);
      ((RatingBar) this.reviewsView.findViewById(R.id.ratingBar)).setRating((float) judgeMeResponse.averageRating);
      ReviewCardAdapter reviewCardAdapter = this.reviewsView.reviewCardAdapter;
      List<JudgeMeReview> reviews = judgeMeResponse.reviews;
      // The adapter's list is replaced, not merged, and notifyDataSetChanged redraws every card.
      reviewCardAdapter.reviews = reviews;
      reviewCardAdapter.notifyDataSetChanged();
    }

    public ReviewsResponseConsumer(AttributesConfig attributesConfig, ReviewsView reviewsView) {
      this.attributes = attributesConfig;
      this.reviewsView = reviewsView;
    }
  }
}
