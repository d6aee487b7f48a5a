/*
 * Hosts a bookmarks screen: it sets the basket layout, closes on the back button and places a
 * BookmarksFragment with a lowercase back-button toolbar style into the fragment container.
 */
package com.dorravex.android.ui.basket

import android.os.Bundle
import app.base.BaseActivity
import app.bookmarks.ui.BookmarksFragment
import app.ui.ToolbarStyle
import com.lebs.android.R
import kotlinx.android.synthetic.main.activity_basket.*

class BookmarksActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basket)

        backButton.setOnClickListener { finish() }

        // replace rather than add, with no tag, so the container holds only this fragment.
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragmentContainer,

                BookmarksFragment.newInstance(
                    ToolbarStyle.BackButtonLowercaseTitle
                ),

                null
            )
        }.commit()
    }
}
