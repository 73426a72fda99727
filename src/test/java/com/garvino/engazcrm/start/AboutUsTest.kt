/*
 * Opens the About Us screen with its own intent factory and clicks each contact button in turn.
 * For each click it collects the action and data of the intent started. It expects a dial intent
 * for the call button and view intents for the six web links, in the order the buttons are listed.
 */
package com.garvino.engazcrm.start

import android.content.Intent
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.ui.aboutus.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AboutUsTest : AppTest() {

    @Test
    fun linksAndCallButtonStartTheirIntents() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java,
            AboutUsActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get()
        // This order must match the expected list below, since each intent is read right after its
        // own click.
        val opened = listOf(R.id.btnCallUs, R.id.btnFacebook, R.id.btnTwitter, R.id.btnInstgram, R.id.btnLinkedIn,
            R.id.btnWebsite, R.id.btnYoutube).map { id ->
            about.findViewById<android.view.View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each click reads only its own.
            // A button that started nothing would give null here and throw.
            shadowOf(about).nextStartedActivity.let { it.action to it.dataString }
        }
        assertEquals(listOf(Intent.ACTION_DIAL to "tel:+10000000000",
            Intent.ACTION_VIEW to "https://facebook.com/exampleco",
            Intent.ACTION_VIEW to "https://twitter.com/exampleco",
            Intent.ACTION_VIEW to "https://www.instagram.com/exampleco",
            Intent.ACTION_VIEW to "https://www.linkedin.com/company/exampleco/",
            Intent.ACTION_VIEW to "https://exampleco.example",
            Intent.ACTION_VIEW to "https://www.youtube.com/channel/UC0000000000000000000000"), opened)
    }
}
