package app.layout.toolbar;

import android.content.Intent;
import android.view.View;

import app.base.ContentHolder;

import com.dorravex.android.ui.common.widget.ProductShareButtonsView;
import com.dorravex.model.Product;

import java.util.Objects;

public final class ProductShareListener implements View.OnClickListener {
    public final ProductShareButtonsView shareButtonsView;

    @Override
    public final void onClick(View it) {
        String str;
        Product product = this.shareButtonsView.getProductContext().product;
        // With no product or no product URL, an empty suffix is used, so only the store link is
        // shared.
        if (product == null || (str = product.productUrl) == null) {
            str = "";
        }

        ContentHolder shareUtil = this.shareButtonsView.getShareUtil();
        String url = new StringBuilder("https://").append(this.shareButtonsView.getVennConfig().getInfo().storeUrl).append(str).toString();
        // Throws NullPointerException when the view has no share helper, before any intent is
        // built.
        Objects.requireNonNull(shareUtil);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", url);
        intent.setType("text/plain");
        // The null title leaves the chooser's heading to the system. The chooser is started
        // through the helper's state object.
        Intent chooser = Intent.createChooser(intent, null);
        shareUtil.state.startActivity(chooser);
    }

    public ProductShareListener(ProductShareButtonsView productShareButtonsView) {
        this.shareButtonsView = productShareButtonsView;
    }
}
