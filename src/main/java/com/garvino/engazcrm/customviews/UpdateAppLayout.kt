/*
 * Runs a flexible in-app update through Play Core and shows its download progress inside this
 * layout. startSearchForUpdates creates a new AppUpdateManager with an install-state listener,
 * asks for update info, and starts the flexible flow against the given activity when one is
 * available. The listener shows the layout with a percentage while downloading, installs once the
 * download finishes, and otherwise hides the layout, with a toast on failure or cancel. onResume
 * reads the lateinit manager, so it must only run after startSearchForUpdates; detaching
 * unregisters the listener.
 */
package com.garvino.engazcrm.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.garvino.engazcrm.R
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.util.toast
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Request code passed to startUpdateFlowForResult, under which the activity receives the result of
 * the update flow.
 */
private const val AUTOMATIC_UPDATE_REQUEST_CODE = 123

class UpdateAppLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    // Inflates the layout into this view, so findViewById can find progressUpdate among its
    // children.
    inflate(context, R.layout.layout_update_app, this)
  }

  /**
   * Assigned only in initInAppUpdate; calling onResume before startSearchForUpdates throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var appUpdateManager: AppUpdateManager

  /**
   * Kept so the next init or a detach can unregister exactly this listener.
   */
  private var installListener: InstallStateUpdatedListener? = null

  /**
   * Each call creates a new manager and registers another listener on it, after unregistering
   * the listener of the call before.
   */
  private fun initInAppUpdate() {
    unregisterInstallListener()
    appUpdateManager = AppUpdateManagerFactory.create(context)
    val listener: InstallStateUpdatedListener = object : InstallStateUpdatedListener {
      override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
          show(this@UpdateAppLayout)
          val bytesDownloaded = state.bytesDownloaded()
          val totalBytesToDownload = state.totalBytesToDownload()
          val progressBar = findViewById<ProgressBar>(R.id.progressUpdate)
          // Multiplying before dividing keeps integer division from dropping to 0, e.g. 30 of 120
          // bytes gives 3000/120 = 25; a total of zero or less gives 0 instead of dividing by
          // zero.
          progressBar.progress =
            if (totalBytesToDownload > 0) (bytesDownloaded * 100 / totalBytesToDownload)
              .toInt() else 0
        } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
          // Installs the downloaded update, which restarts the app.
          appUpdateManager.completeUpdate()
        } else if (state.installStatus() == InstallStatus.FAILED) {
          hide(this@UpdateAppLayout)
          toast(R.string.update_failed)
        } else if (state.installStatus() == InstallStatus.CANCELED) {
          hide(this@UpdateAppLayout)
          toast(R.string.update_canceled)
        } else {
          // Any other status, such as pending or installing, hides the layout without a message.
          hide(this@UpdateAppLayout)
        }
      }
    }
    appUpdateManager.registerListener(listener)
    installListener = listener
  }

  private fun unregisterInstallListener() {
    val listener = installListener ?: return
    if (::appUpdateManager.isInitialized) {
      appUpdateManager.unregisterListener(listener)
    }
    installListener = null
  }

  override fun onDetachedFromWindow() {
    // Stops install-state callbacks from reaching a view that is no longer attached.
    unregisterInstallListener()
    super.onDetachedFromWindow()
  }

  fun startSearchForUpdates(activity: FragmentActivity) {
    initInAppUpdate()
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
    appUpdateInfoTask.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
      override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        // Nothing happens unless an update is available and the flexible type is allowed.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
          if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            appUpdateManager.startUpdateFlowForResult(
              appUpdateInfo,
              AppUpdateType.FLEXIBLE,
              activity,
              AUTOMATIC_UPDATE_REQUEST_CODE
            )
          }
        }
      }
    })
  }

  fun onResume() {
    appUpdateManager
      .appUpdateInfo
      .addOnSuccessListener(
        object : OnSuccessListener<AppUpdateInfo> {
          override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
            // Covers a download that finished while the app was in the background, installing it
            // when the screen resumes.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
              appUpdateManager.completeUpdate()
            }
          }
        }
      )
  }

}
