/*
 * Shows a list of check-in records, each row with its formatted date and a small static
 * OpenStreetMap view centred on the record's coordinates, or an error label when those coordinates
 * can't be parsed. The add and clear methods change the backing list together with the matching
 * change notifications. Each ViewHolder sets up its map once when it is created, binding only
 * re-centres it, and a tap on the row's overlay opens the item at the holder's current position
 * through LocationUtil.
 */
package com.garvino.engazcrm.ui.checkin.checkinlocationlist

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.checkedinlocation.CheckedInLocationView
import com.garvino.engazcrm.util.DateUtils
import com.garvino.engazcrm.util.LocationUtil
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import kotlinx.android.synthetic.main.item_checkedin_location.view.*
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView

class CheckedInLocationAdapter : RecyclerView.Adapter<CheckedInLocationAdapter.ViewHolder>() {

    /**
     * Backing list in display order, so position n in the list is row n on screen.
     */
    val items = ArrayList<CheckedInLocationView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_checkedin_location, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val checkedInLocationItem = items[position]
        val latitude = checkedInLocationItem.lat?.toDoubleOrNull()
        val longitude = checkedInLocationItem.lng?.toDoubleOrNull()

        with(holder.itemView) {
            this.tvDate.text = DateUtils.convertTimeToDateFormatted(checkedInLocationItem.checkInDate).orEmpty()

            // Each branch sets all three views because holders are reused, so a row that showed
            // the error before must show the map again, and vice versa.
            if (latitude != null && longitude != null) {
                tvError.hide()
                imgCenter.show()
                mapView.show()

                holder.initMap(latitude, longitude)
            } else {
                tvError.show()
                mapView.hide()
                imgCenter.hide()
            }
        }
    }


    /**
     * Appends after the current last row and reports only that range, e.g. with 10 items and 5 new
     * ones, positions 10 to 14 are reported as inserted.
     */
    fun addItems(newItems: List<CheckedInLocationView>) {
        val startPosition = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * The newest check-in goes to the top at position 0, and existing rows move down by one.
     */
    fun addItem(checkedInLocationView: CheckedInLocationView) {
        items.add(0, checkedInLocationView)
        notifyItemInserted(0)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mapView: MapView = itemView.findViewById(R.id.mapView)

        init {
            Log.d(ViewHolder::class.java.simpleName, "initing adapter")

            Configuration.getInstance().load(
                mapView.context,
                PreferenceManager.getDefaultSharedPreferences(mapView.context)
            )
            with(mapView) {
                setTileSource(TileSourceFactory.MAPNIK)
                // Hiding the zoom buttons and disabling multitouch and clicks keeps the map a
                // static preview, so row taps are handled by the clickableView listener below.
                zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
                setMultiTouchControls(false)
                isClickable = false
                // By default RecyclerView does not recycle a view that reports transient state.
                setHasTransientState(true)
                controller?.setZoom(19.0)
            }
            itemView.findViewById<View>(R.id.clickableView).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // adapterPosition is read when the tap happens, so the item opened matches the
                    // row's position after any later inserts.
                    val checkedInLocationItem = items[adapterPosition]

                    LocationUtil.openLocationInMap(
                        itemView.context,
                        checkedInLocationItem.lat?.toDoubleOrNull(),
                        checkedInLocationItem.lng?.toDoubleOrNull()
                    )
                }
            })
        }

        private lateinit var startPoint: GeoPoint

        fun initMap(latitude: Double, longitude: Double) {
            startPoint = GeoPoint(latitude, longitude)
            mapView.controller?.setCenter(startPoint)
        }

        fun clearMap() {
            mapView.onDetach()
        }
    }

}
