package com.garvino.engazcrm.actions

import com.garvino.engazcrm.R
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
}
