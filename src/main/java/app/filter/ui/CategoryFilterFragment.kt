/*
 * Shows the filter screen for one category and starts its data stream when the fragment attaches.
 * onAttach injects dependencies, then pairs a per-category options subject with the loaded filter
 * options for the id taken from the arguments. The combined state is fed into the view model on
 * the IO scheduler. The Compose view renders that view model under the configured theme, and an
 * Empty event from it pops the fragment off the back stack. Without a category id, only an error
 * is logged and no stream starts.
 */
package app.filter.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import com.lebs.android.R

import javax.inject.Inject

import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.filter.model.ProductFilterOptions
import app.filter.state.EmptyState
import app.filter.state.FiltersReadyConsumer
import app.filter.state.FiltersStateMapper
import app.filter.state.FiltersViewModel
import app.filters.ui.FilterScreen
import app.settings.AppConfig as VennConfig
import app.theme.ThemeLocals.theme as LocalVennConfig
import app.venn.tagfilter.options.FilterOptionsFetcher

class CategoryFilterFragment : BaseFragment(screenNameRes = R.string.filter_screen_name) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * The view model is built on first access, which happens in onAttach after injection. Touching
     * it earlier would hit the uninitialized factory.
     */
    private val viewModel: FiltersViewModel by lazy { ViewModelProvider(this, viewModelFactory)[FiltersViewModel::class.java] }

    /**
     * This is null when the arguments are missing or the value is not a String, which sends
     * onAttach to its error branch.
     */
    private val categoryId by lazy { arguments?.get("category_id") as? String }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        getProductContextFromFragment(this)?.injectCategoryFilter(this)

        val cid = categoryId

        if (cid != null) {
            viewModel.searchQuery = cid
            with(viewModel.filterOptionsService) {
                // One filter subject per category, created on first use
                if (filterSubjectsByCategory[cid] == null) {
                    filterSubjectsByCategory[cid] = BehaviorSubject.createDefault(ProductFilterOptions.EMPTY)
                }
                // Reusing a stored subject keeps the last options it held, so a later attach for
                // the same id starts from those instead of EMPTY.
                val filterSubject = filterSubjectsByCategory[cid]!!
                // combineLatest emits only after both sources have emitted. The subject's default
                // value starts a fetch at once, and switchMap drops a fetch still running when
                // newer options arrive. The empty error callback keeps RxJava from raising an
                // unhandled-error exception after doOnError logs, and the disposable is held by
                // the view model rather than by this fragment.
                Observable.combineLatest(
                    filterSubject
                        .switchMap(FilterOptionsFetcher(this, cid)),
                    viewModel.filterOptionsService
                        .loadFilterOptions(cid),
                    FiltersStateMapper(viewModel)
                )
                    .subscribeOn(viewModel.schedulerProvider.getIoScheduler())
                    .doOnNext(FiltersReadyConsumer(viewModel))
                    .doOnError { timber.log.Timber.e(it) }
                    .subscribe({ }, { }).addTo(viewModel.disposables)
            }
        } else {
            timber.log.Timber.tag(CategoryFilterFragment::class.java.simpleName)
                .e("Expected categoryId by received null")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(LocalVennConfig provides vennConfig.theme) {
                    FilterScreenLambda()
                }
            }
        }
    }

    /**
     * The filter screen for this fragment's view model.
     */
    @Composable
    private fun FilterScreenLambda() {
        FilterScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and cannot pop the back stack afterwards.
        viewModel.eventsLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is EmptyState.Empty -> parentFragmentManager.popBackStack()
                else -> Unit
            }
        }
    }
}
