/*
 * Opens client 1's comments tab from the form, as a client-list row opens the screen. One test
 * stores a new comment and checks that it is listed above the older ones; the other checks that a
 * blank comment is refused and nothing is stored.
 */
package com.garvino.engazcrm.actions

import android.widget.EditText
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.addaction.CommentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** CommentsFragment from the container's comments button. */
class CommentsTest : ClientScreenTest() {

    private fun openComments(): CommentsFragment {
        // As a row of the client list opens it, with the row's client.
        open(intent = started { ActionsActivity.startActivityForClient(it, ClientView(clientId = 1, fullName = "Ahmed Ali", salesmanId = 2)) })
        click(R.id.btnComments)
        // Waits for a comment the server already holds, so the list is loaded before anything is
        // typed.
        waitUntil("the client's comments") {
            shown<CommentsFragment>()?.view?.let { texts(it).contains("Asked for a call back next week") } == true
        }
        return shown()!!
    }

    @Test
    fun addedCommentIsStoredAndListedFirst() {
        val comments = openComments()
        type(R.id.etAddComment, "Call back on Sunday", comments)
        click(R.id.btnSave, comments)
        waitUntil("the comment in the list") { texts(comments.requireView()).contains("Call back on Sunday") }
        val seen = texts(comments.requireView())
        // indexOf gives -1 for a missing text, so the check fails unless the older comment is
        // shown as well.
        assertTrue(seen.toString(), seen.indexOf("Call back on Sunday") < seen.indexOf("Prefers a high floor"))
        assertEquals("Call back on Sunday", server.company("acme").comments.last().comment)
    }

    @Test
    fun blankCommentIsRefused() {
        val comments = openComments()
        val stored = server.company("acme").comments.size
        type(R.id.etAddComment, "   ", comments)
        click(R.id.btnSave, comments)
        // Lets a request reach the server, had one been sent.
        repeat(20) { idle() }
        assertEquals(comments.getString(R.string.error_empty_comment), find<EditText>(R.id.etAddComment, comments).error)
        assertEquals(stored, server.company("acme").comments.size)
    }
}
