/*
 * Builds the home screen from app config: it picks a module list, fills the toolbar switcher and
 * logo, and adds one view per allowed module to a scrolling container. The secondary homepage
 * renders its configured index directly. The primary one either waits for index changes from the
 * router relay or renders the single default list, then sets up a chat or link button. As the user
 * scrolls, modules that implement VisibleModule are told when they enter or leave the visible
 * area, and moduleViews records which ones were last reported as shown.
 */
package app.homepage

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import coil.load
import coil.size.Scale
import com.lebs.android.R
import com.dorravex.model.config.HomepageSwitcherTheme
import com.dorravex.model.config.HomepageThemeNavLogo
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.LinkConfig
import com.dorravex.model.config.ModuleConfig
import io.reactivex.functions.Consumer
import javax.inject.Inject
import app.ui.binding.DiscoverLayoutBinding
import app.di.InfoConfigRepository
import app.util.rx.applyIoObserveMain
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.ui.module.ModuleViewFactory
import app.ui.module.VisibleModule
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.modules.ButtonLinker
import app.ui.modules.ModuleUtilsKt.parseColorOrDefault
import app.product.config.Pair
import app.settings.AppConfig
import app.settings.AppSharedPreferences
import app.ui.visibleOrGone
import timber.log.Timber

class HomepageFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Callers should build the fragment this way, because isSecondaryHomepage requires the
         * flag in the arguments.
         */
        @JvmStatic
        fun newInstance(isSecondaryHomepage: Boolean): HomepageFragment {
            return HomepageFragment().apply {
                arguments = bundleOf("BUNDLE_IS_SECONDARY_HOMEPAGE" to isSecondaryHomepage)
            }
        }
    }

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var moduleFactory: ModuleViewFactory

    @Inject
    lateinit var homePageRouter: HomepageRouter

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var infoConfigService: InfoConfigRepository

    @Inject
    lateinit var moduleVisibilityService: ModuleVisibilityService

    @Inject
    lateinit var imagePreferenceContext: Pair

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    var binding: DiscoverLayoutBinding? = null

    private val isSecondaryHomepage: Boolean by lazy {
        // The flag is read lazily on first use and must be a Boolean. If it is missing or has
        // another type, requireNotNull throws IllegalArgumentException with the key as its
        // message.
        requireNotNull(arguments?.get("BUNDLE_IS_SECONDARY_HOMEPAGE") as? Boolean) {
            "BUNDLE_IS_SECONDARY_HOMEPAGE"
        }
    }

    /**
     * Module views added to the homepage, with their last reported visibility
     */
    private val moduleViews = mutableListOf<ViewData>()

    /**
     * Visibility overrides keyed by category id; modules without an entry stay visible
     */
    private val visibilityOverrides = mutableMapOf<String, Boolean>()

    /**
     * One entry per added module view. isVisible starts false, so the first visibility pass
     * reports onVisible for a module that is on screen.
     */
    data class ViewData(
        val view: View,
        var isVisible: Boolean
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("home")
        // Fields are injected before super.onCreate. If no product context is found, nothing is
        // injected, and the first lateinit read later throws UninitializedPropertyAccessException.
        getProductContextFromFragment(this)?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root and the container is not
        // filled here. The binding is kept so later callbacks can reach the views.
        return DiscoverLayoutBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding was set in onCreateView, so the non-null assertion only fails if this runs
        // outside the view lifecycle.
        binding!!.let { binding ->
            AppBarScrollElevation.bindScrollView(binding.appBarLayout, binding.scrollView)

            // The standard toolbar and the search bar are mutually exclusive.
            // hideHomepageNavigationBar is applied afterwards and overrides both, so these lines
            // must stay in this order.
            binding.standardToolbarLayout.visibleOrGone(!appConfig.info.homepageSearchNavigationBar)
            binding.searchBarView.visibleOrGone(appConfig.info.homepageSearchNavigationBar)
            binding.searchBarView.setLogoVisible(true)

            if (appConfig.info.hideHomepageNavigationBar) {
                binding.appBarLayout.visibility = View.GONE
                binding.searchBarView.visibility = View.GONE
                binding.standardToolbarLayout.visibility = View.GONE
            }

            // Every scroll position change re-runs the visibility pass over all module views.
            binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                refreshVisibility()
            }

            val homepageTheme = appConfig.theme.homepageTheme

             homepageTheme?.navigationBar?.backgroundColor?.let {
                 val defaultColor = requireActivity().getColor(R.color.brand)
                // If the configured color string cannot be parsed, the brand color is passed as
                // the fallback value.
                val backgroundColor = parseColorOrDefault(it, defaultColor)
                 binding.appBarLayout.setBackgroundColor(backgroundColor)
             }

            if (isSecondaryHomepage) {
                val index = appConfig.info.secondaryHomepageIndex
                // A plain index is used here, so a secondaryHomepageIndex past the end of
                // homepages throws. Switcher and logo use getOrNull, so a missing theme entry
                // simply yields null.
                val homepages: List<ModuleConfig> = appConfig.info.homepages[index]

                val switcher: HomepageSwitcherTheme? = appConfig.theme.homepageTheme
                    ?.navigationBar
                    ?.homepageSwitcher
                    ?.getOrNull(index)

                val logo: HomepageThemeNavLogo? = appConfig
                    .theme
                    .homepageTheme
                    ?.navigationBar
                    ?.navLogos
                    ?.getOrNull(index)

                renderHomepage(homepages, switcher, logo)
            }
            else {
                // When several homepages are configured, nothing is rendered yet. Rendering waits
                // for the router's tab index relay, and the subscription is kept in state.
                if (appConfig.info.homepages.isNotEmpty()) {
                    state.add(
                        homePageRouter.tabIndexRelay
                            .applyIoObserveMain()
                            .subscribe(HomepageIndexConsumer(this),
                                CrashLogConsumer.INSTANCE
                            )
                    )
                } else {
                    // With no homepage list, the single default homepage is used with the theme
                    // entries at index 0.
                    val homepages: List<ModuleConfig> = appConfig.info.homepage

                    val switcher: HomepageSwitcherTheme? = appConfig.theme.homepageTheme
                        ?.navigationBar
                        ?.homepageSwitcher
                        ?.getOrNull(DEFAULT_INDEX)

                    val logo: HomepageThemeNavLogo? = appConfig
                        .theme
                        .homepageTheme
                        ?.navigationBar
                        ?.navLogos
                        ?.getOrNull(DEFAULT_INDEX)

                    renderHomepage(homepages, switcher, logo)
                }

                val intercomApiKey = appConfig.info.intercomAndroidApiKey
                val intercomAppId = appConfig.info.intercomAppId

                // The Intercom button wins when both key and app id are non-empty. WhatsApp is
                // only considered otherwise. If neither is configured, the button's visibility is
                // left as the layout set it.
                if (intercomApiKey.isNotEmpty() && intercomAppId.isNotEmpty()) {
                    requireContext().getDrawable(R.drawable.intercom_launcher_icon)?.let {
                        binding.floatingActionButton.setImageDrawable(it)
                    }

                    val intercomButtonColor: Int = requireContext().getColor(R.color.widgetTintColor)
                    binding.floatingActionButton.backgroundTintList = ColorStateList.valueOf(intercomButtonColor)

                    binding.floatingActionButton.setOnClickListener(IntercomClickListener.INSTANCE)

                    binding.floatingActionButton.visibility = View.VISIBLE
                } else {
                    val whatsappLink: LinkConfig? = appConfig.info.whatsappLink

                    if (whatsappLink != null) {
                        binding.floatingActionButton.visibility = View.VISIBLE
                        binding.floatingActionButton.setImageResource(R.drawable.ic_whatsapp)

                        val whatsapContextImageView = requireContext().getColor(R.color.whatsappGreen)
                        binding.floatingActionButton.backgroundTintList = ColorStateList.valueOf(whatsapContextImageView)
                        binding.floatingActionButton.setOnClickListener(LinkClickListener(this, whatsappLink))
                    }
                }
            }

            Timber.d("Requesting refresh of info config on homepage start")
            // Runs for both primary and secondary homepages. Both outcomes are only logged, so the
            // current render does not change.
            state.add(
                infoConfigService.loadConfig()
                    .applyIoObserveMain()
                    .subscribe(InfoConfigSubscriber, InfoErrorSubscriber)
            )
        }
    }

    /**
     * Compares each VisibleModule with the scroll view's bounds and reports only changes. For
     * example, a module with isVisible false that comes into view gets onVisible once. It gets
     * onHidden once when it scrolls fully out.
     */
    internal fun refreshVisibility() {
        try {
            var scrollBounds = Rect()

            // If binding is null the rect stays empty, which sends every module down the
            // empty-bounds branch below.
            binding?.scrollView?.getHitRect(scrollBounds)

            for (moduleData in moduleViews) {
                val view = moduleData.view

                if (view is VisibleModule) {
                    // With empty bounds, onVisible is called on every pass, even for modules
                    // already marked visible.
                    if (scrollBounds.isEmpty) {
                        view.onVisible()

                        moduleData.isVisible = true
                    } else if (view.getLocalVisibleRect(scrollBounds)) {
                        if (!moduleData.isVisible) {
                            view.onVisible()

                            moduleData.isVisible = true
                        }
                    } else if (moduleData.isVisible) {
                        view.onHidden()

                        moduleData.isVisible = false
                    }
                }
            }
        } catch (t: Throwable) {
            // Errors are logged and swallowed so a failing module cannot break scrolling.
            Timber.e(t, "Error in onScrollChange")
        }
    }

    object InfoConfigSubscriber : Consumer<InfoConfig> {
        @Throws(Exception::class)
        override fun accept(t: InfoConfig) {
            Timber.d("Received an info config value on homepage")
        }
    }

    object InfoErrorSubscriber : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            // Only a fixed message is logged; the throwable itself is not passed to Timber.
            Timber.e("Failed to update info config")
        }
    }

    override fun onDestroyView() {
        // Dropping the binding and the stored module views releases the destroyed view hierarchy.
        // A later refreshVisibility then finds nothing to update.
        binding = null
        moduleViews.clear()

        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the binding again in case onDestroy runs without a preceding onDestroyView.
        binding = null

        super.onDestroy()
    }

    // The plain JVM name lets HomepageIndexConsumer call it.
    @JvmName("renderHomepage")
    internal fun renderHomepage(homepage: List<ModuleConfig>, switcher: HomepageSwitcherTheme?, logo: HomepageThemeNavLogo?) {
        binding?.apply {
            homepageSwitcher?.apply {
                // The click listener below is attached even when switcher is null; only visibility
                // depends on it.
                visibility = if (switcher != null) View.VISIBLE else View.GONE

                load(switcher?.icon) {
                    crossfade(true)
                    scale(Scale.FILL)
                }

                setOnClickListener(SwitcherClickListener(this@HomepageFragment, switcher))
            }

            // A configured logo is loaded from its URL with FIT scaling. Otherwise the bundled
            // logo drawable is shown.
            if (logo != null) {
                this.toolbarLogo?.let { imageFragment ->
                    val logoUri = logo.url
                    imageFragment.load(logoUri) {
                        crossfade(true)
                        scale(Scale.FIT)
                    }
                }
            } else {
                this.toolbarLogo?.setImageResource(R.drawable.ic_logo)
            }

            // Old module views are removed and moduleViews is cleared before rebuilding, so
            // repeated renders replace the modules instead of appending to them.
            listContainer?.removeAllViews()
        }

        moduleViews.clear()

        homepage.forEach { moduleConfig: ModuleConfig ->
            try {
                // A module tied to a category id is shown unless visibilityOverrides holds false
                // for that id. A missing entry counts as allowed.
                val requiresCategoryIds = moduleConfig.requiresProductsInCategoryId
                val isModuleValid = if (requiresCategoryIds.isNullOrEmpty()) {
                    true
                } else {
                    visibilityOverrides[requiresCategoryIds] ?: true
                }

                // Both the visibility service and the category check must pass. A module that
                // throws while being built is logged and skipped, and the rest are still added.
                if (moduleVisibilityService.isVisible(moduleConfig) && isModuleValid) {
                    val view: View = moduleFactory.createView(moduleConfig, true)
                    binding?.listContainer?.addView(view)
                    moduleViews.add(ViewData(view, false))
                }
            } catch (t: Throwable) {
                Timber.e(t, "Failed to build module")
            }
        }

        // Posting waits until the container has laid out the new views. Only then do the scroll
        // reset and the hit-rect checks see real positions.
        binding?.listContainer?.post {
            binding?.scrollView?.scrollTo(0, 0)

            refreshVisibility()
        }
    }
}
