package com.garvino.engazcrm.actions

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.notifications.NotificationView
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.addaction.CommentsFragment
import com.garvino.engazcrm.ui.addaction.clientInfo.ClientInfoFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The container's bottom bar (ActionsContainerFragment) with ActionsActivity's back. */
class ClientTabsTest : ClientScreenTest() {

    @Test
    fun backFromATabShowsTheFormAndTheTabOpensAgain() {
        val form = open(clientId = 1)
        waitUntil("the form's comments, with their images") { form.adapter.itemCount > 0 }
        click(R.id.btnInfo)
        activity.onBackPressed()
        idle()
        assertNull(shown<ClientInfoFragment>())
        click(R.id.btnInfo)
        assertNotNull(shown<ClientInfoFragment>())
    }

    /** A notification that is no meeting or follow-up opens on the info tab, as the tab chosen: another tab takes its place. */
    @Test
    fun aNotificationOpensTheInfoTabAndAnotherTabTakesItsPlace() {
        open(intent = started { ActionsActivity.startActivityFormNotification(it, NotificationView(1, "2024-06-10 10:00:00", "New lead", 9, "lead")) })
        waitUntil("the info tab") { shown<ClientInfoFragment>() != null }
        click(R.id.btnComments)
        assertNull(shown<ClientInfoFragment>())
        assertNotNull(shown<CommentsFragment>())
    }
}
