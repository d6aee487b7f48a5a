/*
 * Lets the user pick a branch location on a map and saves it into the business registration under
 * way. The map loads asynchronously while the last known device location is fetched, either at
 * once or after the user grants fine location permission. Both paths end in centerMap, which moves
 * the camera only once both the map and a location are present, so the order in which they arrive
 * doesn't matter. Continue reads the point under the map centre, writes it to the registration
 * store, publishes it on the coordinates subject and closes the screen.
 */
package com.dorravex.android.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.account.CoordinatesSubject
import app.account.auth.CustomerRegistrationStore
import app.base.BaseActivity
import app.base.appComponent
import app.settings.AppConfig as VennConfig
import app.ui.modules.ModuleUtilsKt.roundTo
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.lebs.android.R
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.model.BusinessRegistration
import javax.inject.Inject
import timber.log.Timber

class LocationPickerActivity : BaseActivity(), OnMapReadyCallback {

    @Inject
    lateinit var presenter: VennConfig
    @Inject
    lateinit var locationManager: LocationManager
    @Inject
    lateinit var customerRegistrationService: CustomerRegistrationStore
    @Inject
    lateinit var locationPickedService: CoordinatesSubject

    /**
     * Set by onMapReady; stays null until the async map load finishes, and Continue does nothing
     * while it is null.
     */
    var googleMap: GoogleMap? = null
    /**
     * Stays null if permission is never granted or no provider has a cached fix.
     */
    var lastKnownLocation: Location? = null

    /**
     * Matched in onRequestPermissionsResult so that only the answer to this screen's own request
     * triggers a fetch.
     */
    private val permissionRequestCode = 99

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("location_picker")

        // Injection runs first so that the injected fields are set before this method uses them.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_picker)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        (supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync(
            this
        )

        var hasLocationPermission = false
        // With permission already held, the location is fetched here. Otherwise it is fetched only
        // later, from onRequestPermissionsResult, once the user accepts.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            hasLocationPermission = true
        } else {
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                permissionRequestCode
            )
        }
        if (hasLocationPermission) {
            fetchLastKnownLocation()
        }
        findViewById<VennButton>(R.id.continueButton).setOnClickListener {
            // The camera target is the point under the map centre, so the pick is wherever the
            // user left the map.
            val coords = googleMap?.cameraPosition?.target
            Timber.d("User selected $coords")
            coords?.let {
                val lat = roundTo(it.latitude, 6)
                val long = roundTo(it.longitude, 6)

                Timber.d("Rounded to: Lat: $lat Long: $long")

                // A registration with no business part yet gets an empty BusinessRegistration, so
                // the coordinates are never dropped.
                val biz = customerRegistrationService.customerRegistration.businessRegistration
                    ?: BusinessRegistration()
                customerRegistrationService.updateRegistration(customerRegistrationService.customerRegistration.copy(
                    businessRegistration = biz.copy(
                        branchLocationLatitude = lat, branchLocationLongitude = long
                    )
                ))

                // The same values that were stored are published, so listeners and the store
                // agree.
                locationPickedService.coordinates.accept(Pair(lat, long))
                finish()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun fetchLastKnownLocation() {
        Timber.d("Fetching last known location")
        val criteria = Criteria()
        // Passing false to getBestProvider lets it choose a disabled provider. The result can be
        // null, in which case centerMap leaves the camera alone.
        lastKnownLocation =
            locationManager.getLastKnownLocation(locationManager.getBestProvider(criteria, false))
        centerMap()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        centerMap()
    }

    fun centerMap() {
        Timber.d("Attempting to center map")
        googleMap?.let {
            lastKnownLocation?.let {
                val latLng = LatLng(it.latitude, it.longitude)
                Timber.d("Centering map")
                // Zoom 17, with 0 tilt and 0 bearing, gives a flat, north-up view at street level.
                googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        latLng, 17f, 0f, 0f
                    )
                ))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {
            // An empty result array means the request ended with no answer; it is treated like a
            // refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted, yay!
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    Timber.d("User accepted location permission request")
                    fetchLastKnownLocation()
                }
            } else {
                Timber.d("User rejected location permission request")
            }
            return
        }
    }

}
