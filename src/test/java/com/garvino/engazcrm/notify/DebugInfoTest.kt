/*
 * Checks the debug info screen after a login and a user info call. The test lays out its
 * RecyclerView and reads every row as a title and value pair. It then expects the saved company
 * URL and version, the push token, an API token the server knows, and the features and controls. A
 * long click on a value must copy that value to the clipboard.
 */
package com.garvino.engazcrm.notify

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.user.GetUserInfoUseCase
import com.garvino.engazcrm.ui.debuginfo.DebugInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class DebugInfoTest : AppTest() {

    @Test
    fun listsTheSavedCompanyTokensAndUser() {
        login()
        // The user info call runs before the screen opens so that the features and controls rows
        // asserted below have data to show.
        koin<GetUserInfoUseCase>().buildUseCaseObservable().blockingFirst() // as the dashboard fetches the user
        val prefs = koin<PreferencesHelper>()
        prefs.saveFcmToken("push-token")
        val intent = Intent(RuntimeEnvironment.getApplication(), DebugInfoActivity::class.java)
        val screen = Robolectric.buildActivity(DebugInfoActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewDebugInfo)
        // Robolectric lays out nothing by itself, so the list is measured and laid out in a 4000
        // pixel tall frame. Only rows that are laid out become children, and a shorter frame could
        // leave later rows out of the map.
        list.measure(0, 0)
        list.layout(0, 0, 720, 4000)
        // Rows are keyed by title, so if two rows had the same title the later one would win.
        val rows = (0 until list.childCount).associate { i ->
            list.getChildAt(i).let { it.findViewById<TextView>(R.id.tvTitle).text.toString() to it.findViewById<TextView>(R.id.tvValue).text.toString() }
        }
        assertFalse(screen.isFinishing)
        // The fourth child is expected to be the push token row, since the clipboard must then
        // hold "push-token".
        list.getChildAt(3).findViewById<TextView>(R.id.tvValue).performLongClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("push-token", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(prefs.companyUrl.isNotEmpty())
        assertEquals(prefs.companyUrl, rows["Company Url"])
        assertEquals("V1", rows["Company Version"])
        assertEquals("push-token", rows["Firebase token"])
        // The API token row's title contains a line break. Using `in` on the server's token map
        // checks its keys, so the value must be a token the server issued.
        assertTrue(rows["Garvino token\n/apikey"] in server.company("acme").tokens)
        assertEquals("add_client", rows["Features"])
        assertEquals("clients", rows["Controls"])
    }
}
