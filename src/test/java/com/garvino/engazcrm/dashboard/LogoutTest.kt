/*
 * Checks both ways the dashboard ends a session: the logout button, and the server refusing the
 * token once the acme company's tokens are cleared. Either way the saved token must be empty, no
 * user may be stored, the splash activity must start next and the dashboard must be finishing.
 */
package com.garvino.engazcrm.dashboard

import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class LogoutTest : AppTest() {

    private fun startDashboard(): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java,
            DashboardActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get()

    /**
     * Holds the end state that both logout paths must share.
     */
    private fun assertBackAtTheStart(dashboard: DashboardActivity) {
        val prefs = koin<PreferencesHelper>()
        assertEquals("", prefs.apiToken)
        assertNull(prefs.getUser())
        nextStarted(dashboard, SplashActivity::class.java)
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun logoutButtonEndsTheSession() {
        login()
        val dashboard = startDashboard()
        // Waits for the loaded screen so the click is not made before the views are bound.
        waitUntil("the dashboard") { dashboard.findViewById<RecyclerView>(R.id.recyclerViewStages).adapter != null }

        dashboard.findViewById<android.view.View>(R.id.btnLogout).performClick()
        idle()

        assertBackAtTheStart(dashboard)
    }

    @Test
    fun unauthorizedResponseLogsOut() {
        login()
        // Clearing the server's tokens after login makes the dashboard's first request
        // unauthorized, and that response alone must trigger the logout.
        server.company("acme").tokens.clear()
        val dashboard = startDashboard()

        // There is no click here, so the dashboard finishing is the only sign that the automatic
        // logout ran.
        waitUntil("the logout") { dashboard.isFinishing }

        assertBackAtTheStart(dashboard)
    }
}
