/*
 * Fills a RecyclerView with basket rows, choosing at holder creation between three row kinds: a
 * product-list cell built by the cell factory when the config names a matching style variant for
 * the basket list cell, otherwise one of two inflated basket layouts picked by config flags. At
 * bind time the holder's view state decides how the item is drawn. The list-cell kind hands a
 * mapped list item to the cell. The two layout kinds set text, price, image, divider, quantity
 * picker and stock notice directly, and attach the listener classes defined alongside. The items
 * list is shared by binding and counting, and is assigned from outside.
 */
package app.basket.ui;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.android.ui.basket.BasketItemView;
import com.dorravex.android.ui.basket.BasketItemViewV2;
import com.dorravex.android.ui.basket.ProductBasketItem;
import com.dorravex.android.ui.common.widget.BookmarkView;
import com.dorravex.android.ui.common.widget.QuantityPickerView;
import com.dorravex.android.ui.module.widget.ProductVariationButton;
import com.dorravex.model.Product;
import com.dorravex.model.config.BasketWishlistThemeConfig;
import com.dorravex.model.config.ImageConfig;
import com.dorravex.model.config.ProductListThemeProductCell;
import com.dorravex.model.config.ProductListThemeProductCellConfig;
import com.dorravex.model.config.ProductVariationConfig;
import com.dorravex.model.config.TabConfig;

import adjust.core.PriceFormatter;
import app.ui.modules.ModuleUtilsKt;
import app.ui.modules.ProductUtilsKt;
import app.product2.Orientation;
import app.product2.ProductCardOptions;
import app.product2.StyleVariant;
import app.product2.VariationInfo;
import app.product.listing.ProductItemMapper;
import app.settings.CurrencyFormatter;
import app.settings.AppConfig;
import app.ui.ImageViewLoader;
import app.ui.SpannableStrings;
import app.ui.ViewUtilsKt;
import app.product.cell.ProductCellFactory;
import app.product.card.description.ProductCardView.DescriptionListener;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class BasketItemAdapter extends RecyclerView.Adapter<BasketViewHolder> {
    /**
     * Read only when creating holders, for the layout flags, the style variant key and the
     * wishlist theme options; binding reads config from the item views instead.
     */
    public final AppConfig appConfig;
    public final ProductCellFactory cellFactory;
    /**
     * Passed into each list-cell view state, which uses it at bind time to turn a basket item into
     * a list item.
     */
    public final ProductItemMapper formatter;
    /**
     * Starts empty, so the count is zero before data arrives. Callers assign a new list, and this
     * class calls no notify method, so refreshing the RecyclerView is left to the caller.
     */
    public List<ProductBasketItem> items = CollectionsKt.emptyList();
    public final DescriptionListener interactionListener;

    @Override
    public void onBindViewHolder(BasketViewHolder basketViewHolder, int i) {
        ProductBasketItem productBasketItem = items.get(i);
        // Drives the divider: with 3 items, only position 2 hides it.
        boolean isLast = i == this.items.size() - 1;
        BasketViewHolder.ViewState content = basketViewHolder.getViewState();
        // The view state was fixed in onCreateViewHolder, so the branch taken here always matches
        // the kind of view the holder holds.
        if (content instanceof BasketViewHolder.ViewState.PLP) {
            BasketViewHolder.ViewState.PLP cell = (BasketViewHolder.ViewState.PLP) content;
            // The list-cell path leaves all drawing to the cell: quantity, variation id and
            // variation name go in as known variation info, together with the wishlist flag.
            cell.getView().bind(cell.getMapper().toListItem(productBasketItem.product, productBasketItem.isInWishlist, new VariationInfo.Known(productBasketItem.quantity, productBasketItem.variationId, productBasketItem.findVariation().variationName)), cell.getInteractionListener());
        } else if (content instanceof BasketViewHolder.ViewState.V1) {
            BasketItemView basketItemView = ((BasketViewHolder.ViewState.V1) content).getView().findViewById(R.id.basketItemView);
            basketItemView.setBasketItem(productBasketItem);
            // Bookmark controls are only configured when the config enables them; with bookmarks
            // off, or with a style other than text or icon, neither control is touched here.
            if (basketItemView.getVennConfig().getInfo().basketBookmarks) {
                String wishlistStyle = basketItemView.getVennConfig().getInfo().basketBookmarkStyle;
                if (Objects.equals(wishlistStyle, "text")) {
                    // The flag passed here was just checked as true, so within this branch the
                    // text link is always made visible.
                    ViewUtilsKt.setVisible((TextView) basketItemView.findViewById(R.id.addToWishlistTextView), basketItemView.getVennConfig().getInfo().basketBookmarks);
                    ((TextView) basketItemView.findViewById(R.id.addToWishlistTextView))
                            .setOnClickListener(new WishlistClickListener2(basketItemView, productBasketItem));
                } else if (Objects.equals(wishlistStyle, "icon")) {
                    ((BookmarkView) basketItemView.findViewById(R.id.bookmarkView)).setProductId(productBasketItem.product.id);
                    ViewUtilsKt.setVisible((BookmarkView) basketItemView.findViewById(R.id.bookmarkView), basketItemView.getVennConfig().getInfo().basketBookmarks);
                }
            }
            ((TextView) basketItemView.findViewById(R.id.subtitleTextView))
                    .setText(ProductUtilsKt.getSubtitle(productBasketItem.product, basketItemView.getVennConfig()));
            Product product = productBasketItem.product;
            // The variation config from findVariation supplies the price, sale state, variation
            // name and stock quantity used for the rest of the row.
            ProductVariationConfig config = productBasketItem.findVariation();
            ((ConstraintLayout) basketItemView.findViewById(R.id.clickableLayout)).setOnClickListener(new ProductClickListener(basketItemView, product));
            TextView priceTextView = basketItemView.findViewById(R.id.priceTextView);
            CurrencyFormatter localFormat = basketItemView.getLocalFormat();
            // The price comes back as text and is parsed to BigDecimal before local formatting, so
            // a non-numeric string throws NumberFormatException and a null one throws
            // NullPointerException.
            String price = PriceFormatter.getPrice(config, basketItemView.getCurrencySelectedService());
            priceTextView.setText(localFormat.formatCurrency(new BigDecimal(price)));
            Number priceColor;
            // Sale prices use the primary colour and others the secondary; a null colour leaves
            // the text view's current colour in place.
            if (ProductUtilsKt.isOnSale(config)) {
                priceColor = basketItemView.getPriceColorUtils().getPrimaryColor();
            } else {
                priceColor = basketItemView.getPriceColorUtils().getSecondaryColor();
            }
            if (priceColor != null) {
                ((TextView) basketItemView.findViewById(R.id.priceTextView)).setTextColor(priceColor.intValue());
            }
            ((TextView) basketItemView.findViewById(R.id.variationTextView)).setText(config.variationName);
            // Only the first image for the item view's image preference context is shown;
            // getOrNull gives null for an empty list, and the image view then keeps what it
            // already showed.
            ImageConfig image = CollectionsKt.getOrNull(ModuleUtilsKt.getImages(product, basketItemView.getImagePreferenceContext()), 0);
            if (image != null) {
                SimpleDraweeView imageView = basketItemView.findViewById(R.id.imageView);
                ImageViewLoader.loadUrl(imageView, image.url, 400, null, 4);
            }
            View dividerView = basketItemView.findViewById(R.id.dividerView);
            dividerView.setVisibility(isLast ? View.GONE : View.VISIBLE);
            ((QuantityPickerView) basketItemView.findViewById(R.id.quantityView)).setupForProduct(product);
            ((QuantityPickerView) basketItemView.findViewById(R.id.quantityView)).setMaxQuantity(config.quantity);
            ((QuantityPickerView) basketItemView.findViewById(R.id.quantityView)).setQuantity(productBasketItem.quantity);
            // Low stock means the basket already holds every available unit: with stock 3,
            // quantity 3 shows the notice and quantity 2 hides it.
            boolean lowInStock = productBasketItem.quantity >= config.quantity;
            View lowInStockTextView = basketItemView.findViewById(R.id.lowInStockTextView);
            lowInStockTextView.setVisibility(lowInStock ? View.VISIBLE : View.GONE);
            ((QuantityPickerView) basketItemView.findViewById(R.id.quantityView)).setListener(new QuantityChangeListener2(basketItemView, product, config));
        } else if (content instanceof BasketViewHolder.ViewState.V2) {
            // V2 matches V1 for image, divider, quantity and stock. It differs in three ways: the
            // bookmark icon is set up unconditionally, it builds its own subtitle, and the price
            // is split across separate regular, sale, original and discount views.
            BasketItemViewV2 basketItemView = ((BasketViewHolder.ViewState.V2) content).getView().findViewById(R.id.basketItemView);
            basketItemView.setBasketItem(productBasketItem);
            ((BookmarkView) basketItemView.findViewById(R.id.bookmarkView)).setProductId(productBasketItem.product.id);
            TextView subtitleTextView = basketItemView.findViewById(R.id.subtitleTextView);
            Product displayProduct = productBasketItem.product;
            // Example: a product named Shirt with two variations, this one named Red, gives "Red -
            // Shirt"; with a single variation it is just "Shirt".
            ProductVariationConfig displayConfig = productBasketItem.findVariation();
            // The variant title is only prefixed when the product has more than one variation
            subtitleTextView.setText(displayProduct.variations.size() > 1 ? displayConfig.variationName + " - " + displayProduct.name : displayProduct.name);
            Product product = productBasketItem.product;
            ProductVariationConfig config = productBasketItem.findVariation();
            ((ConstraintLayout) basketItemView.findViewById(R.id.clickableLayout)).setOnClickListener(new ProductOpenListener(basketItemView, product));
            CurrencyFormatter localFormat = basketItemView.getLocalFormat();
            String price = PriceFormatter.getPrice(config, basketItemView.getCurrencySelectedService());
            // The same formatted price goes into both the regular and the sale view, and the
            // visibility rules below decide which one is seen.
            String formattedPrice = localFormat.formatCurrency(new BigDecimal(price));
            ((TextView) basketItemView.findViewById(R.id.priceTextView)).setText(formattedPrice);
            ((TextView) basketItemView.findViewById(R.id.salePriceTextView)).setText(formattedPrice);
            ((ProductVariationButton) basketItemView.findViewById(R.id.productVariationButton)).setTitle(config.variationName);
            ImageConfig image = CollectionsKt.getOrNull(ModuleUtilsKt.getImages(product, basketItemView.getImagePreferenceContext()), 0);
            if (image != null) {
                SimpleDraweeView imageView = basketItemView.findViewById(R.id.imageView);
                ImageViewLoader.loadUrl(imageView, image.url, 400, null, 4);
            }
            View dividerView = basketItemView.findViewById(R.id.dividerView);
            dividerView.setVisibility(isLast ? View.GONE : View.VISIBLE);
            ((QuantityPickerView) basketItemView.findViewById(R.id.quantityView)).setupForProduct(product);
            ((QuantityPickerView) basketItemView.findViewById(R.id.quantityView)).setMaxQuantity(config.quantity);
            ((QuantityPickerView) basketItemView.findViewById(R.id.quantityView)).setQuantity(productBasketItem.quantity);
            boolean lowInStock = productBasketItem.quantity >= config.quantity;
            View lowInStockTextView = basketItemView.findViewById(R.id.lowInStockTextView);
            lowInStockTextView.setVisibility(lowInStock ? View.VISIBLE : View.GONE);
            ((QuantityPickerView) basketItemView.findViewById(R.id.quantityView)).setListener(new QuantityChangeListener(basketItemView, product, config));
            View priceTextView = basketItemView.findViewById(R.id.priceTextView);
            // Off sale, only the regular price shows. On sale, the regular price becomes INVISIBLE
            // rather than GONE, so it keeps its layout space, while the sale, original and
            // discount views appear.
            priceTextView.setVisibility(!ProductUtilsKt.isOnSale(config) ? View.VISIBLE : View.INVISIBLE);
            View salePriceTextView = basketItemView.findViewById(R.id.salePriceTextView);
            salePriceTextView.setVisibility(ProductUtilsKt.isOnSale(config) ? View.VISIBLE : View.GONE);
            View originalPriceTextView = basketItemView.findViewById(R.id.originalPriceTextView);
            originalPriceTextView.setVisibility(ProductUtilsKt.isOnSale(config) ? View.VISIBLE : View.GONE);
            View discountAmountTextView = basketItemView.findViewById(R.id.discountAmountTextView);
            discountAmountTextView.setVisibility(ProductUtilsKt.isOnSale(config) ? View.VISIBLE : View.GONE);
            if (ProductUtilsKt.isOnSale(config)) {
                TextView originalPriceView = basketItemView.findViewById(R.id.originalPriceTextView);
                CurrencyFormatter originalFormat = basketItemView.getLocalFormat();
                // The original price is the compare-at price; when there is none, null is passed
                // to formatCurrency instead of being parsed.
                String originalPrice = PriceFormatter.getCompareAtPrice(config, basketItemView.getCurrencySelectedService());
                originalPriceView.setText(originalFormat.formatCurrency(originalPrice != null ? new BigDecimal(originalPrice) : null));
                // Discount text is only written when the theme enables percentage-off and a
                // compare-at price exists; otherwise the discount view is shown on sale with
                // whatever text it already held.
                if (basketItemView.getVennConfig().getTheme().basketDisplayPercentageOff && PriceFormatter.getCompareAtPrice(config, basketItemView.getCurrencySelectedService()) != null) {
                    String discount = ProductUtilsKt.getDiscountPercentage(config);
                    // The discount string is inserted into the percentage_off resource text, and
                    // the whole resulting string is made bold.
                    String discountText = basketItemView.getContext().getString(R.string.percentage_off, discount);
                    SpannableString spannableDiscount = new SpannableString(discountText);
                    SpannableStrings.setBoldSpan(spannableDiscount, discountText);
                    ((TextView) basketItemView.findViewById(R.id.discountAmountTextView)).setText(spannableDiscount);
                }
            }
            String brand = product.vendor;
            TextView brandTextView = basketItemView.findViewById(R.id.brandTextView);
            // Null-checked because findViewById returns null when the inflated layout has no view
            // with this id.
            if (brandTextView != null) {
                brandTextView.setText(brand);
            }
        }
    }

    public BasketItemAdapter(AppConfig vennConfig, ProductCellFactory productCellFactory, ProductItemMapper productItemMapper, DescriptionListener descriptionListener) {
        this.appConfig = vennConfig;
        this.cellFactory = productCellFactory;
        this.formatter = productItemMapper;
        this.interactionListener = descriptionListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The view type argument is never read, so with unchanged config every holder this adapter
     * creates is the same kind.
     */
    @Override
    public BasketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A null or non-standard cell style also selects V2, so only a standard style with the
        // basketV2 flag off gives V1.
        boolean useV2Layout = this.appConfig.getInfo().basketV2 || !Objects.equals(this.appConfig.getInfo().basketCellStyle, "standard");
        BasketViewHolder basketViewHolder = null;
        StyleVariant styleVariant = null;
        // Scans every StyleVariant for one whose key equals the basketListCell screen
        // configuration; when none matches, styleVariant stays null and the inflated layouts are
        // used.
        for (StyleVariant styleVariant2 : StyleVariant.values()) {
            if (Objects.equals(styleVariant2.getKey(), this.appConfig.getInfo().screenConfigurations.get("basketListCell"))) {
                styleVariant = styleVariant2;
                break;
            }
        }
        if (styleVariant != null) {
            DescriptionListener descriptionListener = this.interactionListener;
            ProductItemMapper productItemMapper = this.formatter;
            ProductCellFactory productCellFactory = this.cellFactory;
            Context context = viewGroup.getContext();
            Orientation orientation = Orientation.HORIZONTAL;
            BasketWishlistThemeConfig basketWishlistThemeConfig = this.appConfig.getTheme().basketWishlistTheme;
            // Walks the optional chain of basket wishlist theme, basket config, product cell and
            // options; any null link gives null options.
            TabConfig tab = basketWishlistThemeConfig == null ? null : basketWishlistThemeConfig.basketConfig;
            ProductListThemeProductCell productCell = tab == null ? null : tab.productCell;
            ProductListThemeProductCellConfig options = productCell == null ? null : productCell.options;
            // Each unset flag defaults to false, and with no options at all every flag is false.
            // For example, only the add-to-wishlist flag set gives true for wishlist and false for
            // the other three.
            ProductCardOptions productCardOptions = options == null ? null : new ProductCardOptions(options.isAddToBasketEnabled != null ? options.isAddToBasketEnabled.booleanValue() : false, options.isAddToWishlistEnabled != null ? options.isAddToWishlistEnabled.booleanValue() : false, options.isQuantityPickerEnabled != null ? options.isQuantityPickerEnabled.booleanValue() : false, options.isTagsEnabled != null ? options.isTagsEnabled.booleanValue() : false);
            if (productCardOptions == null) {
                productCardOptions = new ProductCardOptions(false, false, false, false);
            }
            // The cell is created once per holder and wrapped with the listener and mapper, which
            // onBindViewHolder later passes to it.
            basketViewHolder = new BasketViewHolder(new BasketViewHolder.ViewState.PLP(descriptionListener, productItemMapper, productCellFactory.createCell(context, orientation, styleVariant, productCardOptions)));
        }
        // Without a matched style variant, falls back to the V2 or V1 basket layout according to
        // useV2Layout.
        return basketViewHolder == null ? new BasketViewHolder(useV2Layout ? new BasketViewHolder.ViewState.V2(ViewUtilsKt.inflateView$default(viewGroup, R.layout.view_holder_basket_item_v2, false, 2)) : new BasketViewHolder.ViewState.V1(ViewUtilsKt.inflateView$default(viewGroup, R.layout.view_holder_basket_item, false, 2))) : basketViewHolder;
    }
}
