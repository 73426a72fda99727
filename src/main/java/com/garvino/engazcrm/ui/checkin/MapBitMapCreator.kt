/*
 * Renders square osmdroid map images of check-in locations at a fixed zoom and gathers them into a
 * map keyed by list position. initMapProvider has to run first, because every snapshot uses the
 * tile provider it creates. getBitMapsForLocations renders one snapshot at a time in list order
 * and passes each finished bitmap through Bitmap.createBitmap. It emits the whole map once on the
 * given scheduler. clear releases the tile provider, detaches the snapshots kept so far and
 * recycles their bitmaps.
 */
package com.garvino.engazcrm.ui.checkin

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.presentation.models.checkedinlocation.CheckedInLocationView

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.Projection
import org.osmdroid.views.drawing.MapSnapshot
import org.osmdroid.views.drawing.MapSnapshot.MapSnapshotable

/**
 * Zoom used for every snapshot; mapSize gives both its width and its height.
 */
private const val ZOOM_LEVEL = 19.0

class MapBitMapCreator(private val mapSize: Int, private val schedulerThread: PostExecutionThread) {
    /**
     * Every snapshot created is kept here until clearItems detaches it and recycles its bitmap.
     */
    private val mapSnapShots = ArrayList<MapSnapshot>()
    private val projections = ArrayList<Projection>()
    /**
     * Stays null until initMapProvider runs, and snapshots created before then receive null.
     */
    private var mapTileProvider: MapTileProviderBasic? = null

    fun initMapProvider(context: Context) {
        mapTileProvider = MapTileProviderBasic(context)
        mapTileProvider?.setOfflineFirst(true)
    }

    private fun getGeoPoint(lat: String?, lon: String?): GeoPoint? {
        // Both strings must parse as doubles; "30.1" with "abc" gives null, and that item gets no
        // image.
        val geoPoint: GeoPoint? = if (lat?.toDoubleOrNull() != null && lon?.toDoubleOrNull() != null) {
            GeoPoint(lat.toDouble(), lon.toDouble())
        } else null
        return geoPoint
    }

    private fun downloadBitmapObservable(geoPoint: GeoPoint?, position: Int): Single<Pair<Int, Bitmap>> {
        return Single.create { emitter: SingleEmitter<Pair<Int, Bitmap>> ->
            val mapSnapShot = MapSnapshot(object : MapSnapshotable {
                override fun callback(pMapSnapshot: MapSnapshot) {
                    Log.d(MapBitMapCreator::class.java.simpleName, "done downloaded position $position")
                    // The bitmap returned by Bitmap.createBitmap, paired with the item's position,
                    // is what the Single emits.
                    val bitmap = Bitmap.createBitmap(pMapSnapshot.bitmap)!!
                    emitter.onSuccess(Pair(position, bitmap))
                }
            }, 1, mapTileProvider, emptyList(), Projection(ZOOM_LEVEL, mapSize, mapSize, geoPoint, 0f, true, true, 0, 0))
            mapSnapShots.add(mapSnapShot)
            // Completable.fromRunnable with no scheduler runs the snapshot on the subscribing
            // thread, and the Single succeeds only once the callback above fires.
            Completable.fromRunnable(mapSnapShot).toObservable<Any>().subscribe()
        }
    }


    fun getBitMapsForLocations(items: List<CheckedInLocationView>, startPosition: Int): Observable<HashMap<Int, Bitmap>> {
        val imagesMap: HashMap<Int, Bitmap> = HashMap()

        // concatMap waits for each snapshot before starting the next one, so rendering goes one
        // location at a time in list order.
        return Observable.fromIterable(items)
                .concatMap { item: CheckedInLocationView ->
                    val position = items.indexOf(item)
                    Log.d(MapBitMapCreator::class.java.simpleName, "downloading position $position")
                    // indexOf returns the first equal element, so equal items share that index.
                    val geoPoint: GeoPoint? = getGeoPoint(items[position].lat, items[position].lng)
                    if (geoPoint == null) Observable.empty<Pair<Int, Bitmap>>()
                    else downloadBitmapObservable(geoPoint, position).toObservable()
                }
                .concatMap { pair: Pair<Int, Bitmap> ->
                    Log.d(MapBitMapCreator::class.java.simpleName, "making Pair for position ${pair.first}")
                    // Keys are shifted by startPosition; index 3 with startPosition 20 is stored
                    // under 23.
                    imagesMap[pair.first + startPosition] = pair.second
                    Observable.just(pair)
                }.toList().toObservable()
                .concatMap {
                    // toList holds everything back until every snapshot has arrived, so the map is
                    // emitted once, complete.
                    Log.d(MapBitMapCreator::class.java.simpleName, "Finished downloading all images")
                    Observable.just(imagesMap)
                }
                .doOnError { it.printStackTrace() }
                .observeOn(schedulerThread.scheduler)
    }


    fun clear() {
        Log.d(MapBitMapCreator::class.java.simpleName, "Clearing Data Map")
        // Exceptions raised while releasing are printed and not rethrown.
        try {
            mapTileProvider?.tileCache?.garbageCollection()
            mapTileProvider?.detach()
            clearItems()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearItems() {
        projections.forEach { it.detach() }
        mapSnapShots.forEach {
            it.onDetach()
            it.bitmap?.recycle()
        }
        mapSnapShots.clear()
        projections.clear()

    }
}
