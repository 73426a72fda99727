/*
 * Runs the startup screen: it walks the user through the overlay and call-log permission dialogs,
 * starts the view model's initialisation, and then opens the next screen. onCreate may refresh the
 * Firebase messaging token, registers an observer for the init result and calls refreshDialogs.
 * The permission paths reach initData either straight from a dialog button or after the system
 * permission result. The settings buttons instead set isRequestPermission, so onResume restarts
 * the dialogs when the user returns. A SUCCESS or ERROR init result posts a one-second delayed
 * jump to the actions, dashboard or company login screen.
 */
package com.garvino.engazcrm.ui.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.garvino.engazcrm.R
import com.garvino.engazcrm.application.GarvinoApplication
import com.garvino.engazcrm.base.BaseActivity
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.viewmodels.SplashViewModel
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.companylogin.CompanyLoginActivity
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.util.toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.android.ext.android.inject

/**
 * Delay in milliseconds between the init result and navigation: 1000 ms, one second.
 */
private const val SPLASH_TIME: Long = 1000
/**
 * Passed to permissionsHelper when asking for call-log access; onRequestPermissionsResult does not
 * check it.
 */
private const val READ_CALL_LOG_REQUEST_CODE = 1
private const val CLIENT_ID_ARG = "client_id"
private const val SHOULD_CLEAR_FIREBASE_TOKEN_ARG = "should_clear_firebase_token_arg"

class SplashActivity : BaseActivity() {
    companion object {
        /**
         * checkShouldClearFireBaseToken reads this extra in onCreate; when it is true, the token
         * is fetched again before the permission flow starts.
         */
        fun getStartIntent(context: Context, shouldClearTokenFireBaseToken: Boolean? = false) =
            Intent(context, SplashActivity::class.java)
                .putExtra(SHOULD_CLEAR_FIREBASE_TOKEN_ARG, shouldClearTokenFireBaseToken)


        /**
         * Returns an Intent for this splash screen, not for ActionsActivity; gotoNextActivity
         * routes to ActionsActivity whenever CLIENT_ID_ARG is present.
         */
        fun openActionsActivity(context: Context, clientId: Int) =
            Intent(context, SplashActivity::class.java).putExtra(CLIENT_ID_ARG, clientId)
    }

    private val viewModel by inject<SplashViewModel>()
    /**
     * Set just before the user is sent to a system settings screen, so that the next onResume runs
     * the permission dialogs once more.
     */
    private var isRequestPermission = false
    /**
     * Holds the delayed navigation callback; onDestroy clears it.
     */
    private val splashHandler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        isRequestPermission = false
        checkShouldClearFireBaseToken()
        // SUCCESS and ERROR both start the navigation timer, so a failed init still leaves the
        // splash screen; other states are ignored.
        viewModel.observeOnInitLiveData(this, object : NetworkObserver<Boolean>(this@SplashActivity) {
            override fun onChanged(result: Resource<Boolean>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.SUCCESS -> startGoToNextActivityTimer()
                    Resource.State.ERROR -> startGoToNextActivityTimer()
                    else -> {
                    }
                }
            }
        })
        // The observer is already registered before this call can reach initData.
        refreshDialogs()
    }

    private fun checkShouldClearFireBaseToken() {
        intent?.extras?.let {
            // Extras that are absent, or a flag that is false, skip the token refresh.
            if(it.containsKey(SHOULD_CLEAR_FIREBASE_TOKEN_ARG)
                && it.getBoolean(SHOULD_CLEAR_FIREBASE_TOKEN_ARG)) {
                initFCMToken()
            }
        }
    }


    private fun checkCallLogPermissionsGranted() {
        // If access is already granted, init starts at once; otherwise an explanation dialog comes
        // first.
        if (permissionsHelper.isCallLogPermissionGranted()) {
            initData()
        } else {
            showRequestPermissionDialog()
        }
    }

    private fun showAskForPermissionNotAllowedDialog() {
        // setCancelable(false) forces a choice. Open settings leaves init to onResume; Cancel
        // stops future requests and starts init.
        with(AlertDialog.Builder(this)) {
            setMessage(R.string.error_request_permission_denied)
            setPositiveButton(R.string.open_settings) { dialog, _ ->
                isRequestPermission = true
                openPermissionsSettings()
                dialog.dismiss()
            }
            setNegativeButton(
                android.R.string.cancel
            ) { dialog, _ ->
                disableRequestingCallLogPermissions()
                initData()
                dialog.dismiss()
            }
            setCancelable(false)
            show()
        }
    }

    private fun disableRequestingCallLogPermissions() {
        viewModel.disableRequestingCallLogPermissions()
    }

    private fun openPermissionsSettings() {
        val intent = Intent()
        // Opens this app's system details screen, chosen by the package URI.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", packageName, null)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Below Android 10 (Q) overlay access is treated as granted; from Q on,
     * Settings.canDrawOverlays decides.
     */
    private fun isAppHasAccessToShowAlertMessage() =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            true
        } else {
            Settings.canDrawOverlays(this)
        }

    private fun showRequestSystemAlertPermissionDialog() {
        with(AlertDialog.Builder(this))
        {
            setMessage(R.string.error_request_access_alert_permission_message)
            setPositiveButton(android.R.string.ok) { dialog, _ ->
                isRequestPermission = true
                openPermissionOverlayingSettings()
                dialog.dismiss()

            }
            setNegativeButton(android.R.string.cancel) { dialog, _ ->
                disableRequestingCallLogPermissions()
                initData()
                dialog.dismiss()
            }
            setCancelable(false)
            show()
        }
    }


    /**
     * Restarts the whole flow, so it also runs from onResume. If the view model says requests are
     * no longer allowed, init starts without any dialog.
     */
    private fun refreshDialogs() {
        if (viewModel.isUserAllowedToRequestCallLogsPermissions())
            startRequestNeededPermissionProcess()
        else initData()
    }

    private fun startRequestNeededPermissionProcess() {
        // Overlay access is checked first; call-log access is checked only once overlay access is
        // in place.
        if (isAppHasAccessToShowAlertMessage()) {
            checkCallLogPermissionsGranted()
        } else {
            showRequestSystemAlertPermissionDialog()
        }
    }

    private fun openPermissionOverlayingSettings() {
        startActivity(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun onResume() {
        super.onResume()
        if(isRequestPermission) {
            // The flag is cleared before refreshing, so a later resume without another settings
            // trip does not repeat the dialogs.
            isRequestPermission = false
            refreshDialogs()
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback, so gotoNextActivity cannot run after
        // destroy.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Init runs whatever the answer. A denial also disables future requests, so the next
        // launch goes straight to initData through refreshDialogs.
        if (!permissionsHelper.isCallLogPermissionGranted()) disableRequestingCallLogPermissions()
        initData()
    }

    private fun showRequestPermissionDialog() {
        with(AlertDialog.Builder(this))
        {
            setMessage(R.string.error_request_permission)
            setPositiveButton(android.R.string.ok) { dialog, _ ->
                requestCallLogPermissions()
                dialog.dismiss()
            }
            setNegativeButton(
                android.R.string.cancel
            ) { dialog, _ ->
                disableRequestingCallLogPermissions()
                initData()
                dialog.dismiss()
            }
            setCancelable(false)
            show()
        }
    }

    private fun requestCallLogPermissions() {
        permissionsHelper.requestReadCallLogPermissions(READ_CALL_LOG_REQUEST_CODE)
    }

    /**
     * Resets Koin through the application, then starts the view model's init with initFCMToken as
     * its callback. The outcome arrives through the observer set up in onCreate.
     */
    private fun initData() {
        resetKoinIfAppNotStartedBefore()
        viewModel.init(::initFCMToken)
    }

    private fun resetKoinIfAppNotStartedBefore() {
        // Calls resetKoin every time; no check on earlier starts happens here.
        GarvinoApplication.instance.resetKoin()
    }

    private fun startGoToNextActivityTimer() {
        // By the time the delay ends, initFCMToken may already have finished the activity (no Play
        // services, no network, token failure). The isFinishing check prevents navigating in that
        // case.
        splashHandler.postDelayed({ if (!isFinishing) gotoNextActivity() }, SPLASH_TIME)
    }

    private fun initFCMToken() {
        // Without Google Play services no token can be fetched, so the screen shows an error and
        // closes.
        if (!isGooglePlayServicesAvailable(this)) {
            unableToInstallFirebase()
            return
        }
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo counts as offline: the screen shows a toast and finishes.
        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            toast(R.string.no_internet_connection)
            finish()
            return
        }

        try {
            val firebaseMessaging = FirebaseMessaging.getInstance()
            // The token arrives asynchronously and is stored by the view model; a failed task
            // closes the screen.
            firebaseMessaging.token.addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.d(SplashActivity::class.java.simpleName, "The new token received")
                    Log.d(SplashActivity::class.java.simpleName, "On Completed")
                    viewModel.saveFcmToken(it.result)
                } else {
                    unableToInstallFirebase()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            unableToInstallFirebase()
        }
    }

    /**
     * Shows a generic error toast and closes the screen; it is used for every token failure.
     */
    private fun unableToInstallFirebase() {
        toast(R.string.something_went_wrong)
        finish()
    }

    private fun isGooglePlayServicesAvailable(activity: Activity): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(activity)

        // Only SUCCESS counts as available; any other status returns false.
        return status == ConnectionResult.SUCCESS
    }

    private fun gotoNextActivity() {
        startActivity(
            if (intent.hasExtra(CLIENT_ID_ARG)) {
                ActionsActivity.getIntentForClientId(
                    this,
                    intent.getIntExtra(CLIENT_ID_ARG, 0)
                )
            } else {
                // The view model chooses between the dashboard and company login.
                if (viewModel.shouldOpenDashboard())
                    DashboardActivity.getStartIntent(this)
                else CompanyLoginActivity.getStartIntent(this)
            }
        )

        // Finishing removes the splash screen from the back stack.
        finish()
    }
}
