/*
 * Checks where the splash screen routes: to company login with no session, to the dashboard with
 * one, and to a client's actions when started through openActionsActivity. Without the call log
 * permissions it shows a dialog first. Cancelling that dialog still routes on, and records that
 * the user must not be asked again.
 */
package com.garvino.engazcrm.start

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.companylogin.CompanyLoginActivity
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

class SplashRoutingTest : AppTest() {

    @Test
    fun freshStartGoesToCompanyLogin() {
        assertEquals(CompanyLoginActivity::class.java.name, started(splash()).component?.className)
    }

    @Test
    fun savedSessionGoesToDashboardAndClientIdToItsActions() {
        login()
        // login() leaves a saved session, so the splash now skips the company step.
        assertEquals(DashboardActivity::class.java.name, started(splash()).component?.className)

        // The client id 7 given to openActionsActivity must reach the actions screen as
        // "client_id_args".
        val actions = started(splash(SplashActivity.openActionsActivity(RuntimeEnvironment.getApplication(), 7)))
        assertEquals(ActionsActivity::class.java.name, actions.component?.className)
        assertEquals(7, actions.getIntExtra("client_id_args", 0))
    }

    @Test
    fun withoutPermissionsAsksAndCancelGoesOnWithoutAskingAgain() {
        val splash = splash(grantPermissions = false)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(splash.getString(R.string.error_request_permission),
            dialog.findViewById<TextView>(android.R.id.message)?.text.toString())

        // The negative button is the dialog's cancel.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(CompanyLoginActivity::class.java.name, started(splash).component?.className)
        // Cancelling clears this flag, which is what keeps the splash from asking again on later
        // starts.
        assertFalse(koin<PreferencesHelper>().isUserAllowedToRequestCallLogsPermissions)
    }
}
