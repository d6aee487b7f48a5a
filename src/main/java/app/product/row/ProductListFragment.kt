/*
 * Shows a product listing screen whose listing source and optional title come from the fragment
 * arguments, and renders ProductListViewModel states into a RecyclerView grid. onAttach injects
 * dependencies and initializes the view model before any view exists. onViewCreated then binds the
 * layout, applies colours and visibility from the app config, and observes both the state stream
 * (Loading or Ready) and one-off events. On Ready, the adapter is rebuilt only when the
 * orientation changes; otherwise the new rows go to the existing adapter. View-bound fields are
 * nulled in onDestroyView, and each lazy config-derived value is computed once per fragment
 * instance.
 */
package app.product.row

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.modules.ModuleUtilsKt.parseColorOrDefault
import app.settings.AppConfig as VennConfig
import app.product.FeedRequest
import app.product2.Orientation
import app.product2.StyleVariant as ProductCellStyle
import app.product.listing.ListingSource
import app.product.listing.ProductListViewModel
import app.productlist.state.ProductListEvent
import app.productlist.state.ProductListItem
import app.productlist.state.ProductListState
import app.ui.AddToBasketResultDispatcher
import app.homepage.Navigator as LoginRouter
import app.ui.ToolbarStyle
import app.ui.TypefaceLoader
import app.ui.ThemeApplier.applyLabelTheme
import app.product.cell.ProductCellFactory as ProductCardProvider
import app.ui.account.dpToPx
import com.lebs.android.databinding.FragmentProductListBinding
import com.lebs.android.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment which displays the product cells
 */
class ProductListFragment : Fragment(R.layout.fragment_product_list) {
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var router: LoginRouter

	@Inject
	lateinit var vennConfig: VennConfig

	@Inject
	lateinit var addToBasketViewUtil: AddToBasketResultDispatcher

	@Inject
	lateinit var typefaces: TypefaceLoader

	@Inject
	lateinit var productCardProvider: ProductCardProvider

	val viewModel: ProductListViewModel by viewModels { viewModelFactory }

	private var binding: FragmentProductListBinding? = null

	@JvmField var layoutManager: GridLayoutManager? = null
	@JvmField var adapter: ProductListAdapter? = null

	/** Function which gets invoked right after this fragment has been attached to the activity. */
	override fun onAttach(context: Context) {
		// Injection comes first because the viewModels delegate reads viewModelFactory, a lateinit
		// that throws if it is read before being set.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
		// Reading purpose here throws IllegalStateException when the "purpose" argument is absent,
		// for example when newInstance received a null route.
		viewModel.initialize(purpose)
	}

	/** Function which gets invoked when this fragment is being destroyed. */
	override fun onDestroy() {
		val request = viewModel.source
		// Only category requests remove a bookmark category on destroy. The id is passed through
		// even if it is null.
		if (request is FeedRequest.CategoryRequest) {
			viewModel.removeBookmarkCategory(request.category?.id)
		}
		super.onDestroy()
	}

	/** Function which gets invoked when the view of this fragment is being destroyed. */
	override fun onDestroyView() {
		// These references belong to the destroyed view hierarchy and must not outlive it.
		// onViewCreated creates them again.
		binding = null
		adapter = null
		layoutManager = null
		super.onDestroyView()
	}

	/** Function which gets invoked shortly after [onCreateView]. */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = FragmentProductListBinding.bind(view)

		vennConfig.theme.productListTheme?.backgroundColor?.let { pageTheme ->
			view.background = ColorDrawable(parseColorOrDefault(pageTheme, -1))
		}

		binding?.fragmentProductListFilterButtonToolbar?.setOnClickListener { openFilter() }
		binding?.fragmentProductListFilterButton?.setOnClickListener { openFilter() }
		binding?.fragmentProductListToolbar?.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
		binding?.fragmentProductListOrientationToggle?.setOnClickListener {
			val currentState = viewModel.state.value
			if (currentState is ProductListState.Ready) {
				// Flips the orientation by posting a copied Ready state. The observer then sees a
				// different orientation and rebuilds the adapter. Taps are ignored while the state
				// is Loading or null.
				viewModel.mutableState.postValue(currentState.copy(orientation = if (currentState.orientation == Orientation.VERTICAL) Orientation.HORIZONTAL else Orientation.VERTICAL))
			}
		}

		// The initial column count follows the config-derived orientation: VERTICAL gives 2
		// columns, HORIZONTAL gives 1.
		layoutManager = GridLayoutManager(requireContext(), getSpanCount(orientation))
		binding?.fragmentProductListList?.layoutManager = layoutManager
		// itemSpacing is lazy and based on the initial orientation, so toggling orientation later
		// keeps the same spacing.
		binding?.fragmentProductListList?.addItemDecoration(
			SpacingDecoration(
				itemSpacing,
				SpacingPredicate.INSTANCE
			)
		)

		vennConfig
			.theme
			.productListTheme
			?.navigationBar
			?.title
			?.backgroundColor
			?.let { hex ->
				val backgroundColor = parseColorOrDefault(hex, Color.TRANSPARENT)

				binding?.fragmentProductListToolbar?.background = ColorDrawable(backgroundColor)
				binding?.fragmentProductListTitleContainer?.background = ColorDrawable(backgroundColor)
			}

		binding?.fragmentProductListOrientationToggle?.isVisible = showOrientationToggle
		// A title in the toolbar shows the title container and hides the centred title with
		// INVISIBLE, which keeps its layout space.
		binding?.fragmentProductListTitleContainer?.isVisible = isTitleInToolbar
		binding?.fragmentProductListToolbarCenterTitle?.isInvisible = isTitleInToolbar
		binding?.fragmentProductListBasketButtonToolbar?.isVisible = true
		binding?.fragmentProductListBasketButtonToolbar?.setOnClickListener { router.onCleared() }
		// The filter buttons appear only for category listings with filters enabled. The toolbar
		// variant additionally requires the title not to be in the toolbar.
		binding?.fragmentProductListFilterButton?.isVisible = purpose is ListingSource.Category && vennConfig.info.enableFilters
		binding?.fragmentProductListFilterButtonToolbar?.isVisible = !isTitleInToolbar && purpose is ListingSource.Category && vennConfig.info.enableFilters

		updateOrientationIcon(orientation)
		viewModel.state.observe(viewLifecycleOwner) { state ->
			binding?.let { b ->
				when (state) {
					is ProductListState.Loading -> {
						b.fragmentProductListProgress.isVisible = true
						b.fragmentProductListList.isVisible = false
						b.fragmentProductNoResultsMessage.isVisible = false
					}
					is ProductListState.Ready -> {
						b.fragmentProductListBasketButtonToolbar.setup(state.basketProductsCount)
						b.fragmentProductListProgress.isVisible = false
						b.fragmentProductListList.isVisible = true
						b.fragmentProductListFilterButton.icon =
							requireContext().getDrawable(if (state.hasFiltersApplied) R.drawable.ic_filter_filled else R.drawable.ic_filter_not_filled)

						b.fragmentProductNoResultsMessage.isVisible = state.products.isEmpty()

						state.navigationBarTheme?.title?.let { applyLabelTheme(it, typefaces, titleView) }
						// Falls back to 30 when no font size is themed. Autosizing then spans
						// textSize-10 to textSize in 1sp steps, so 30 gives 20–30sp.
						val textSize = state.navigationBarTheme?.title?.textStyle?.fontSize ?: 30

						val argumentTitle = title
						// The argument title takes precedence over the state title. A blank state
						// title leaves whatever text is already shown.
						if (argumentTitle != null) {
							titleView.text = argumentTitle
						} else if (!state.title.isBlank()) {
							titleView.text = state.title
						}
						TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
							titleView, textSize - 10, textSize, 1, TypedValue.COMPLEX_UNIT_SP
						)

						updateOrientationIcon(state.orientation)

						// Keep the current adapter while the orientation stays the same
						val currentAdapter = adapter
						// The adapter is reused only if it exists, matches the new orientation and
						// is still attached to the list. Clearing the item animator stops in-place
						// updates from animating.
						if (currentAdapter != null && currentAdapter.orientation == state.orientation && b.fragmentProductListList.adapter != null) {
							b.fragmentProductListList.itemAnimator = null
						} else {
							// The cell style is found by matching its key to the "productListCell"
							// config entry. It falls back to Hypatia when nothing matches or the
							// entry is missing.
							val cellStyle = ProductCellStyle.values().firstOrNull {
								it.key == vennConfig.info.screenConfigurations["productListCell"] as String?
							} ?: ProductCellStyle.Hypatia
							adapter = ProductListAdapter(productCardProvider, state.orientation, cardListener, cellStyle, null, null, 48)
							b.fragmentProductListList.adapter = adapter
							(b.fragmentProductListList.layoutManager as GridLayoutManager).spanCount = getSpanCount(state.orientation)
							b.fragmentProductListList.layoutAnimation =
								AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.product_list_animation)
						}
						// Spacer items are shown as loading rows, and product rows are wrapped one
						// to one.
						adapter?.submitList(
							state.products.map { item ->
								when (item) {
									is ProductListItem.ProductRow -> RowState.ProductRow(item)
									is ProductListItem.Spacer -> RowState.Loading
								}
							},
							ProductGridSetup(this, b, state)
						)
					}
				}
			}
		}

		// Events are handled on the view lifecycle, so none are dispatched while the view is
		// destroyed.
		viewModel.events.observe(viewLifecycleOwner) { event ->
			when (event) {
				is ProductListEvent.AddToBasketResult -> addToBasketViewUtil.dispatch(event.result)
				is ProductListEvent.GoToProduct -> router.onItemSelected(event.productId, false)
			}
		}
	}

	private fun updateOrientationIcon(orientation: Orientation) {
		val icon = when (orientation) {
			Orientation.HORIZONTAL -> R.drawable.ic_list
			Orientation.VERTICAL -> R.drawable.ic_grid
		}
		binding?.fragmentProductListOrientationToggle?.icon = requireContext().getDrawable(icon)
	}

	private fun openFilter() {
		(purpose as? ListingSource.Category)?.categoryId?.let {
			router.onItemRemoved(it)
		}
	}

	/**
	 * Null when no "title" argument was given. In that case the state title is used instead.
	 */
	private val title by lazy {
		arguments
			?.getString("title")
	}

	// At this point we should know the Purpose
	private val purpose by lazy {
		// The Parcelable is read once, on first access, and cached for the fragment's lifetime.
		arguments
			?.getParcelable<ListingSource>("purpose")
			?: error("Purpose of Product list not set")
	}

	private val showOrientationToggle by lazy {
		vennConfig
			.theme
			.productListTheme
			?.navigationBar
			?.isLayoutSwitchEnabled != false
	}

	private val isTitleInToolbar by lazy {
		vennConfig
			.theme
			.productListTheme
			?.navigationBar
			?.isExpandable != false
	}

	private val orientation by lazy {
		vennConfig
			.theme
			.productListTheme
			.let { theme ->
				if (theme?.listTheme != null && theme.gridTheme != null) {
					Orientation.VERTICAL
				} else if (theme?.listTheme != null) {
					Orientation.HORIZONTAL
				} else {
					Orientation.VERTICAL
				}
			}
	}

	private val itemSpacing by lazy {
		if (orientation == Orientation.VERTICAL) {
			// Configured cellSpacing is in dp and converted to pixels. SPACING_DP is already in
			// pixels, despite its name.
			vennConfig.theme.productListTheme?.gridTheme?.cellSpacing?.let { dpToPx(it) } ?: SPACING_DP
		} else {
			vennConfig.theme.productListTheme?.listTheme?.cellSpacing?.let { dpToPx(it) } ?: SPACING_DP
		}
	}

	private val cardListener by lazy { ProductListInteractions(this) }

	/**
	 * Uses binding!!, so it may only be read between onViewCreated and onDestroyView. The choice
	 * of view mirrors the visibility rules set in onViewCreated.
	 */
	private val titleView: AppCompatTextView
		get() =
			binding!!.let { if (isTitleInToolbar) it.fragmentProductListToolbarTitle else it.fragmentProductListToolbarCenterTitle }

	/**
	 * Maps orientation to grid columns. It is used both for the initial layout manager and
	 * whenever the adapter is rebuilt.
	 */
	private val getSpanCount: (Orientation) -> Int = { orientation ->
		when(orientation) {
			Orientation.VERTICAL -> 2
			Orientation.HORIZONTAL -> 1
		}
	}

	companion object {
		/**
		 * Holds 8dp in pixels, converted once when the companion object is initialized.
		 */
		@JvmField val SPACING_DP = dpToPx(8)

		/** Creates the fragment for the given purpose, style and title. */
		@JvmStatic
		fun newInstance(
			route: ListingSource?,
			style: ToolbarStyle,
			title: String?
		): ProductListFragment {
			val fragment = ProductListFragment()
			fragment.arguments =
				Bundle().apply {
					putString("style", style.name)
					// The "purpose" and "title" keys must match those read by the lazy properties
					// above.
					putParcelable("purpose", route)
					putString("title", title)
				}
			return fragment
		}
	}
}
