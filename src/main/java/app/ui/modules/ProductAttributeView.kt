/*
 * A configurable text module that styles one text box from a module config and can fill it from
 * the current product. setup first applies each style attribute the config sets, then handles the
 * product attribute key last, so product-derived text replaces any text set from the config. Most
 * keys read a field or tag of productContext.product and hide the box when the result is empty.
 * "auctionSummary" instead starts two one-second streams, a timer and a bid poll, kept in a
 * composite disposable that is cleared on the next setup and tied to the activity's destroy
 * disposable.
 */
package app.ui.modules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.AccountServices
import app.account.ProductFetcher
import app.base.BaseActivity
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.homepage.Typefaces
import app.outfit.picker.ProductHolder
import app.settings.AppConfig as VennConfig
import app.ui.modules.parseColorOrDefault
import app.ui.DimensionUtils
import app.ui.module.VisibleModule
import app.ui.module.scroll.AlignmentMapper
import app.ui.setVisibleOrGone
import app.util.rx.applyIoObserveMain
import com.lebs.android.R
import com.dorravex.android.ui.common.widget.ProductShareButtonsView
import com.dorravex.model.config.ModuleConfig
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProductAttributeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), VisibleModule {

    // The form Java callers use, with the defaults mask of the constructor above: bit 2 drops
    // attrs, bit 4 defStyleAttr and bit 8 defStyleRes.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, mask: Int) : this(
        context,
        if (mask and 2 != 0) null else attrs,
        if (mask and 4 != 0) 0 else defStyleAttr,
        if (mask and 8 != 0) 0 else defStyleRes
    )

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var typefaces: Typefaces

    @Inject lateinit var productContext: ProductHolder
    @Inject lateinit var buttonLinker: ButtonLinker
    @Inject lateinit var auctionBidService: AccountServices
    @Inject lateinit var baseActivity: BaseActivity

    var pendingSize: Int? = null

    /**
     * Holds both auction subscriptions, so a repeated setup can clear the old timers before
     * starting new ones.
     */
    private val auctionDisposables = CompositeDisposable()

    init {
        // Inflates into this FrameLayout, so textBox, textBoxLayout and sideButtonsLayout are
        // found as children of this view.
        inflate(context, R.layout.view_v_textbox, this)
        getProductContext(this)?.injectProductAttribute(this)
    }

    /**
     * Keys not listed in the when change nothing.
     */
    private fun setupWithProductAttribute(attribute: String) {
        when (attribute) {
            "name" -> {
                // With no product the text becomes null, which clears anything set earlier from
                // the config.
                findViewById<TextView>(R.id.textBox).text =
                    productContext.product?.let { getDisplayName(it, vennConfig) }
                return
            }
            "sizeType" -> {
                // Takes the first tag that starts with any configured prefix, or an empty string
                // when there is no product or no such tag.
                var sizeType = productContext.product?.tagList?.filter { tag ->
                    vennConfig.info.sizeTypeTagPrefixes.any { s -> tag.startsWith(s) }
                }?.firstOrNull().orEmpty()

                // Strips each prefix in turn. With prefixes [size_, type_], the tag
                // size_type_petite becomes type_petite and then petite.
                vennConfig.info.sizeTypeTagPrefixes.forEach {
                    sizeType = sizeType.removePrefix(it)
                }

                findViewById<TextView>(R.id.textBox).text =
                    context.getString(R.string.size_type, sizeType)
                // The formatted text is always set, but the box is hidden when no size type was
                // found.
                setVisibleOrGone(findViewById(R.id.textBox), sizeType.isNotEmpty())
            }

            "auctionSummary" -> {
                // With no product, neither timer starts. Both subscriptions last until the next
                // setup or until the activity is destroyed.
                auctionDisposables.clear()
                val product = productContext.product ?: return
                // Ticks once a second
                Observable.interval(1, TimeUnit.SECONDS).applyIoObserveMain()
                    .subscribe(AuctionTimerAction(product, this)).addTo(auctionDisposables)
                // Polls the auction bids once a second
                Observable.interval(1, TimeUnit.SECONDS)
                    .flatMapSingle(ProductFetcher(auctionBidService, product.id)).applyIoObserveMain()
                    .subscribe(AuctionBidSubscriber(this), ThrowableLogger.INSTANCE)
                    .addTo(auctionDisposables)
                // Disposing the activity's destroy disposable also disposes this composite, which
                // stops both streams.
                auctionDisposables.addTo(baseActivity.createDestroyDisposable)
            }
            "vendor" -> {
                // A null or empty vendor hides the box.
                val tagString = productContext.product?.vendor
                findViewById<TextView>(R.id.textBox).text = tagString.orEmpty()
                setVisibleOrGone(findViewById(R.id.textBox), !tagString.isNullOrEmpty())
            }
            "supplierTag" -> {
                // The match ignores case. Only the Supplier_, supplier_ and SUPPLIER_ spellings
                // are removed, so SUPPLIER_Acme becomes Acme.
                val supplierTag = productContext.product?.tagList?.firstOrNull { tag ->
                    tag.lowercase().startsWith("supplier_")
                }
                var tagString = supplierTag?.removePrefix("Supplier_")?.removePrefix("supplier_")
                tagString = tagString?.removePrefix("SUPPLIER_")
                // The name is shown inside the sold_by format string, and the box is hidden when
                // no name remains.
                findViewById<TextView>(R.id.textBox).text =
                    context.getString(R.string.sold_by, tagString.orEmpty())
                setVisibleOrGone(findViewById(R.id.textBox), !tagString.isNullOrEmpty())
            }
            "brandTag" -> {
                // Follows the same steps as supplierTag with the brand_ prefix, but shows the bare
                // name without a format string.
                val supplierTag = productContext.product?.tagList?.firstOrNull { tag ->
                    tag.lowercase().startsWith("brand_")
                }
                var tagString = supplierTag?.removePrefix("Brand_")?.removePrefix("brand_")
                tagString = tagString?.removePrefix("BRAND_")
                findViewById<TextView>(R.id.textBox).text = tagString.orEmpty()

                setVisibleOrGone(findViewById(R.id.textBox), !tagString.isNullOrEmpty())
            }
        }
    }

    /**
     * Each attribute is applied only when the config sets it, so unset attributes keep the values
     * from the layout.
     */
    override fun setup(moduleConfig: ModuleConfig): Unit = with(moduleConfig.attributes) {
        backgroundColor?.color
            ?.let { setBackgroundColor(it.parseColorOrDefault()) }
        text?.let {
            findViewById<TextView>(R.id.textBox).text = it
        }
        allCaps?.let {
            findViewById<TextView>(R.id.textBox).isAllCaps = it
        }
        fontFamily?.let {
            typefaces.loadTypeface(it)?.let {
                findViewById<TextView>(R.id.textBox).typeface = it
            }
        }
        textSize?.let {
            // The fraction is dropped before the value reaches the TextView setter, which uses sp,
            // so 14.7 becomes 14sp.
            findViewById<TextView>(R.id.textBox).textSize = it.toInt().toFloat()
        }
        textColor?.color?.let {
            findViewById<TextView>(R.id.textBox).setTextColor(it.parseColorOrDefault())
        }
        padding?.let {
            // Horizontal padding comes from the config in dp, vertical padding is fixed at 2dp,
            // and both go on the layout rather than the TextView. For example, padding 8 gives
            // dpToPx(8) on the left and right.
            val paddingPx = DimensionUtils.dpToPx(it.toInt())
            findViewById<ConstraintLayout>(R.id.textBoxLayout).setPadding(
                paddingPx, DimensionUtils.dpToPx(2),
                paddingPx, DimensionUtils.dpToPx(2)
            )
        }

        textAlignment?.let {
            findViewById<TextView>(R.id.textBox).textAlignment =
                AlignmentMapper.mapAlignment(it)
        }

        clickLink?.let { link ->
            findViewById<TextView>(R.id.textBox).setOnClickListener { buttonLinker.handleLink(link) }
        }
        // A null showShareButtons counts as false. Removing the old views first keeps a single
        // share view when setup runs more than once.
        if (showShareButtons == true) {
            findViewById<FrameLayout>(R.id.sideButtonsLayout).removeAllViews()
            findViewById<FrameLayout>(R.id.sideButtonsLayout).addView(ProductShareButtonsView(context))
        }
        // Runs last, so product values override the text attribute applied above.
        attribute?.let {
            setupWithProductAttribute(it)
        }
    }
}
