/*
 * Drives the company step of login: enter types a name and taps next. The first test runs it for a
 * version 1 and a version 2 company. It expects the user login screen, the company URL with the
 * version's path, the company type and the matching Retrofit base URL. The second test expects an
 * error text, no started screen and no saved URL for an unknown or an empty name.
 */
package com.garvino.engazcrm.start

import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.ui.companylogin.CompanyLoginActivity
import com.garvino.engazcrm.ui.login.LoginActivity
import kotlinx.android.synthetic.main.activity_company_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CompanyLoginTest : AppTest() {

    /**
     * Returns right after the click; the lookup it sends ends later, so callers wait on its
     * outcome.
     */
    private fun enter(company: String): CompanyLoginActivity =
        Robolectric.buildActivity(CompanyLoginActivity::class.java).setup().get().apply {
            etCompanyName.setText(company)
            btnNext.performClick()
        }

    @Test
    fun companyNameSavesItsUrlVersionAndTypeAndOpensUserLogin() {
        // Version 1 companies live under the "app" path and version 2 companies under "app_v2",
        // which is also where their API base URL points.
        for ((company, version, path) in listOf(Triple("acme", "1", "app"), Triple("engaz", "2", "app_v2"))) {
            // started() waits until the lookup has finished and opened the next screen, so the
            // preferences read next are already written.
            assertEquals(LoginActivity::class.java.name, started(enter(company)).component?.className)
            val preferences = koin<PreferencesHelper>()
            assertEquals("${server.baseUrl}/$company/$path", preferences.companyUrl)
            assertEquals(version == "1", preferences.isCompanyVersion1())
            assertEquals("real_estate", preferences.getCompanyType())
            assertEquals("${server.baseUrl}/$company/$path/api/", RetrofitClient.retrofit.baseUrl().toString())
        }
    }

    @Test
    fun unknownOrEmptyCompanyShowsAnErrorAndStays() {
        val unknown = enter("nosuchco")
        // The message appears only once the server has answered, hence the wait.
        waitUntil("the wrong company message") { unknown.getString(R.string.wrong_company) in unknown.shownTexts() }
        // An empty name is sent as it is (the code doesn't check it); the request without a company fails.
        val empty = enter("")
        waitUntil("the network error") { empty.getString(R.string.network_error) in empty.shownTexts() }
        assertNull(shadowOf(unknown).nextStartedActivity)
        assertNull(shadowOf(empty).nextStartedActivity)
        // Neither failure may leave a company URL saved.
        assertEquals("", koin<PreferencesHelper>().companyUrl)
    }
}
