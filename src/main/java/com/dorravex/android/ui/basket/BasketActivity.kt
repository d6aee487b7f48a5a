/*
 * Screen that shows a back button and hosts BasketFragment with an uppercase title style.
 */
package com.dorravex.android.ui.basket

import android.os.Bundle
import android.widget.ImageView

import com.lebs.android.R

import app.basket.ui.BasketFragment
import app.base.BaseActivity
import app.ui.ToolbarStyle

class BasketActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basket)
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            finish()
        }
        // Runs on every onCreate, so each creation puts a new BasketFragment into
        // fragmentContainer in place of whatever is there.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, BasketFragment.newInstance(ToolbarStyle.UppercaseTitle))
        transaction.commit()
    }
}
