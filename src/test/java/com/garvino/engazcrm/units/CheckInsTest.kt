/*
 * Covers the check-in screen and the list of a client's checked-in locations. Before each test a
 * user logs in, the user info is fetched and storage permissions are granted. The tests use
 * Robolectric shadows to control location permission, the GPS provider and the last known
 * location. A check-in must reach the server with client, user and coordinates, and must refresh
 * the list. A missing permission or a disabled provider must send nothing. Without a known
 * location the screen must wait for a GPS update. The list and the use case's date range filter
 * must return the seeded check-in.
 */
package com.garvino.engazcrm.units

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.domain.interactors.checkedinlocation.GetCheckedInLocationsUseCase
import com.garvino.engazcrm.domain.interactors.user.GetUserInfoUseCase
import com.garvino.engazcrm.ui.checkin.checkin.CheckInActivity
import com.garvino.engazcrm.ui.checkin.checkinlocationlist.CheckedInLocationsActivity
import com.garvino.engazcrm.util.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Checking in at a client's location, and the client's checked-in locations. */
class CheckInsTest : AppTest() {

    /**
     * Getters, so each access reads the application and LocationManager of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(LocationManager::class.java)
    /**
     * Its coordinates are asserted later as the strings "30.05" and "31.24"; its time is set to
     * the current time.
     */
    private val gpsFix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.05; longitude = 31.24; time = System.currentTimeMillis() }

    @Before
    fun loginWithStorage() {
        login()
        // The dashboard's step after login: the user's info, whose id the check-in calls send.
        koin<GetUserInfoUseCase>().buildUseCaseObservable(null).blockingFirst()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The checked-in locations of seed client 1 (one check-in on 2024-06-05). */
    private fun openLocations(): CheckedInLocationsActivity {
        val screen = Robolectric.buildActivity(CheckedInLocationsActivity::class.java,
            CheckedInLocationsActivity.getStartIntentForClient(app, 1)).setup().get()
        // The list loads asynchronously; a non-empty row list means the seeded check-in has been
        // bound and laid out.
        waitUntil("the check-ins") { rows(screen).isNotEmpty() }
        return screen
    }

    private fun rows(screen: Activity): List<View> =
        screen.findViewById<RecyclerView>(R.id.recyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun dates(screen: Activity) = rows(screen).map { it.findViewById<TextView>(R.id.tvDate).text.toString() }

    private fun checkInScreen() = Robolectric.buildActivity(CheckInActivity::class.java,
        CheckInActivity.getStartIntentForClient(app, 1)).setup().get()

    @Test
    fun checkInStoresTheLocationAtTheStubAndTheListShowsIt() {
        // A last known GPS location is set up front so the check-in can use it at once, unlike the
        // test that waits for an update.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gpsFix)
        val list = openLocations()
        shadowOf(list).clickMenuItem(R.id.actionCheckIn)
        // The menu action starts the check-in screen for a result; the request keeps the intent
        // that is later used to hand the result back.
        val request = shadowOf(list).nextStartedActivityForResult

        // Built from the requested intent, so it carries the client id the list asked for.
        val checkIn = Robolectric.buildActivity(CheckInActivity::class.java, request.intent).setup().get()
        checkIn.findViewById<View>(R.id.btnCheckIn).performClick()
        // The done button appears once a location is known. Tapping it sends the check-in, and the
        // screen finishes after the server has answered.
        waitUntil("the location") { checkIn.findViewById<View>(R.id.doneCheckIn).visibility == View.VISIBLE }
        checkIn.findViewById<View>(R.id.doneCheckIn).performClick()
        waitUntil("the check-in") { checkIn.isFinishing }

        val stored = server.company("acme").checkIns.last()
        // 2 is the logged-in user's id from the user info fetched in setup; the coordinates are
        // stored as text.
        assertEquals(listOf<Any>(1, 2, "30.05", "31.24"), listOf(stored.clientId, stored.salesmanId, stored.lat, stored.lng))
        assertEquals(Activity.RESULT_OK, shadowOf(checkIn).resultCode)
        // Handing the result back makes the list reload: the seeded row plus the new one gives 2
        // rows.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(checkIn).resultIntent)
        waitUntil("the new check-in on top") { rows(list).size == 2 }
    }

    @Test
    fun checkInAsksForWhatItLacksAndSendsNothing() {
        val screen = checkInScreen()
        screen.findViewById<View>(R.id.btnCheckIn).performClick()
        idle()
        // Without location permission, the first tap only requests it.
        assertTrue(shadowOf(screen).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With permission granted but the GPS provider off, the tap shows a dialog asking to turn
        // location on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        screen.findViewById<View>(R.id.btnCheckIn).performClick()
        idle()
        assertEquals(app.getString(R.string.error_open_location),
            ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        // Only the seeded check-in is stored, so neither tap sent one.
        assertEquals(1, server.company("acme").checkIns.size)
    }

    @Test
    fun checkInWithoutACachedFixWaitsForTheNextGpsUpdate() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val screen = checkInScreen()
        screen.findViewById<View>(R.id.btnCheckIn).performClick()
        idle()
        // With no last known location the done button stays hidden after the tap until
        // simulateLocation delivers a GPS update.
        assertNotEquals(View.VISIBLE, screen.findViewById<View>(R.id.doneCheckIn).visibility)
        shadowOf(locationManager).simulateLocation(gpsFix)
        waitUntil("the GPS update") { screen.findViewById<View>(R.id.doneCheckIn).visibility == View.VISIBLE }
    }

    /**
     * The list screen asks for no date range (PickDateDialogFragment is not called from it and
     * AllCheckInLocationsViewModel passes none); the range is carried by the use case's params.
     */
    @Test
    fun checkInsListShowsTheClientsCheckInsAndADateRangeOutsideThemShowsNone() {
        val screen = openLocations()
        // The seeded timestamp is passed through the same formatter the screen uses, so the
        // expectation follows whatever format it produces.
        assertEquals(listOf(DateUtils.convertTimeToDateFormatted("2024-06-05 12:00:00")), dates(screen))
        // the one page was the last, and pull to refresh still works
        assertTrue(screen.findViewById<View>(R.id.swipeToRefresh).isEnabled)

        val useCase = koin<GetCheckedInLocationsUseCase>()
        fun inRange(from: String, to: String) = useCase.buildUseCaseObservable(
            GetCheckedInLocationsUseCase.Params.forClients(0, 5, 1, from, to)).blockingFirst().size
        // The seeded check-in falls inside the first range and outside the second, so the counts
        // are 1 and 0.
        assertEquals(1, inRange("2024-06-01", "2024-06-30"))
        assertEquals(0, inRange("2024-07-01", "2024-07-31"))
    }
}
