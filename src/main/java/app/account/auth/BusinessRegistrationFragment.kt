/*
 * Collects business sign-up details, checks them, copies them into the injected registration store
 * and then starts account registration. onCreate injects the dependencies through the product
 * context. onViewCreated then wires the toolbar, the continue button, the two picker fields and a
 * subscription to the store that fills in the branch location. Registration success is routed
 * through loginRouter, and failures are handled by SignUpErrorHandler. Both Rx subscriptions are
 * added to state.
 */
package app.account.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.lebs.android.R
import app.settings.AppConfig as VennConfig
import app.homepage.Navigator
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import kotlin.collections.listOf as asIterable
import app.ui.textAsString as textOf
import app.ui.module.scroll.AppBarScrollElevation as AppBarScrollLinker
import app.util.rx.applyIoObserveMain
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_business_registration.*

class BusinessRegistrationFragment : BaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var loginRouter: LoginRouter
    @Inject
    lateinit var customerRegistrationService: CustomerRegistrationStore

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("business_signup")
        super.onCreate(savedInstanceState)

        val productContext = getProductContextFromFragment(this)
        // Injection only happens when a product context is found. Without one, the lateinit fields
        // stay unset, and the first access in onViewCreated throws
        // UninitializedPropertyAccessException.
        productContext?.injectBusinessRegistration(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_business_registration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scrolling layout and Toolbar coordinated
        AppBarScrollLinker.bindScrollView(appBarLayout, scrollView)

        toolbar
            .setNavigationIcon(R.drawable.ic_back)
        toolbar
            .setNavigationOnClickListener {
                fragmentManager
                    ?.popBackStack()
            }

        continueButton
            .setOnClickListener {
                // Errors from an earlier attempt are cleared first, so only the fields failing
                // this attempt show a message.
                businessTypeInputLayout.error = null
                businessNameInputLayout.error = null
                tradeLicenseInputLayout.error = null
                vatNumberInputLayout.error = null
                branchLocationInputLayout.error = null
                val businessName = businessNameEditText.textOf()
                val tradeLicense = tradeLicenseEditText.textOf()
                val vatNumber = vatNumberEditText.textOf()
                val businessPhoneNumber = phoneNumberView.getPhoneNumber()

                val businessLabel = businessTypeEditText.text.toString()
                // Maps the label shown in the field back to its config key. If the label matches
                // no entry, or the config list is null, an empty key is used.
                val businessType = vennConfig.info.businessTypes
                    ?.find { it.businessType == businessLabel }
                    ?.key ?: ""

                var hasError = false
                asIterable(businessTypeInputLayout, businessNameInputLayout, tradeLicenseInputLayout, vatNumberInputLayout, branchLocationInputLayout)
                    .forEach {
                        // Comparing with false counts a layout whose editText is null as empty, so
                        // that layout is also marked required.
                        if (it.editText?.textOf()?.isEmpty() != false) {
                            it.error = getString(R.string.required_field)
                            hasError = true
                        }
                    }

                // The phone number is validated even when another field is already missing
                hasError = !phoneNumberView.isPhoneNumberValid() || hasError

                if (!hasError) {
                    // The entered values are written into the store before registerAccount is
                    // called. copy keeps the other business registration fields, such as the
                    // branch coordinates set through the location picker.
                    customerRegistrationService.updateBusinessRegistration { businessRegistration ->
                        businessRegistration.copy(businessName = businessName, businessPhoneNumber = businessPhoneNumber, businessType = businessType, tradeLicense = tradeLicense, vatNumber = vatNumber)
                    }
                    continueButton.setIsLoadingSafely(true)
                    // The subscription is added to state, so it is disposed together with the
                    // fragment's other subscriptions.
                    customerRegistrationService.registerAccount()
                        .applyIoObserveMain()
                        .subscribe({ loginRouter.backToNotifyFragmentAfterAuthentication() },
                                   SignUpErrorHandler(this))
                        .addTo(state)
                }
            }
        // Clearing the key listener stops typing in this field, so its value only comes from the
        // location picker. The business type field below works the same way with its dialog.
        branchLocationEditText.keyListener = null
        branchLocationEditText.setOnClickListener { loginRouter.showLocationPicker() }
        businessTypeEditText.keyListener = null
        businessTypeEditText.setOnClickListener {
            timber.log.Timber.d("Showing business type picker")
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.business_type)

            val businessTypeOptions = vennConfig.info.businessTypes?.map { it.businessType }?.toTypedArray() ?: arrayOf()
            // The listener gets the same array that backs the dialog items, so a clicked index
            // maps to the label that was shown. With no types in config, the dialog lists no
            // items.
            builder.setItems(businessTypeOptions, BusinessTypeSelectListener(businessTypeOptions, this))
            val dialog = builder.create()
            dialog.show()
        }
        // On each registration emission, the branch field is rewritten as latitude and longitude.
        // For example, 25.2 and 55.3 give "25.2, 55.3". Nothing is written while
        // businessRegistration is null.
        customerRegistrationService.registrationSubject.applyIoObserveMain().subscribe({
            customerRegistrationService.customerRegistration.businessRegistration?.let {
                branchLocationEditText.setText("${it.branchLocationLatitude}, ${it.branchLocationLongitude}")
            }
        }, { timber.log.Timber.e(it) }).addTo(state)
    }
}
