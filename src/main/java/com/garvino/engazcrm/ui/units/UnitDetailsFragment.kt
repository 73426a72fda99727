/*
 * Shows one unit passed in as a parcelable argument: a horizontal image gallery with page dots,
 * type, rooms, size, price, a sold-out badge, an expandable description and a map thumbnail that
 * opens the location. onActivityCreated fills the unit field before binding views, because
 * initView and the gallery setup both read it. The coordinates are reverse geocoded on a
 * background thread. The first result is posted back to the UI thread and applied only while the
 * fragment is still attached with a view, which swaps the location-less preference text for one
 * naming the area. A collapsing app bar listener shows the price as toolbar title only when the
 * bar is fully collapsed.
 */
package com.garvino.engazcrm.ui.units

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.presentation.models.unit.GalleryView
import com.garvino.engazcrm.presentation.models.unit.UnitView
import com.garvino.engazcrm.util.LocationUtil
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.loadDrawableResCircle
import com.garvino.engazcrm.util.setExpandableText
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.util.showHide
import com.garvino.engazcrm.util.toast
import com.garvino.engazcrm.widgets.swipeOneByOne
import com.google.android.material.appbar.AppBarLayout
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_unit_details.*

class UnitDetailsFragment : BaseFragment(), ImagesAdapter.ImagesAdapterCallback {
    companion object {
        private const val UNIT_ARG = "unit_arg"

        /**
         * Stores the unit under UNIT_ARG so setupData can read it back from the fragment
         * arguments, which the framework keeps when it recreates the fragment.
         */
        fun newInstanceForUnit(unit: UnitView): UnitDetailsFragment {
            val fragment = UnitDetailsFragment()
            val args = Bundle()
            args.putParcelable(UNIT_ARG, unit)
            fragment.arguments = args
            return fragment
        }
    }

    // Lazy, so the adapter is built on first use in setupImagesRecyclerView, with this fragment as
    // its click callback.
    private val adapter by lazy { ImagesAdapter(this) }
    // Null until setupData runs; every binding step reads it through safe calls, so a missing
    // argument leaves views unfilled instead of crashing while the activity finishes.
    private var unit: UnitView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_unit_details, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run first: initView and setupImagesRecyclerView both read unit.
        setupData()
        initView()
        initObservers()
    }

    private fun setupData() {
        unit = arguments?.getParcelable(UNIT_ARG)
        // On a missing argument the host activity is finished, yet initView and initObservers
        // still run afterwards with unit null.
        if (unit == null) {
            toast(R.string.something_went_wrong)
            activity?.finish()
        }
    }

    private fun initView() {
        setupImagesRecyclerView()
        setupScreenTitle()
        imgUnitMap.loadDrawableResCircle(R.drawable.ic_default_map)
        imgUnitMap.setOnClickListener {
            openMap()
        }
        unit?.let {
            // Starts without a location; updateViewWithCurrentLocation replaces this once
            // geocoding succeeds.
            tvPrefDescription.text = String.format(getString(R.string.unit_pref_description_without_location), unit?.unitType
                    ?: "", unit?.sellRent ?: "")

            // Both null and an empty string hide the description card.
            if (it.description.isNullOrEmpty()) {
                cardViewUnitDescription.hide()
            } else {
                cardViewUnitDescription.show()
                it.description?.let {
                    tvUnitDescription.setExpandableText(it)
                }
            }
            tvUnitType.text = it.unitType ?: ""
            tvUnitBedrooms.text = it.bedrooms ?: ""
            tvUnitBathrooms.text = it.bathrooms ?: ""
            tvUnitUnitSize.text = it.space ?: ""
            tvUnitDetailsTitle.text = it.title ?: ""
            tvUnitPrice.text = String.format(getString(R.string.price_egp), it.price ?: "")
            imgSoldOut.showHide(it.isSoldOut())
            // Missing or unparseable coordinates become null, and getLocationInfo then skips
            // geocoding entirely.
            getLocationInfo(it.lat?.toDoubleOrNull(), it.lng?.toDoubleOrNull())
        }
    }

    private fun setupScreenTitle() {
        // Remembers whether the title was last shown, so hideTitle runs once per transition rather
        // than on every offset callback; starting true makes the first non-collapsed callback hide
        // it.
        var isShow = true
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout?.totalScrollRange ?: 0
            Log.d(UnitDetailsFragment::class.java.simpleName, "verticalOffset: $verticalOffset , totalScrollRange $totalScrollRange")
            when {
                // verticalOffset runs from 0 when expanded down to minus totalScrollRange when
                // collapsed, e.g. range 300 and offset -300 sum to 0, meaning fully collapsed;
                // updateTitleText then runs on each such callback.
                totalScrollRange + verticalOffset == 0 -> {
                    Log.d(UnitDetailsFragment::class.java.simpleName, "Setting title")
                    updateTitleText()
                    isShow = true
                }
                isShow -> {
                    Log.d(UnitDetailsFragment::class.java.simpleName, "Removing title")
                    hideTitle()
                    isShow = false
                }
            }
        })
        imgBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun hideTitle() {
        tvToolbarTitle.hide()
        imgBack.hide()
    }

    private fun updateTitleText() {
        // Without a price the title and back button are hidden even when collapsed.
        unit?.price?.let {
            tvToolbarTitle.show()
            imgBack.show()
            tvToolbarTitle.text = String.format(getString(R.string.price_egp), it)
        } ?: hideTitle()
    }

    private fun openMap() {
        val lat = unit?.lat?.toDoubleOrNull()
        val lng = unit?.lng?.toDoubleOrNull()
        context?.let { LocationUtil.openLocationInMap(it, lat, lng) }
    }

    private fun setupImagesRecyclerView() {
        recyclerViewUnitsImages.layoutManager = LinearLayoutManager(recyclerViewUnitsImages.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewUnitsImages.adapter = adapter
        indicator.attachToRecyclerView(recyclerViewUnitsImages)
        indicator.dotColor = ContextCompat.getColor(recyclerViewUnitsImages.context, R.color.darkerBlue)
        indicator.selectedDotColor = ContextCompat.getColor(recyclerViewUnitsImages.context, R.color.white)
        recyclerViewUnitsImages.swipeOneByOne()
        // The gallery is passed as is, possibly null, before the empty check below.
        adapter.addItem(unit?.gallery)
        unit?.gallery.let {
            // With no images the gallery header is hidden and the price title is shown immediately
            // instead of waiting for the app bar to collapse.
            if (it.isNullOrEmpty()) {
                viewUnitImages.hide()
                updateTitleText()
            }
        }
    }

    /**
     * Retrieving Lat and Long to get the address
     */
    private fun getLocationInfo(latitude: Double?, longitude: Double?) {
        // Geocoding needs both coordinates; if either is null nothing happens and the location
        // texts keep their layout values.
        if (latitude != null && longitude != null) {
            val geocoder: Geocoder
            geocoder = Geocoder(context, Locale.getDefault())
            // The activity is captured before leaving the main thread so results can be posted
            // back; if it is null the result is dropped.
            val host = activity
            Thread {
                val addresses: List<Address>?
                try {
                    // getFromLocation runs synchronously on this worker thread and can throw
                    // IOException when the service is unreachable, or IllegalArgumentException for a
                    // latitude outside -90..90 or a longitude outside -180..180.
                    addresses = geocoder.getFromLocation(latitude, longitude, 1)
                    host?.runOnUiThread {
                        // The fragment may have been detached or its view destroyed while the
                        // lookup ran, so views are only touched when both still exist.
                        if (isAdded && view != null) getLocationFromAddress(addresses)
                    }
                } catch (e: Exception) {
                    // Any failure, including the exceptions noted above, shows a toast and hides
                    // both location texts.
                    e.printStackTrace()
                    host?.runOnUiThread {
                        if (isAdded && view != null) {
                            toast(R.string.error_cannot_get_location_unit)
                            tvLocationArea.hide()
                            tvLocationDetails.hide()
                        }
                    }
                }
            }.start()
        }
    }

    private fun getLocationFromAddress(addresses: List<Address>?) {
        if (addresses != null && addresses.isNotEmpty()) {
            // Only the first entry is used, matching the single result requested from
            // getFromLocation.
            val address: Address? = addresses[0]
            if (address != null) {
                val addressText = address.getAddressLine(0)
                updateViewWithCurrentLocation(addressText, address.locality, address.subAdminArea, address.adminArea, address.countryName, address.featureName)
            }
        }
    }

    /**
     * Updating the current location in the view
     */
    private fun updateViewWithCurrentLocation(fullAddressStr: String?, city: String?,
                                              area: String?, state: String?, country: String?,
                                              knownName: String?) {
        // Picks the first non-null of subAdminArea, locality, adminArea, featureName and the first
        // address line; e.g. with subAdminArea null and locality set, the locality is shown, and
        // with all five null the text is empty.
        tvLocationArea.text = area ?: city ?: state ?: knownName ?: fullAddressStr ?: ""
        tvLocationDetails.text = fullAddressStr ?: ""
        // Fills the third placeholder of the with-location format using the same fallback chain as
        // the area label above.
        tvPrefDescription.text = String.format(getString(R.string.unit_pref_description), unit?.unitType
                ?: "", unit?.sellRent ?: "", area ?: city ?: state ?: knownName ?: fullAddressStr
                ?: "")
        Log.d(UnitDetailsFragment::class.java.simpleName, "the address is: $fullAddressStr")
        Log.d(UnitDetailsFragment::class.java.simpleName, "the city is: $city")
        Log.d(UnitDetailsFragment::class.java.simpleName, "the Area is: $area")
        Log.d(UnitDetailsFragment::class.java.simpleName, "the state is: $state")
        Log.d(UnitDetailsFragment::class.java.simpleName, "the country is: $country")
        Log.d(UnitDetailsFragment::class.java.simpleName, "the knownName is: $knownName")
    }

    // Adapter callback: forwards the gallery list and the tapped index.
    override fun onItemClicked(items: List<GalleryView>, position: Int) {
        openImageViewerFragment(items, position)
    }

    // Does nothing when the host activity is not a UnitDetailsActivity.
    private fun openImageViewerFragment(items: List<GalleryView>, position: Int) {
        (activity as? UnitDetailsActivity)?.addImageViewerFragment(items, position)
    }

    private fun initObservers() {

    }
}
