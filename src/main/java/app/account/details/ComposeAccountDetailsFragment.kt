/*
 * A Compose-based version of the account details screen. Dependencies are injected in onAttach,
 * and the view model is built lazily from the component's factory on first access. onViewCreated
 * turns each event from the view model's eventStream into a toast or an alert. onCreateView hosts
 * the ContentSection composable inside a MaterialTheme whose primary color comes from the
 * configured account background color.
 */
package app.account.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModelProvider
import app.ui.account.accountDetailsComponent
import app.account.auth.CustomerAccountService
import app.account.details.state2.AccountDetailsViewModel
import app.account.details.state2.ViewState
import app.base.BaseFragment
import app.layout.toolbar.showFragmentAlert
import app.ui.modules.parseColorOrDefault
import app.settings.AppConfig as VennConfig
import com.lebs.android.R
import javax.inject.Inject

class ComposeAccountDetailsFragment :
    BaseFragment(screenNameRes = R.string.account_details_screen_name) {
    companion object {
        private const val requestCode: Int = 0
    }

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var customerService: CustomerAccountService

    /**
     * ViewModelProvider scopes the instance to this fragment, so repeated access and view
     * recreation reuse one view model.
     */
    val viewModel: AccountDetailsViewModel by lazy(
        initializer = { ViewModelProvider(this, createViewModelFactory())[AccountDetailsViewModel::class.java] }
    )

    override fun onAttach(context: Context) {
        accountDetailsComponent.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Each
        // ViewState value maps to one message: Active to the save confirmation, Done to the
        // reset-password result, and Idle to a generic error.
        viewModel.eventStream.observe(viewLifecycleOwner) { action ->
            when (action) {
                ViewState.Active -> {
                    Toast.makeText(
                        context,
                        R.string.account_details_saved_success,
                        Toast.LENGTH_SHORT,
                    )
                        .show()
                }

                ViewState.Done -> {
                    showFragmentAlert(R.string.reset_password, R.string.reset_password_result)
                }

                ViewState.Idle -> {
                    showFragmentAlert(R.string.error, R.string.generic_error_occurred)
                }
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return accountDetailsComponent.viewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Layout direction is read inside composition and passed down, so ContentSection
                // knows whether the locale is right-to-left.
                val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                // Only the primary color is replaced, and the rest of the scheme comes from the
                // enclosing theme. A null account color is still passed to parseColorOrDefault,
                // which supplies the value in that case.
                MaterialTheme(
                    colorScheme = MaterialTheme.colorScheme.copy(
                        primary = Color(vennConfig.theme.accountBackgroundColor?.color.parseColorOrDefault()),
                    ),
                    content = { ContentSection(fragment = this@ComposeAccountDetailsFragment, isRtl = isRtl) }
                )
            }
        }
    }
}
