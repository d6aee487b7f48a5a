/*
 * Shows a filter screen with a fixed sort-by group and tag groups loaded for one category. Each
 * tap edits a local FilterSettings copy. Only the apply button publishes that copy to
 * FilterSettingsStore's stateSubject and closes the screen. Clear resets the copy to Recommended
 * with no tags and rebuilds all buttons through loadTags. The category id is read lazily from the
 * launch intent.
 */
package com.dorravex.android.ui.discover

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.BaseActivity
import app.base.appComponent
import app.discover.ui.FilterSettings
import app.discover.ui.FilterSettingsStore
import app.discover.ui.FilterTagClickListener
import app.discover.ui.ProductSort
import app.settings.AppConfig as VennConfig
import app.tagcache.TagRepository
import app.ui.account.dpToPx
import app.ui.module.scroll.AppBarScrollElevation as AppBarScrollLinker
import app.ui.modules.TagButton
import app.util.rx.applyIoObserveMain
import com.google.android.flexbox.FlexboxLayout
import com.lebs.android.R
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.model.Tag
import io.reactivex.rxkotlin.addTo
import kotlin.jvm.internal.Ref
import javax.inject.Inject

class FilterActivity : BaseActivity() {

    @set:Inject
    lateinit var vennConfig: VennConfig

    @set:Inject
    lateinit var filterState: FilterSettingsStore

    @set:Inject
    lateinit var tagService: TagRepository

    /**
     * Lazy, so the intent is first read at the debug log in onCreate; a missing extra throws
     * there.
     */
    val categoryId: String by lazy(CategoryIdExtraProvider(this))
    private val optionViews = mutableListOf<TagButton>()

    lateinit var filterSettings: FilterSettings

    public override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(getString(R.string.filter_screen_name))

        timber.log.Timber.d("Showing tags for $categoryId")

        // Injection must come before super.onCreate and before any use of vennConfig, filterState
        // or tagService below.
        getAppComponent().injectFilter(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)

        // Requires the store's subject to already hold a value; the !! throws NullPointerException
        // when it is empty.
        filterSettings = filterState.stateSubject.value!!

        // Rebinds the copy to this screen's category, turns a null sort into Recommended and keeps
        // the existing tag filters.
        filterSettings =
            FilterSettings(categoryId, filterSettings.productSort ?: ProductSort.Recommended, filterSettings.tagFilters)

        findViewById<TextView>(R.id.titleTextView).setText(R.string.filters)

        vennConfig.theme.filterCTAColor?.let { color ->
            findViewById<VennButton>(R.id.clearFiltersButton).setButtonBackgroundColor(color)
            findViewById<VennButton>(R.id.applyFiltersButton).setButtonBackgroundColor(color)
        }

        findViewById<VennButton>(R.id.applyFiltersButton).setOnClickListener {
            filterState.stateSubject.onNext(filterSettings)
            finish()
        }
        findViewById<VennButton>(R.id.clearFiltersButton).setOnClickListener {
            // Clearing changes only the local copy; nothing is published until apply is pressed.
            filterSettings = FilterSettings(
                categoryId,
                ProductSort.Recommended, emptyMap()
            )

            loadTags()
        }

        AppBarScrollLinker.bindScrollView(
            findViewById(R.id.appBarLayout),
            findViewById(R.id.scrollLayout)
        )

        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        loadTags()
    }

    private fun loadTags() {
        // Dropping old sort buttons keeps the sort click handler from restyling buttons of an
        // earlier load. setTitle on the next line also empties the sort layout, so a rebuild does
        // not duplicate buttons.
        optionViews.clear()

        findViewById<FilterTagGroupView>(R.id.sortByTagGroupView).setTitle(getString(R.string.sort_by))

        addSortOption(getString(R.string.recommended), ProductSort.Recommended)
        addSortOption(getString(R.string.sort_by_new), ProductSort.New)
        addSortOption(getString(R.string.most_popular), ProductSort.MostPopular)
        addSortOption(getString(R.string.price_low_high), ProductSort.PriceLowHigh)
        addSortOption(getString(R.string.price_high_low), ProductSort.PriceHighLow)

        // The tag request runs on the io scheduler and its callback on the main thread. The
        // subscription is tied to getState(). On error, ErrorLogger logs it, and the spinner stays
        // visible with the scroll view hidden, because only the success path swaps them.
        tagService.getCategoryGroups(categoryId)
            .applyIoObserveMain()
            .subscribe({ tagGroups ->
                findViewById<ScrollView>(R.id.scrollLayout).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.filterProgressBar).visibility = View.GONE

                val layout = findViewById<LinearLayout>(R.id.tagFiltersLayout)
                // Removing previous groups lets a clear-triggered reload replace the tag groups
                // instead of appending a second set.
                layout.removeAllViews()

                // Groups with no tags get no view at all.
                tagGroups
                    .filter { it.tags.isNotEmpty() }
                    .forEach { tagGroup ->

                        val groupView = FilterTagGroupView(this)
                        groupView.setTitle(tagGroup.groupTitle)

                        tagGroup.tags.forEach { tag ->
                            addOption(groupView, tagGroup.groupTitle, tag)
                        }

                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.topMargin = dpToPx(8)
                        params.bottomMargin = dpToPx(8)

                        findViewById<LinearLayout>(R.id.tagFiltersLayout)
                            .addView(groupView, params)
                    }

            }, ErrorLogger)
            .addTo(getState())
    }

    private fun addOption(root: FilterTagGroupView, groupTitle: String, tag: Tag) {
        // A tag counts as selected if it equals one in any group's list, whichever group title it
        // was stored under.
        val selected = filterSettings.tagFilters.values.flatten().any { it == tag }
        val tagTitle = tag.baseTitle

        val optionView = TagButton(this, null, 0, 0, 14)

        if (selected) {
            optionView.applyPrimaryStyle()
        } else {
            optionView.applySecondaryStyle()
        }

        optionView.setText(tagTitle)

        // The listener gets a mutable flag seeded with the current selection, plus the activity,
        // group title, tag and button.
        optionView.setOnClickListener(
            FilterTagClickListener(
                Ref.BooleanRef().apply { element = selected },
                this,
                groupTitle,
                tag,
                optionView
            )
        )

        root.findViewById<FlexboxLayout>(R.id.tagLayout).addView(optionView)
    }

    private fun addSortOption(title: String, sort: ProductSort) {

        val optionView = TagButton(this, null, 0, 0, 14)

        if (filterSettings.productSort == sort) {
            optionView.applyPrimaryStyle()
        } else {
            optionView.applySecondaryStyle()
        }

        optionView.setText(title)
        // Every sort button goes back to secondary, then only the tapped one becomes primary. The
        // copy is rebuilt with the new sort, keeping the category and tag filters.
        optionView.setOnClickListener {
            optionViews.forEach { it.applySecondaryStyle() }
            optionView.applyPrimaryStyle()

            filterSettings = FilterSettings(filterSettings.categoryId, sort, filterSettings.tagFilters)
        }

        optionViews.add(optionView)

        findViewById<FilterTagGroupView>(R.id.sortByTagGroupView)
            .findViewById<FlexboxLayout>(R.id.tagLayout).addView(optionView)
    }

    companion object {
        private const val NO_REQUEST_CODE = 0
    }
}
