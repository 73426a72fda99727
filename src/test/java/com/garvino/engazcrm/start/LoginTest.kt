/*
 * Tests the user login screen reached as the app reaches it: splash, the company step, then login.
 * Good credentials must open the dashboard and leave a token the server maps to the email. They
 * must also register the push token kept since the splash, for that user only. An empty field gets
 * a field error with no request sent; a wrong password shows the login error, starts nothing and
 * saves no token.
 */
package com.garvino.engazcrm.start

import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.ui.companylogin.CompanyLoginActivity
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.login.LoginActivity
import kotlinx.android.synthetic.main.activity_company_login.*
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    /** From the app's start (Splash keeps the push token) through the company step to the user login. */
    private fun userLogin(): LoginActivity {
        // Each screen is built from the intent the previous one started, so the helper fails if
        // any step routes somewhere else.
        val company = Robolectric.buildActivity(CompanyLoginActivity::class.java, started(splash())).setup().get()
        company.etCompanyName.setText("acme")
        company.btnNext.performClick()
        return Robolectric.buildActivity(LoginActivity::class.java, started(company)).setup().get()
    }

    /**
     * The empty field checks run on the click itself; a request that passes them finishes later.
     */
    private fun LoginActivity.enter(email: String, password: String) {
        etEmail.setText(email)
        etPassword.setText(password)
        btnLogin.performClick()
    }

    @Test
    fun goodCredentialsSaveTheTokenRegisterTheDeviceAndOpenTheDashboard() {
        val login = userLogin()
        login.enter("sales@example.com", "sales123")
        assertEquals(DashboardActivity::class.java.name, started(login).component?.className)
        val preferences = koin<PreferencesHelper>()
        val acme = server.company("acme")
        assertEquals("sales@example.com", acme.tokens[preferences.apiToken]?.email)
        val pushToken = preferences.getFcmToken()
        assertTrue(pushToken.isNotEmpty())
        // The whole map is compared, so exactly one device must be registered, keyed by the
        // logged-in user's id.
        assertEquals(mapOf(acme.users.first { it.email == "sales@example.com" }.userId to pushToken), acme.deviceTokens)
    }

    @Test
    fun wrongOrEmptyCredentialsAreRefused() {
        val login = userLogin()
        login.enter("", "sales123")
        assertEquals(login.getString(R.string.error_email), login.etEmail.error)
        login.enter("sales@example.com", "")
        assertEquals(login.getString(R.string.error_password), login.etPassword.error)
        // No token was issued, which shows that neither empty field sent a request.
        assertTrue(server.company("acme").tokens.isEmpty())

        login.enter("sales@example.com", "wrong")
        // The refusal arrives asynchronously as a shown text, so it is awaited.
        waitUntil("the login error") { login.getString(R.string.error_login) in login.shownTexts() }
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", koin<PreferencesHelper>().apiToken)
    }
}
