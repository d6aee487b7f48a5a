package app.ui.modules

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.account.ApprovalGuard
import app.base.BaseActivity
import app.basket.BasketManager
import app.di.StoreLocaleManager
import app.homepage.HomepageRouter
import app.homepage.Navigator
import app.layout.feedback.BasketFeedback
import app.outfit.picker.ProductHolder
import app.outfit.picker.RequestCounter
import app.outfit.picker.VariationSelector
import app.settings.AppConfig
import app.ui.AddToBasketResultDispatcher
import com.dorravex.model.config.LinkConfig
import timber.log.Timber
import javax.inject.Inject

/**
 * Carries out what a configured link asks for: a button, image, banner or menu row of a module or
 * screen holds a LinkConfig, and a tap on it comes here.
 *
 * The link's type says what to do, and its payload (payloadAndroid when set) says on what:
 * - "product": open the product whose id is the payload; "productHandle": the same by handle;
 * - "category": open the category with that id, titled with the link's title;
 * - "subCategory": open the sub-category screen of that category id;
 * - "blog" / "blogPost" / "article": open that blog post;
 * - "homepage": switch the home page to the index in the payload;
 * - "basket": open the basket;
 * - "web" / "webview" / "url": open the payload in the app's web view;
 * - "external" / "browser": hand the payload to another app;
 * - "email" / "phone": write a mail to / dial the payload;
 * - "instagram": open the Instagram feed of the payload's user;
 * - "store" / "storekey": switch to the store of that key and start again at the splash screen;
 * - "addToBasket": put the selected variation of the product on show in the basket, in the chosen
 *   quantity; "buyNow": the same, then open the basket;
 * - "placeBid": open the bid screen of the product on show, once the customer is approved.
 * Any other type opens its fallbackWebUrl in the web view, or is only logged when there is none.
 */
class ButtonLinker @Inject constructor(
    val vennConfig: AppConfig,
    val activity: BaseActivity,
    val addToBasketResultDispatcher: AddToBasketResultDispatcher,
    val basketFeedback: BasketFeedback,
    val router: Navigator,
    val storeLocaleManager: StoreLocaleManager,
    val basketManager: BasketManager,
    val homepageRouter: HomepageRouter,
    val productHolder: ProductHolder,
    @JvmField var variationSelector: VariationSelector,
    val requestCounter: RequestCounter,
    val approvalGuard: ApprovalGuard
) {

    fun openLink(link: LinkConfig?) {
        if (link == null) {
            return
        }
        val payload = link.payloadAndroid?.takeIf { it.isNotEmpty() } ?: link.payload.orEmpty()
        Timber.d("Opening link of type ${link.type} with payload $payload")
        when (link.type) {
            "product" -> router.onItemSelected(payload, false)
            "productHandle" -> router.onItemToggled(payload, false)
            "category" -> router.showCategory(payload, link.title)
            "subCategory" -> router.openSubCategory(payload)
            "blog", "blogPost", "article" -> router.openBlogPost(payload)
            "homepage" -> payload.toIntOrNull()?.let { homepageRouter.tabIndexRelay.accept(it) }
                ?: Timber.e("Homepage link without an index: $payload")
            "basket" -> router.onCleared()
            "web", "webview", "url" -> router.openWebPage(payload, false, link.title, false)
            "external", "browser" -> router.openExternalUrl(payload)
            "email" -> startOrFallBack(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$payload")), link)
            "phone" -> startOrFallBack(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$payload")), link)
            "instagram" -> router.openInstagramFeed(payload, "")
            "store", "storekey" -> {
                storeLocaleManager.forceCloneStore(payload)
                router.restartAppAtSplash()
            }
            "addToBasket" -> addSelectionToBasket()
            "buyNow" -> if (addSelectionToBasket() == BasketManager.AddResult.Success) {
                router.onCleared()
            }
            "placeBid" -> placeBid()
            else -> openFallback(link)
        }
    }

    fun handleLink(link: LinkConfig?) = openLink(link)

    fun handleClick(link: LinkConfig?) = openLink(link)

    fun onLinkClicked(link: LinkConfig?) = openLink(link)

    fun launchButtonLinkAction(link: LinkConfig?) = openLink(link)

    fun linkButtons(link: LinkConfig?) = openLink(link)

    fun link(link: LinkConfig?) = openLink(link)

    /**
     * The add-to-bag button of an outfit card: adds the variation chosen in variationSelector.
     */
    fun link() {
        addSelectionToBasket()
    }

    /**
     * Returns null when nothing was added because no variation is selected, or no product is on
     * show.
     */
    private fun addSelectionToBasket(): BasketManager.AddResult? {
        val product = variationSelector.productContext.product ?: productHolder.product
        if (product == null) {
            Timber.e("Add to basket without a product")
            return null
        }
        val variation = variationSelector.findMatchingVariation(
            variationSelector.primarySelection.value,
            variationSelector.secondarySelection.value,
            variationSelector.tertiarySelection.value
        ).orElse(null)
        // A product with a single variation needs no choice.
            ?: product.variations.singleOrNull()
        if (variation == null) {
            basketFeedback.onUnknownResult()
            return null
        }
        val result = basketManager.addItem(product, variation.variationId, requestCounter.value)
        addToBasketResultDispatcher.dispatch(result)
        return result
    }

    private fun placeBid() {
        val product = productHolder.product ?: variationSelector.productContext.product
        if (product == null) {
            Timber.e("Place bid without a product")
            return
        }
        if (approvalGuard.requireApproval()) {
            router.openAuctionBid(product.id, null)
        }
    }

    private fun startOrFallBack(intent: Intent, link: LinkConfig) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No app handles the ${link.type} link")
            openFallback(link)
        }
    }

    private fun openFallback(link: LinkConfig) {
        if (link.fallbackWebUrl.isNotEmpty()) {
            router.openWebPage(link.fallbackWebUrl, false, link.title, false)
        } else {
            Timber.e("Unhandled link type ${link.type}")
        }
    }
}
