/*
 * Lets the user capture their current position for a client id passed in the start intent, then
 * submit a check-in for it. Setup runs only after storage permission is granted. The check-in
 * button then checks location permission, GPS and the network before asking for a fix. The fix
 * comes from the fused Play Services last location, or from GPS updates delivered to
 * onLocationChanged when Play Services is unavailable or returns null. onGettingLocation stores
 * the coordinates, recenters the osmdroid map and reverse-geocodes them. The done button sends the
 * id and coordinates to the view model, whose LOADING, ERROR and SUCCESS states drive the progress
 * bar and, on success, return a result to the caller.
 */
package com.garvino.engazcrm.ui.checkin.checkin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseActivity
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.viewmodels.CheckInViewModel
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.util.showHide
import com.garvino.engazcrm.util.toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import java.io.IOException
import java.util.Locale

import org.koin.android.ext.android.inject
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow

/**
 * Request codes for the permissions helper. onRequestPermissionsResult reacts only to the storage
 * code, so granting location does nothing until the check-in button is tapped again.
 */
private const val LOCATION_PERMISSION_REQUEST_CODE = 1
private const val WRITE_STORAGE_PERMISSION_REQUEST_CODE = 2

class CheckInActivity : BaseActivity(), LocationListener {

    companion object {
        private const val PARAM_CLIENT_ID = "client_id"
        const val LOCATION_ARG = "location"
        /**
         * The activity reports back through setResult, so a caller receives the LOCATION_ARG extra
         * only when it starts the activity for a result.
         */
        fun getStartIntentForClient(context: Context, clientId: Int): Intent {
            return Intent(context, CheckInActivity::class.java)
                .putExtra(PARAM_CLIENT_ID, clientId)
        }
    }

    private val viewModel: CheckInViewModel by inject()

    /**
     * Assigned in setUpData, so it stays null until storage permission is granted; every use goes
     * through a safe call or a null check.
     */
    private var locationManager: LocationManager? = null
    /**
     * Latitude and longitude stay null until the first fix reaches onGettingLocation. Both
     * check-in paths need them and clientId to be non-null, and do nothing otherwise.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Read only after hasExtra confirms the key, so the default of 0 is not used for a missing
     * extra.
     */
    private var clientId: Int? = null

    /**
     * Set true when a Play Services lookup starts, and cleared once an address is resolved or the
     * lookup fails. setUpData resets it on each setup.
     */
    private var isGettingLocation = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkin)

        // Without a client id there is nothing to check in against, so the activity shows an error
        // toast and closes at once.
        if (intent != null && intent.hasExtra(PARAM_CLIENT_ID)) {
            clientId = intent.getIntExtra(PARAM_CLIENT_ID, 0)
            // All setup waits until storage permission is granted. The request code here must match
            // the check in onRequestPermissionsResult.
            if (isWriteStoragePermissionEnabled()) {
                initActivity()
            } else {
                requestStoragePermissions()
            }
        } else {
            toast(R.string.unable_to_start_activity)
            finish()
        }

    }

    private fun requestStoragePermissions() {
        permissionsHelper.requestStoragePermissions(WRITE_STORAGE_PERMISSION_REQUEST_CODE)
    }


    /**
     * setUpData loads the osmdroid configuration and the location manager before setupView
     * configures the map and wires the buttons that use them. Observers are registered last.
     */
    private fun initActivity() {
        setUpData()
        setupView()
        setUpCheckInObservers()
    }

    private fun setUpCheckInObservers() {
        // super.onChanged lets NetworkObserver run its own handling first. LOADING swaps the done
        // icon for the spinner, and ERROR restores the icon so the user can retry. Other states
        // change nothing.
        viewModel.observeOnCheckIn(this, object : NetworkObserver<Boolean>(this) {
            override fun onChanged(result: Resource<Boolean>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> {
                        findViewById<ProgressBar>(R.id.locationProgress).show()
                        findViewById<ImageView>(R.id.doneCheckIn).hide()
                    }
                    Resource.State.ERROR -> {
                        findViewById<ProgressBar>(R.id.locationProgress).hide()
                        findViewById<ImageView>(R.id.doneCheckIn).show()
                        toast(R.string.network_error)
                    }
                    Resource.State.SUCCESS -> {
                        onSuccessCheckIn()
                    }
                    else -> {
                    }
                }
            }

        })
    }

    /**
     * The view model builds the result from the stored id and coordinates. It goes back as the
     * LOCATION_ARG extra with RESULT_OK before finishing. If any value is null, the toast still
     * shows but the activity stays open.
     */
    private fun onSuccessCheckIn() {
        toast(R.string.check_in_success)
        if (clientId != null && longitude != null && latitude != null) {
            val result = viewModel.createCheckedInLocation(clientId!!, latitude!!, longitude!!)
            setResult(Activity.RESULT_OK, Intent().putExtra(LOCATION_ARG, result))
            finish()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code, including the location request, is left to the base
        // implementation.
        if (requestCode == WRITE_STORAGE_PERMISSION_REQUEST_CODE) {
            if (permissionsHelper.arePermissionsGranted(grantResults)) {
                initActivity()
            } else {
                showShouldRequestPermissionsError()
            }
        }
    }

    /**
     * The dialog can't be cancelled, so OK is the only way out. It asks for storage permission
     * again, and the activity stays without setup until permission is granted.
     */
    private fun showShouldRequestPermissionsError() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error_permission)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                run {
                    requestStoragePermissions()
                }
            }
            .setCancelable(false)
            .show()
    }

    private fun setUpData() {
        isGettingLocation = false
        findViewById<ImageView>(R.id.doneCheckIn).hide()

        //set up open street map
        val ctx: Context = this
        // osmdroid settings are loaded from the default shared preferences here and written back
        // in onDestroy. The user agent is set so tile requests carry the app's package name.
        Configuration.getInstance()
            .load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx))
        Configuration.getInstance().userAgentValue = "com.garvino.engazcrm"

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

    }

    private fun setupView() {
        // btnCheckIn starts a location lookup. doneCheckIn submits the check-in and stays hidden
        // until a fix arrives.
        findViewById<ImageView>(R.id.btnCheckIn).setOnClickListener { onBtnCheckInClicked() }
        findViewById<ImageView>(R.id.doneCheckIn).setOnClickListener { onBtnDoneCheckInClicked() }
        findViewById<ImageView>(R.id.backBtn).setOnClickListener { onBackPressed() }
        setupMap()
        // Starts idle, with the check-in button visible and the spinner hidden.
        showGetLocationButton(true)
    }

    private fun onBtnDoneCheckInClicked() {
        if (clientId != null && longitude != null && latitude != null) {
            viewModel.checkIn(clientId!!, latitude!!, longitude!!)
        }
    }

    /**
     * The check-in button and the spinner always get opposite visibility.
     */
    private fun showGetLocationButton(show: Boolean) {
        findViewById<ImageView>(R.id.btnCheckIn).showHide(show)
        findViewById<ProgressBar>(R.id.locationProgress).showHide(!show)
    }

    /**
     * Checks run in order: location permission, GPS provider enabled, then an active connected
     * network. Each failure stops at its own prompt, and the user must tap again after fixing it.
     */
    private fun onBtnCheckInClicked() {
        if (!isLocationPermissionEnabled()) {
            permissionsHelper?.requestLocationPermissions(LOCATION_PERMISSION_REQUEST_CODE)
        } else if (!isLocationEnabled()) {
            showAlertOpenLocation()
        } else {
            val connectivityManager: ConnectivityManager = this.getSystemService(
                CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            // A null activeNetworkInfo means there is no default network, and it is handled the
            // same as a disconnected one.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                showAlertOpenNetwork()
            } else {
                getCurrentLocation()
            }
        }
    }

    private fun getCurrentLocation() {

        // The Play Services path is taken only when availability reports SUCCESS. Any other status
        // uses GPS updates alone.
        if (isGooglePlayServicesAvailable(this)) {
            getLocationWithPlay()
        } else {
            getLocationWithGPS()
        }
    }

    private fun getLocationWithGPS() {
        locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        // Asks for GPS updates at most every 1000 ms or 10 m of movement. Each one goes to
        // onLocationChanged on this activity until removeUpdates is called.
        locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10f, this);
    }

    private fun isGooglePlayServicesAvailable(activity: Activity): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        return if (status != ConnectionResult.SUCCESS) {
            false
        } else {
            true
        }
    }

    /**
     * Hides the button and shows the spinner before the asynchronous request. lastLocation can
     * complete with null. In that case GPS updates take over while isGettingLocation stays true.
     */
    private fun getLocationWithPlay() {
        showGetLocationButton(false)
        isGettingLocation = true
        var fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        val task: Task<Location?>? = fusedLocationProviderClient.lastLocation
        task?.addOnSuccessListener(object : OnSuccessListener<Location?> {
            override fun onSuccess(location: Location?) {
                if (location == null) {
                    getLocationWithGPS()
                } else {
                    onGettingLocation(location.latitude, location.longitude)
                }

            }
        })
        // On failure the UI returns to its idle state so the user can tap again. This branch does
        // not fall back to GPS.
        task?.addOnFailureListener {
            isGettingLocation = false
            showGetLocationButton(true)
        }
    }

    /**
     * Each fix overwrites the stored coordinates, so a later GPS update replaces an earlier one
     * until updates are removed. The map is recentered, then animated to zoom 19.5 over 10 ms.
     */
    private fun onGettingLocation(latitude: Double, longitude: Double) {
        this.longitude = longitude
        this.latitude = latitude

        val startPoint = GeoPoint(latitude, longitude)
        findViewById<MapView>(R.id.mapView)?.controller?.setCenter(startPoint)
        findViewById<MapView>(R.id.mapView)?.controller?.animateTo(startPoint, 19.5, 10L)
        Log.d(
            CheckInActivity::class.java.simpleName,
            "NEW UPDATES lat:" + latitude + " long:" + longitude
        )
        findViewById<MapView>(R.id.mapView)?.invalidate();
        getLocationInfo(latitude, longitude)
        // The done button is shown even when reverse geocoding yields nothing, so a check-in can
        // still be sent with bare coordinates.
        findViewById<ProgressBar>(R.id.locationProgress).hide()
        findViewById<ImageView>(R.id.doneCheckIn).show()
    }

    override fun onLocationChanged(location: Location?) {
        if (location != null) {
            onGettingLocation(location.latitude, location.longitude);
        }

    }

    /**
     * Asks for at most one address. An IOException gives null and nothing further happens here. If
     * GPS updates are registered, the next fix retries the lookup.
     */
    private fun getLocationInfo(latitude: Double, longitude: Double) {
        val addresses: List<Address>? = try {
            Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
        } catch (e: IOException) {
            null
        }
        // A null list passes this test, because null != true is true. It then yields a null
        // address below, so only a non-empty list reaches the marker code.
        if (addresses?.isNullOrEmpty() != true) {
            val address = addresses?.get(0)
            if (address != null) {
                // Stops GPS updates as soon as an address is found. removeLocationListener below
                // also stops them, once the flag is cleared.
                locationManager?.removeUpdates(this);
                val address1: String? = address.getAddressLine(0) // 0 to obtain first possible address

                val city: String? = address.getLocality()
                val district: String? = address.getSubAdminArea()
                val area: String? = address.getAdminArea()

                val country: String? = address.getCountryName()
                val knownName: String? = address.getFeatureName()

                // These values are only logged; the marker's info window reads its fields from the
                // Address itself.
                Log.d(CheckInActivity::class.java.simpleName, "the address is: $address1")
                Log.d(CheckInActivity::class.java.simpleName, "the city is: $city")
                Log.d(CheckInActivity::class.java.simpleName, "the Area is: $district")
                Log.d(CheckInActivity::class.java.simpleName, "the state is: $area")
                Log.d(CheckInActivity::class.java.simpleName, "the country is: " + country)
                Log.d(CheckInActivity::class.java.simpleName, "the knownName is: $knownName")

                // Adds a new marker for each resolved fix, and earlier markers stay on the overlay
                // list.
                showLocationDialogInfo(address, latitude, longitude)
                // The flag is cleared before removeLocationListener so that call unregisters GPS
                // updates.
                isGettingLocation = false
                findViewById<ImageView>(R.id.btnCheckIn).hide()
                removeLocationListener()

            }

        }
    }


    private fun showLocationDialogInfo(address: Address, latitude: Double, longitude: Double) {
        // The info window opens only when the marker is tapped. The listener returns true to
        // consume the tap.
        var mMarker = Marker(findViewById<MapView>(R.id.mapView))
        mMarker.position = GeoPoint(latitude, longitude)
        mMarker.infoWindow = setupInfoMarkerWindow(address)
        mMarker.icon = ContextCompat.getDrawable(this, R.drawable.ic_location)
        findViewById<MapView>(R.id.mapView).getOverlays().add(mMarker);
        mMarker.setOnMarkerClickListener(Marker.OnMarkerClickListener { item, mapView ->
            item.showInfoWindow()
            true
        })
    }

    /**
     * The window content is bound on open from the captured address: locality as the title,
     * sub-admin area as the description and admin area as the sub-description, whose view is shown
     * explicitly.
     */
    private fun setupInfoMarkerWindow(address: Address): MarkerInfoWindow {
        return object : MarkerInfoWindow(
            R.layout.layout_map_info_marker,
            findViewById<MapView>(R.id.mapView)
        ) {
            override fun onOpen(item: Any?) {
                super.onOpen(item)
                val title: TextView = view.findViewById(R.id.bubble_title)
                title.setText(address.locality)
                val desc: TextView = view.findViewById(R.id.bubble_description)
                desc.setText(address.subAdminArea)

                val subDesc: TextView = view.findViewById(R.id.bubble_subdescription)
                subDesc.setText(address.adminArea)
                view.findViewById<View>(R.id.bubble_subdescription).show()


            }
        }
    }

    /**
     * The dialog can be dismissed. Open goes only to Wi-Fi settings, and the user must come back
     * and tap check-in again.
     */
    private fun showAlertOpenNetwork() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error_open_network)
            .setPositiveButton(R.string.open) { _, _ ->
                run {
                    openWifiSettings()
                }
            }
            .setCancelable(true)
            .show()
    }

    private fun openWifiSettings() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    private fun openLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private fun showAlertOpenLocation() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error_open_location)
            .setPositiveButton(R.string.open) { _, _ ->
                run {
                    openLocationSettings()
                }
            }
            .setCancelable(true)
            .show()
    }


    /**
     * Only the GPS provider counts. A device with just the network provider enabled fails this
     * check.
     */
    private fun isLocationEnabled() =
        (locationManager != null && locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER))

    private fun isLocationPermissionEnabled(): Boolean {
        return permissionsHelper.isLocationPermissionGranted()
    }

    private fun isWriteStoragePermissionEnabled(): Boolean {
        return permissionsHelper.isWriteStoragePermissionGranted()
    }


    /**
     * Uses MAPNIK tiles with the zoom buttons hidden and pinch zoom enabled. It centers on a fixed
     * default point at zoom 19.5 until the first fix recenters it.
     */
    private fun setupMap() {
        findViewById<MapView>(R.id.mapView)?.setTileSource(TileSourceFactory.MAPNIK);
        findViewById<MapView>(R.id.mapView)?.zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        findViewById<MapView>(R.id.mapView)?.setMultiTouchControls(true);
        val mapController = findViewById<MapView>(R.id.mapView)?.controller;
        mapController?.setZoom(19.5);
        val startPoint = GeoPoint(30.0444, 31.2357);
        mapController?.setCenter(startPoint);

    }

    /**
     * Forwards the lifecycle to osmdroid's MapView, which needs its own onResume, onPause and
     * onDetach calls.
     */
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mapView)?.onResume()
    }

    /**
     * Pausing normally stops GPS updates, except while a Play lookup is in progress.
     */
    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.mapView)?.onPause()
        removeLocationListener();
    }

    private fun removeLocationListener() {
        // While a Play lookup is in progress the flag is true, so pausing keeps GPS updates
        // registered. They are removed once an address is found, or in onDestroy.
        if (!isGettingLocation) locationManager?.removeUpdates(this);
    }

    /**
     * removeUpdates is called without the flag check, so updates are dropped even if a lookup is
     * still running. The osmdroid configuration is then saved before super.onDestroy.
     */
    override fun onDestroy() {
        findViewById<MapView>(R.id.mapView)?.onDetach()
        removeLocationListener();
        locationManager?.removeUpdates(this)
        val ctx: Context = this
        Configuration.getInstance()
            .save(ctx, PreferenceManager.getDefaultSharedPreferences(ctx))
        super.onDestroy()
    }

    /**
     * The remaining LocationListener callbacks only log. A disabled provider does not reset the
     * spinner or the buttons.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        Log.d(CheckInActivity::class.java.simpleName, "NEW UPDATES onStatusChanged");
    }

    override fun onProviderEnabled(provider: String?) {
        Log.d(CheckInActivity::class.java.simpleName, "NEW UPDATES onProviderEnabled");

    }

    override fun onProviderDisabled(provider: String?) {
        Log.d(CheckInActivity::class.java.simpleName, "NEW UPDATES onProviderDisabled");

    }


}
