/*
 * Lets the user type one message for a set of phone numbers and send it either through the app's
 * view model or through the device's SMS app. The caller must set numbers before the dialog is
 * used. The app path reports progress back through an observer, which controls the spinner,
 * whether the dialog can be cancelled, and when it closes. The phone path builds an smsto: intent
 * from the joined numbers and closes at once.
 */
package com.garvino.engazcrm.ui.myclients

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseDialogFragment
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.viewmodels.SendMessageViewModel
import com.garvino.engazcrm.util.ToastUtils
import kotlinx.android.synthetic.main.dialog_send_message.*
import org.koin.android.ext.android.inject

class SendMessageDialogFragment : BaseDialogFragment() {

    /**
     * Recipients supplied by the caller. When this is null, the in-app send button does nothing;
     * the phone path opens the SMS app with no recipients.
     */
    var numbers: Array<String>? = null
    private val viewModel: SendMessageViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.setTitle(" ")
        return inflater.inflate(R.layout.dialog_send_message, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeOnMessageSend()

        btnSendViaPhone.setOnClickListener { onBtnSendViaPhoneClicked() }
        btnSendViewApp.setOnClickListener { onBtnSendViaAppClicked() }
    }

    private fun observeOnMessageSend() {
        // Observes send results, using this fragment as the lifecycle owner, so this must run
        // before any send request.
        viewModel.observeMessageSent(this, object : NetworkObserver<Boolean>(this) {
            override fun onChanged(result: Resource<Boolean>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> {
                        progress.visibility = View.VISIBLE
                        // While a send is in progress the dialog cannot be dismissed. Success and
                        // error both restore this, but only success closes the dialog.
                        isCancelable = false
                    }

                    Resource.State.SUCCESS -> {
                        progress.visibility = View.GONE
                        isCancelable = true
                        ToastUtils.showToast(R.string.message_sent)
                        dismiss()
                    }

                    Resource.State.ERROR -> {
                        progress.visibility = View.GONE
                        isCancelable = true
                        ToastUtils.showToast(R.string.error_message_sent)
                    }
                }
            }
        })
    }

    private fun onBtnSendViaAppClicked() {
        // Runs only when numbers is set; inside apply, this is the numbers array passed to the
        // view model.
        numbers?.apply {
            if (etMessage.text.toString().isEmpty()) {
                etMessage.error = getString(R.string.enter_message)
            } else {
                viewModel.sendMessage(etMessage.text.toString(), this)
            }
        }
    }

    private fun onBtnSendViaPhoneClicked() {
        if (etMessage.text.toString().isEmpty()) {
            etMessage.error = getString(R.string.enter_message)
        } else {
            sendMessageViaPhone()
            // Closes right after handing off to the SMS app, without waiting for any outcome.
            dismiss()
        }
    }

    private fun sendMessageViaPhone() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The joined numbers are percent-encoded by Uri.encode before being appended to the smsto:
        // scheme; the text goes in the sms_body extra.
        intent.data = Uri.parse("smsto:" + Uri.encode(getFormatedNumbers()))
        intent.putExtra("sms_body", etMessage.text.toString())
        startActivity(intent)
    }

    /**
     * Joins the recipients with ";" and puts no separator after the last one, so
     * ["111","222","333"] becomes "111;222;333". A single number comes back alone, and a null or
     * empty array gives "".
     */
    fun getFormatedNumbers(): String {
        if (numbers == null || (numbers != null && numbers!!.isEmpty()))
            return ""
        var phones = ""
        var iterator = 0
        numbers!!.forEach {
            phones += it
            iterator++
            if (iterator != numbers!!.size) {
                phones += ";"
            }
        }
        return phones
    }
}
