/*
 * Toolbar search button that opens the search screen when its image is tapped. Its visibility
 * follows one of two config flags, chosen by an XML attribute.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.lebs.android.R.styleable as Styleable
import app.homepage.Navigator
import app.homepage.TabBarController as TabBarViewModel
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig
import app.ui.visibleOrGone as setVisibleOrGone
import com.lebs.android.R
import javax.inject.Inject

class SearchToolbarButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0) {

  @Inject
  lateinit var vennConfig: AppConfig
  @Inject
  lateinit var router: Navigator
  @Inject
  lateinit var tabBarViewModel: TabBarViewModel

  init {
    inflate(context, R.layout.view_search_toolbar_button, this)
    // Must run before the attribute block, which reads vennConfig.
    inject()

    if(attrs != null) {
      val typedArray = context.theme.obtainStyledAttributes(attrs, Styleable.SearchToolbarButtonView, 0, 0)
      try {
        // Type 0 follows showPrimarySearchButton. Any other value, including the default of 1,
        // follows showSecondarySearchButton. Without attributes, the layout's own visibility is
        // kept.
        val type = typedArray.getInt(0, 1)
        val visible = when (type) {
          0 -> vennConfig.info.showPrimarySearchButton
          else -> vennConfig.info.showSecondarySearchButton
        }

        findViewById<FrameLayout>(R.id.searchToolbarButtonLayout).setVisibleOrGone(
          visible,
        )
      } finally {
        typedArray.recycle()
      }
    }

    findViewById<ImageView>(R.id.searchButton).setOnClickListener {
      router.openSearchFragment()
    }
  }

  private fun inject() {
    getProductContext(this)
      ?.injectSearchToolbarButton(this)
  }
}
