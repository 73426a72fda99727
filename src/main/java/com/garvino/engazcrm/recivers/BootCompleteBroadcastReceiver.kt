/*
 * Starts call tracking whenever this receiver gets any broadcast, since onReceive does not check
 * the intent action. A stored user is required; only if the API token and company URL are both
 * stored does it run the company URL use case and start CallDetectorService.
 */
package com.garvino.engazcrm.recivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.company.SetCompanyUrlUseCase
import org.koin.core.KoinComponent
import org.koin.core.inject

class BootCompleteBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    private val preferencesHelper: PreferencesHelper by inject()
    private val setCompanyUrlUseCase: SetCompanyUrlUseCase by inject()

    override fun onReceive(context: Context, intent: Intent?) {

        initCompanyUrl(context)

    }

    private fun initCompanyUrl(context: Context) {
        preferencesHelper.getUser()?.let {
            val companyToken = preferencesHelper.apiToken
            val companyUrl = preferencesHelper.companyUrl
            if (companyToken != null && companyUrl != null) {
                setCompanyUrlUseCase.execute()
                CallDetectorService.startService(context)
            }
            // This runs whenever a user is stored, even when the token or URL is missing and the
            // service was not started.
            preferencesHelper.setActingAsManager(true)
        }
    }
}
