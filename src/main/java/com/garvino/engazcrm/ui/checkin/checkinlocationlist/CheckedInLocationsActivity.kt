/*
 * Hosts one client's check-in history. It requires a client id extra and places the list fragment
 * built for that id in the container; without the id it shows a toast and closes. The check-in
 * menu action opens CheckInActivity for result, and a successful result and permission results for
 * request code 2 are passed to the held fragment.
 */
package com.garvino.engazcrm.ui.checkin.checkinlocationlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseActivity
import com.garvino.engazcrm.ui.checkin.checkin.CheckInActivity
import com.garvino.engazcrm.util.toast

/**
 * Extra key written by getStartIntentForClient and read in onCreate, so both must use the same
 * key.
 */
private const val CLIENT_ID_ARG = "client_id"

/**
 * Request code that identifies results from CheckInActivity in onActivityResult.
 */
private const val RESULT_MAKING_CHECK_IN = 1

class CheckedInLocationsActivity : BaseActivity() {
    /**
     * Stays null when the extra is missing, and in that case openCheckInActivity does nothing.
     */
    private var clientId: Int? = null

    public companion object {
        public fun getStartIntentForClient(context: Context, clientId: Int): Intent {
            return Intent(context, CheckedInLocationsActivity::class.java).putExtra(
                CLIENT_ID_ARG,
                clientId
            )
        }
    }


    /**
     * Kept so that permission and activity results can be passed on to it; it is null if onCreate
     * took the error branch.
     */
    private var fragment: CheckedInLocationsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checked_in_locations)
        if (intent != null && intent.hasExtra(
                CLIENT_ID_ARG
            )
        ) {
            clientId = intent.getIntExtra(CLIENT_ID_ARG, 0)

            fragment = CheckedInLocationsFragment.getStartIntentForClient(clientId!!)

            if (fragment != null)
                addFragmentOnceSafe(
                    supportFragmentManager.beginTransaction().replace(
                        R.id.fragmentContainer,
                        fragment as Fragment
                    )
                )
        } else {
            toast(R.string.unable_to_start_activity)
            finish()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_checkin_locations_list, menu)
        return true
    }

    /**
     * Returns true for every item, including ids not matched below, so the event always counts as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.actionCheckIn -> openCheckInActivity()
        }
        return true
    }

    private fun openCheckInActivity() {
        clientId?.let {
            startActivityForResult(
                CheckInActivity.getStartIntentForClient(
                    this,
                    it
                ), RESULT_MAKING_CHECK_IN
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            2 -> fragment?.onPermissionCallback(grantResults)
        }
    }

    /**
     * Only RESULT_OK from the check-in screen passes its data to the fragment; cancelled or other
     * results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RESULT_MAKING_CHECK_IN -> if (resultCode == Activity.RESULT_OK) fragment?.onLocationAddedSuccessfully(
                data
            )
        }
    }
}
