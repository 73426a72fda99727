package com.garvino.engazcrm.base

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.recivers.CallDetectorService
import com.garvino.engazcrm.ui.splash.SplashActivity

/**
 * A dialog that the network observers can send back to the start when the session has ended.
 */
open class BaseDialogFragment : DialogFragment(), BaseView {

    override fun gotoLoginActivity() {
        context?.let { CallDetectorService.stopService(it) }
        activity?.let {
            val intent = SplashActivity.getStartIntent(it, true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            it.finish()
        }
    }
}
