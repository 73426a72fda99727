/*
 * Shows one client inside an alert dialog hosted by a dialog-style activity, and ends the activity
 * when that dialog is dismissed. Callers build the launching intent with getIntentForClient, which
 * stores the client under CLIENT_ARG. onCreate reads the client back as a parcelable extra, then
 * calls displayDialog, which inflates the dialog layout, hands the client to its ClientItemView
 * and shows the dialog.
 */
package com.garvino.engazcrm.ui.dialogs.findContact

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseActivityDialog
import com.garvino.engazcrm.customviews.ClientItemView
import com.garvino.engazcrm.presentation.models.clients.ClientView

private const val CLIENT_ARG: String = "client_arg"

class FindClientActivity : BaseActivityDialog() {

    private lateinit var dialogView: View
    private var client: ClientView? = null

    companion object {
        fun getIntentForClient(context: Context, client: ClientView) =
                Intent(context, FindClientActivity::class.java)
                        .putExtra(CLIENT_ARG, client)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_client)
        if (!intent.hasExtra(CLIENT_ARG)) {
            finish()
        }

        this.client = intent.getParcelableExtra(CLIENT_ARG)

        displayDialog()
    }

    private fun displayDialog() {
        val builder = AlertDialog.Builder(this)
        // The activity's content container only supplies layout parameters; attachToRoot is false
        // because the dialog, not the activity, takes ownership of this view.
        dialogView = LayoutInflater
                .from(this)
                .inflate(R.layout.dialog_find_contact, findViewById<LinearLayout>(R.id.viewContent), false)
        dialogView.isEnabled = true

        dialogView.run {
            client?.let { setupDialogView(client!!) }
        }

        // Dismissing the dialog also finishes the host activity.
        builder.setOnDismissListener {
            finish()
        }

        builder.setView(dialogView)

        val dialog = builder.create()
        // Clears the window's default background so only the inflated layout's own drawing shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun setupDialogView(client: ClientView) {
        dialogView.findViewById<ClientItemView>(R.id.clientView).initView(client, true, { finish() })
    }
}
