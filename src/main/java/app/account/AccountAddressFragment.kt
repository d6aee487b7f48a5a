/*
 * Edits the billing and shipping addresses of the customer stored in shared preferences. onCreate
 * calls injectAccountAddress, and onViewCreated then reads the three lateinit fields.
 * onViewCreated fills the address view from the stored customer, tints the scroll view from the
 * theme and wires the save button. Saving sends both addresses, passes the response through
 * FetchCustomerMapper and CustomerSaveMapper, and then closes the screen.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import com.lebs.android.R
import com.dorravex.android.network.SaveAddressesRequest
import com.dorravex.android.ui.account.BillingShippingAddressView
import com.dorravex.android.ui.common.widget.VennButton
import app.account.auth.CustomerAccountService
import app.account.auth.CustomerSaveMapper
import app.account.auth.FetchCustomerMapper
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.settings.AppConfig as VennConfig
import app.settings.AppSharedPreferences as VennSharedPreferences
import app.ui.modules.parseColor
import app.ui.module.scroll.AppBarScrollElevation
import app.util.rx.applyIoObserveMain

class AccountAddressFragment : BaseFragment() {

    lateinit var vennConfig: VennConfig

    lateinit var vennSharedPreferences: VennSharedPreferences

    lateinit var customerService: CustomerAccountService

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("addresses")
        super.onCreate(savedInstanceState)
        getProductContextFromFragment(this)?.injectAccountAddress(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_account_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

         val customer = vennSharedPreferences.customer

         // With no stored customer, the screen logs a RuntimeException, pops itself off the back
         // stack and returns before any view is wired. Everything below can therefore treat
         // customer as non-null.
         if (customer == null) {
           timber.log.Timber.e(RuntimeException("Customer is null"))
           fragmentManager?.popBackStack()
           return
         }

        AppBarScrollElevation.bindScrollView(
          requireView().findViewById(R.id.appBarLayout),
          requireView().findViewById(R.id.scrollView))

         requireView().findViewById<Toolbar>(R.id.toolbar).apply {
           setNavigationIcon(R.drawable.ic_back)
           setNavigationOnClickListener {
             fragmentManager?.popBackStack()
           }
        }

         requireView().findViewById<BillingShippingAddressView>(R.id.billingShippingAddressView)
           .setAddresses(
             billingAddress = customer.billingAddress,
             shippingAddress = customer.shippingAddress)

        // The background changes only when the theme supplies a colour; otherwise the layout's own
        // background stays.
        vennConfig
          .theme
          .backgroundColor
          ?.let {
            requireView().findViewById<ScrollView>(R.id.scrollView)
              .setBackgroundColor(it.color.parseColor())
          }

        requireView().findViewById<VennButton>(R.id.saveAddressButton).setOnClickListener {
          // Nothing is sent unless the address view reports valid input, and an invalid tap leaves
          // the button unchanged.
          if (requireView().findViewById<BillingShippingAddressView>(
              R.id.billingShippingAddressView).isValid()) {

            // The button shows its loading state for the whole request, and each callback below
            // turns it off again.
            requireView().findViewById<VennButton>(R.id.saveAddressButton)
              .setIsLoadingSafely(true)

            val billingAddress = requireView().findViewById<BillingShippingAddressView>(
              R.id.billingShippingAddressView).getBillingAddress()

            val shippingAddress = requireView().findViewById<BillingShippingAddressView>(
              R.id.billingShippingAddressView).getShippingAddress()

              // run makes apiEndpoint the receiver, so service, appConstants and constants resolve
              // against it. The response goes to FetchCustomerMapper, whose result
              // CustomerSaveMapper maps, and the subscription is added to state.
              state.add(customerService
                .apiEndpoint
                .run {
                  service.saveAddresses(
                    appConstants.get(),
                    constants.get(),
                    SaveAddressesRequest(
                      billingAddress = billingAddress,
                      shippingAddress = shippingAddress
                    ))
                }
                .flatMap(FetchCustomerMapper(customerService))
                .map(CustomerSaveMapper.INSTANCE)
                .applyIoObserveMain()
                .subscribe({
                  // The mapped result is never read, so success only clears loading and pops the
                  // screen.
                  requireView()
                    .findViewById<VennButton>(R.id.saveAddressButton)
                    .setIsLoadingSafely(false)
                  fragmentManager?.popBackStack()
                }, {
                  // On failure only the loading state is cleared, so the user stays on the form
                  // with their entries and can tap save again.
                  requireView()
                    .findViewById<VennButton>(R.id.saveAddressButton)
                    .setIsLoadingSafely(false)
                }))
          }
        }
    }

  companion object {
    const val UNSET = 0
  }
}
