/*
 * Shows a screen whose only actions are going back and opening an email link. onCreate names the
 * screen and calls injectAboutYou, and onViewCreated then reads both lateinit fields. If either
 * field is still unassigned at that point, Kotlin throws UninitializedPropertyAccessException.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.lebs.android.R
import com.dorravex.android.ui.common.widget.ClickableRowView
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.settings.AppConfig as VennConfig
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.modules.ButtonLinker

class AboutYouFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("about_you")
        super.onCreate(savedInstanceState)
        // When no product context is found, the safe call skips injectAboutYou and leaves both
        // fields unassigned.
        getProductContextFromFragment(this)?.injectAboutYou(this)
    }

    lateinit var vennConfig: VennConfig

    lateinit var buttonLinker: ButtonLinker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_account_credit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppBarScrollElevation.bindScrollView(
            requireView().findViewById(R.id.appBarLayout),
            requireView().findViewById(R.id.scrollView))

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener {
                // fragmentManager is null once the fragment is detached, and then the tap does
                // nothing.
                fragmentManager?.popBackStack()
            }
        }

        // The row passes the configured info.emailLink string straight to buttonLinker.link
        // without checking it.
        requireView().findViewById<ClickableRowView>(R.id.emailRowView).setOnClickListener {
            buttonLinker.link(vennConfig.info.emailLink)
        }

    }
}
