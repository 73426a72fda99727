package com.garvino.engazcrm.actions

import android.widget.TextView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.ui.addaction.clientInfo.ClientInfoFragment
import com.garvino.engazcrm.ui.checkin.checkinlocationlist.CheckedInLocationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner

/** The client's details for a version 1 (acme) and a version 2 (engaz) company: each detail shape has its own mapping. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class ClientInfoTest(private val company: String) : ClientScreenTest() {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun companies() = listOf(arrayOf("acme"), arrayOf("engaz"))
    }

    @Test
    fun infoButtonShowsTheServersClient() {
        open(clientId = 1, company = company)
        click(R.id.btnInfo)
        waitUntil("client info") { shown<ClientInfoFragment>()?.view?.findViewById<TextView>(R.id.tvClientName)?.text?.isNotEmpty() == true }
        val seen = texts(shown<ClientInfoFragment>()!!.requireView())
        // other_phone comes as a list of numbers (v1) or of {phone, code} (v2); more info by the inputs' titles.
        assertTrue(seen.toString(), seen.containsAll(listOf("Ahmed Ali", "ahmed@example.com", "Palm Towers", "Facebook",
            "Sami Sales", "1221234567", "Job", "Engineer", "Preferred area", "New Cairo")))

        // The link to the client's check-ins.
        click(R.id.tvCheckIn, shown<ClientInfoFragment>())
        val checkIns = nextStarted(activity, CheckedInLocationsActivity::class.java).extras!!
        assertEquals(listOf(1), checkIns.keySet().map { checkIns.get(it) })
    }
}
