/*
 * A screen for editing a business registration that is already stored in shared preferences,
 * showing it in a form and sending the edited version to the server. onCreate injects the
 * dependencies. onViewCreated pops back if nothing is stored; otherwise it fills the form, listens
 * for picked coordinates and wires the pickers and the save button. The latitude and longitude
 * fields are shared by the pre-fill, the coordinates subscription and the save request. Saving
 * validates every required field and the phone number, then posts the registration and hands the
 * result to separate success and error handlers.
 */
package app.account

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.homepage.Navigator
import app.settings.AppConfig as VennConfig
import app.settings.AppSharedPreferences as VennSharedPreferences
import app.shopify.ShopifyApiClient
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.modules.parseColorOrDefault
import app.util.rx.applyIoObserveMain
import app.ui.trimmedText
import com.lebs.android.R
import com.dorravex.android.network.BusinessRegistrationRequest
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.model.BusinessRegistration
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_business_details.*

class BusinessDetailsFragment : BaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var vennEndpoint: ShopifyApiClient

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var locationPickedService: CoordinatesSubject

    // Start at 0.0 and are overwritten first from the stored registration, then by each coordinate
    // pair the subscription receives.
    private var latitude = 0.0
    private var longitude = 0.0

    // ─── helpers ─────────────────────────────────────────────────────
    private fun getBusinessTypeCode(): String {
        // Maps the label shown in the field back to its config key by exact text match; an empty
        // string comes back when no label matches or the config list is null.
        val selectedLabel = businessTypeEditText.text.toString()
        val match = vennConfig.info.businessTypes?.find { it.businessType == selectedLabel }
        return match?.key ?: ""
    }

    private fun updateLocationText() {
        // Six decimal places, so latitude 25.2 and longitude 55.3 display as "25.200000,
        // 55.300000".
        val latFormatted = String.format("%.6f", latitude)
        val longFormatted = String.format("%.6f", longitude)
        branchLocationEditText.setText("$latFormatted, $longFormatted")
    }

    // ─── lifecycle ───────────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("business_details")
        super.onCreate(savedInstanceState)
        // The lateinit fields are injected only here; if no context is found, injection is skipped
        // and any later access to them throws UninitializedPropertyAccessException.
        getProductContextFromFragment(this)?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_business_details, container, false)

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With nothing stored there is nothing to edit, so the error is logged and the fragment
        // pops itself before any view is bound.
        val existingBusiness = vennSharedPreferences.businessRegistration
        if (existingBusiness == null) {
            timber.log.Timber.e(RuntimeException("business is null"))
            fragmentManager?.popBackStack()
            return
        }

        AppBarScrollElevation.bindScrollView(appBarLayout, scrollView)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { fragmentManager?.popBackStack() }

        // ─── branch location picker ─────────────────────────────────
        branchLocationEditText.keyListener = null
        // The field has no key listener, so it can only be clicked. startActivity returns no
        // result here, and new coordinates reach this fragment only through the subscription
        // below.
        branchLocationEditText.setOnClickListener {
            val intent = Intent(router.activity, LocationPickerActivity::class.java)
            router.activity.startActivity(intent)
        }

        // ─── business type picker ───────────────────────────────────
        businessTypeEditText.keyListener = null
        businessTypeEditText.setOnClickListener {
            timber.log.Timber.d("Showing business type picker")
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.business_type)
            // A null business type list gives an empty array, so the dialog opens with a title and
            // no items.
            val businessTypeNames = vennConfig.info.businessTypes?.map { it.businessType }?.toTypedArray() ?: emptyArray()
            builder.setItems(businessTypeNames, BusinessTypeDialogListener(businessTypeNames, this))
            val dialog = builder.create()
            dialog.show()
        }

        // ─── pre-fill form ─────────────────────────────────────────
        businessTypeEditText.setText(
            vennConfig.info.businessTypes
                ?.find { it.key == existingBusiness.businessType }
                ?.businessType ?: ""
        )
        businessNameEditText.setText(existingBusiness.businessName)
        tradeLicenseEditText.setText(existingBusiness.tradeLicense)
        vatNumberEditText.setText(existingBusiness.vatNumber)
        phoneNumberView.setupPhoneNumber(existingBusiness.businessPhoneNumber)

        // Missing stored coordinates become 0.0, so the field shows "0.000000, 0.000000", which is
        // not empty and passes the required check.
        latitude = existingBusiness.branchLocationLatitude ?: 0.0
        longitude = existingBusiness.branchLocationLongitude ?: 0.0
        updateLocationText()

        // Handle location-picked callback
        state.add(
            locationPickedService.coordinates
                .applyIoObserveMain()
                .subscribe({ (lat, lng) ->
                    latitude = lat
                    // The values arrive on the main thread because of applyIoObserveMain, so the
                    // field can be updated directly.
                    longitude = lng
                    updateLocationText()
                }, { timber.log.Timber.e(it) })
        )

        // ─── apply background colour ───────────────────────────────
        vennConfig.theme.backgroundColor?.let {
            scrollView.setBackgroundColor(it.color.parseColorOrDefault())
        }

        // ─── save business details ─────────────────────────────────
        saveButton.setOnClickListener {
            // Errors from an earlier attempt are cleared so that only the current failures are
            // shown.
            businessTypeInputLayout.error = null
            businessNameInputLayout.error = null
            tradeLicenseInputLayout.error = null
            vatNumberInputLayout.error = null
            branchLocationInputLayout.error = null

            val businessName = businessNameEditText.trimmedText
            val tradeLicense = tradeLicenseEditText.trimmedText
            val vatNumber = vatNumberEditText.trimmedText
            val phoneNumber = phoneNumberView.getPhoneNumber()
            val businessType = getBusinessTypeCode()

            // The loop checks every layout instead of stopping at the first empty one, so all
            // missing fields are flagged in a single tap.
            var hasError = false
            val requiredLayouts = listOf(
                businessTypeInputLayout,
                businessNameInputLayout,
                tradeLicenseInputLayout,
                vatNumberInputLayout,
                branchLocationInputLayout
            )

            for (layout in requiredLayouts) {
                val text = layout.editText?.trimmedText
                if (text.isNullOrEmpty()) {
                    layout.error = getString(R.string.required_field)
                    hasError = true
                }
            }

            // The phone check runs even when a required field has already failed, and the click
            // returns only after both results are known.
            val phoneValid = phoneNumberView.isPhoneNumberValid()
            if (hasError || !phoneValid) return@setOnClickListener

            // The loading state is switched on only after validation passes, so a failed check
            // leaves the button usable.
            saveButton.setIsLoadingSafely(true)

            // Uses the trimmed values read before validation and the coordinates held when the
            // button was tapped.
            val businessRegistration = BusinessRegistration(
                businessName = businessName,
                businessPhoneNumber = phoneNumber,
                branchLocationLatitude = latitude,
                branchLocationLongitude = longitude,
                businessType = businessType,
                tradeLicense = tradeLicense,
                vatNumber = vatNumber
            )

            // The token and locale are read on each tap. The success handler gets the same
            // registration object that was sent, and the subscription is added to state.
            state.add(
                vennEndpoint.service.saveBusinessRegistration(
                    vennEndpoint.appConstants.token(),
                    vennEndpoint.constants.locale(),
                    BusinessRegistrationRequest(businessRegistration)
                )
                    .applyIoObserveMain()
                    .subscribe(
                        BusinessSaveSuccessHandler(this, businessRegistration),
                        BusinessSaveErrorHandler(this)
                    )
            )
        }
    }

    companion object {
        const val ZERO = 0
    }

}
