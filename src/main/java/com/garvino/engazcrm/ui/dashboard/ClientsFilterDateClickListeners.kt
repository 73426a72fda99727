/*
 * Three click listeners share one helper. It opens a new PickDateDialogFragment in the filter's
 * child fragment manager. Its callback first writes the range into the tapped field. It then
 * stores from and to in the matching pair of tempFilterClientsParams fields: creation, action or
 * stage.
 */
package com.garvino.engazcrm.ui.dashboard

import android.view.View
import android.widget.TextView
import com.garvino.engazcrm.ui.myclients.PickDateDialogFragment
import kotlinx.android.synthetic.main.fragment_clients_filter.*

/**
 * Date fields of the clients filter: a tap opens the range picker; the picked range is shown in
 * the field and kept in the filter's pending params.
 */
private fun ClientsFilterFragment.pickDateRange(field: TextView, onPicked: (from: String, to: String) -> Unit) {
    val dialog = PickDateDialogFragment()
    // The isRange flag is not read, so from and to are stored the same way for a single day or a
    // range.
    dialog.initDialog(object : PickDateDialogFragment.OnDatePicked {
        override fun onDataPicked(from: String, to: String, isRange: Boolean) {
            formatFromAndToTextView(field, from, to)
            onPicked(from, to)
        }
    })
    // All three fields use the same tag, so the tag does not tell which field opened the dialog.
    dialog.show(childFragmentManager, "pickDate")
}

class CreatingDateClickListener(private val fragment: ClientsFilterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The field passed here and the pair of params set in the lambda are matched by hand in
        // each listener, so they must be changed together.
        fragment.pickDateRange(fragment.etCreatingDate) { from, to ->
            fragment.tempFilterClientsParams.creationFrom = from
            fragment.tempFilterClientsParams.creationTo = to
        }
    }
}

class ActionDateClickListener(private val fragment: ClientsFilterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.pickDateRange(fragment.etActionDate) { from, to ->
            fragment.tempFilterClientsParams.actionFrom = from
            fragment.tempFilterClientsParams.actionTo = to
        }
    }
}

class LastStageDateClickListener(private val fragment: ClientsFilterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.pickDateRange(fragment.etLastStageDate) { from, to ->
            fragment.tempFilterClientsParams.stageFrom = from
            fragment.tempFilterClientsParams.stageTo = to
        }
    }
}
