/*
 * Full-screen image gallery for one product. onCreate injects dependencies and loads the product
 * by the id from the intent on a background thread. On the main thread it fills a ViewPager with
 * the product's images, filtered by alt text. Every page change writes its position to the shared
 * SelectedIndexHolder, which supplies the starting page when the intent carries no start index.
 */
package com.dorravex.android.ui.product

import android.os.Bundle
import app.base.appComponent
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.util.rx.applyIoObserveMain
import app.base.BaseActivity
import app.outfit.picker.ImagePagerAdapter
import app.outfit.picker.SelectedIndexHolder
import app.ui.modules.ModuleUtilsKt.filterImagesByAltText
import app.product.config.Pair
import app.product.ProductRepository
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import com.lebs.android.R
import com.dorravex.model.Product
import javax.inject.Inject
import timber.log.Timber

class GalleryActivity : BaseActivity() {

    @Inject
    lateinit var productService: ProductRepository

    @Inject
    lateinit var galleryPositionTracker: SelectedIndexHolder

    @Inject
    lateinit var imagePreferenceContext: Pair

    private val productId: String by lazy {
        // On first access this throws IllegalArgumentException when the extra is missing or is not
        // a String.
        intent?.extras?.get("PRODUCT_ID_EXTRA") as? String ?: throw IllegalArgumentException("PRODUCT_ID_EXTRA")
    }

    private val galleryStartIndex: Int? by lazy {
        // Null when the extra is absent or is not an Int.
        intent?.extras?.get("GALLERY_IMAGE_START_EXTRA") as? Int
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are set before any base
        // class code in onCreate runs.
        appComponent.injectGallery(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gallery)

        findViewById<ImageView>(R.id.backButton).setOnClickListener { finish() }

        val disposable = productService.getProductById(productId)
            .applyIoObserveMain()
            .subscribe({ loadedProduct: Product ->
                findViewById<ViewPager>(R.id.viewPager).adapter = ImagePagerAdapter(this, filterImagesByAltText(loadedProduct, imagePreferenceContext))
                // Without a start index from the intent, resume at the last tracked position
                findViewById<ViewPager>(R.id.viewPager).currentItem = galleryStartIndex ?: galleryPositionTracker.selectedIndex.value!!
            }, ErrorLogger, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        getState().add(disposable)

        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Each newly selected page index is pushed into the tracker, keeping it in step with
            // the pager.
            override fun onPageSelected(position: Int) {
                galleryPositionTracker.selectedIndex.accept(position)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        })
    }

    /**
     * Logs stream errors; the cast assumes that each item it receives is a Throwable.
     */
    object ErrorLogger : Consumer<Any> {
        override fun accept(t: Any) {
            Timber.e(t as Throwable)
        }
    }
}
