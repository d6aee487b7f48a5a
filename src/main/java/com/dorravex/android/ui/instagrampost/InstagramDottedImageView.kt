/*
 * A frame layout that shows one shoppable post's image and starts a background request for the
 * products it links to. Construction inflates the layout and injects its dependencies. bindPost
 * then replaces any earlier request, and only its success or failure is logged. It also loads the
 * image with Fresco. When the full image arrives, the view takes the image's aspect ratio and
 * queues an InstagramDotsLayoutTask for the post.
 */
package com.dorravex.android.ui.instagrampost

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import app.di.Analytics
import app.util.rx.applyIoObserveMain
import app.homepage.Navigator
import app.base.BaseActivity
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.instagram.feed.InstagramDotsLayoutTask
import app.settings.AppConfig
import app.product.ProductRepository2 as ProductService
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.lebs.android.R
import com.dorravex.android.network.ShoppableInstagramPost
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * NONE (0) is passed for both defStyleAttr and defStyleRes, so no default style is applied; the
 * only constructor takes attributes, as XML inflation supplies.
 */
class InstagramDottedImageView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet, NONE, NONE) {

    @Inject
    lateinit var vennConfig: AppConfig
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var router: Navigator
    @Inject
    lateinit var productService: ProductService
    @Inject
    lateinit var baseActivity: BaseActivity

    /**
     * Holds the request started by the latest bindPost call, or null when that call found no
     * usable product ids or handles.
     */
    var prefetchSubscription: Disposable? = null

    init {
        inflate(context, R.layout.view_instagram_dotted_image_view, this)
        // Injection happens only when getProductContext returns non-null; otherwise the lateinit
        // fields stay unset, and bindPost throws once it reads productService or baseActivity.
        getProductContext(this)?.injectInstagramDottedImage(this)
    }

    fun bindPost(post: ShoppableInstagramPost) {
        // Disposes the request from a previous bind so it cannot keep running after the view is
        // rebound; the field is cleared either way.
        prefetchSubscription?.apply {
            if (!isDisposed) {
                dispose()
            }
            prefetchSubscription = null
        }

        // Null and empty values are dropped: links with ids "a", null and "" give ["a"].
        val productIds = post.links.map { link -> link.productId }.filterNotNull().filter { id -> id.isNotEmpty() }
        val productHandles = post.links.map { link -> link.productHandle }.filterNotNull().filter { handle -> handle.isNotEmpty() }
        when {
            productIds.isNotEmpty() -> {
                prefetchSubscription = productService.resolveProducts(productIds)
                    .applyIoObserveMain()
                    .subscribe({
                        Timber.d("Prefetched instagram products: $productIds")
                    }, {
                        Timber.e("Failed to prefetched instagram products: $productIds")
                    })
            }
            productHandles.isNotEmpty() -> {
                prefetchSubscription = productService.getProductsByIds(productHandles)
                    .applyIoObserveMain()
                    .subscribe({
                        Timber.d("Prefetched instagram products: $productHandles")
                    }, {
                        Timber.e("Failed to prefetched instagram products: $productHandles")
                    })
            }
        }
        prefetchSubscription?.also {
            // Also hands the disposable to the activity's getState() container.
            baseActivity.getState().add(it)
        }

        val uri = Uri.parse(post.imageUrl)
        val controller2 = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                // Called only for the final image; the intermediate and failure callbacks below do
                // nothing.
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    imageInfo?.also { ii ->
                        findViewById<SimpleDraweeView>(R.id.imageView).setAspectRatio(ii.width.toFloat() / ii.height)
                        // Posting queues the dots task to run after this callback returns, not
                        // inside it.
                        findViewById<SimpleDraweeView>(R.id.imageView).post(InstagramDotsLayoutTask(this@InstagramDottedImageView, post, ii))
                    } ?: Timber.e("Could not get image info")
                }

                override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {

                }

                override fun onFailure(id: String?, throwable: Throwable?) {

                }

            })
            .build()

        // Assigning the controller starts the image load.
        findViewById<SimpleDraweeView>(R.id.imageView).controller = controller2
    }

    companion object {
        const val NONE = 0
    }
}
