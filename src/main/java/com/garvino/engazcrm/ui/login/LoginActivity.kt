/*
 * Drives the login screen by checking the entered email and password, asking LoginViewModel to log
 * in with the remember-me choice, and reacting to each Resource state that comes back. onCreate
 * wires the button, back view and checkbox and registers the result observer once. Every login
 * attempt, from a click or a retry, goes through onBtnLoginClicked. The observer shows or hides
 * the progress bar, opens the dashboard on success, and on error chooses between a credentials
 * message and a network message with retry.
 */
package com.garvino.engazcrm.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseActivity
import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.viewmodels.LoginViewModel
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.util.isEmailValid
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.activity_login.*
import org.koin.android.ext.android.inject

class LoginActivity : BaseActivity() {
    private val viewModel: LoginViewModel by inject()
    /**
     * Mirrors the checkbox through its listener and is read only when a login request is sent.
     */
    private var isRememberMeChecked: Boolean = false

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setSupportActionBar(toolbar)
        supportActionBar?.title = " "
        btnLogin.setOnClickListener {
            onBtnLoginClicked()
        }
        // Registered once here, before any click, so the first LOADING state from a login is
        // already observed.
        observeOnLogin()

        viewLoginBack.setOnClickListener {
            onBackPressed()
        }

        with(checkboxRememberMe) {
            // Set before the listener is attached, so the checkbox and the field both start
            // unchecked.
            isChecked = false
            this.setOnCheckedChangeListener { _, isChecked ->
                isRememberMeChecked = isChecked
            }
        }
    }

    private fun observeOnLogin() {
        viewModel.observeOnLogin(
            this,
            object : NetworkObserver<Boolean>(this) {

                override fun onChanged(result: Resource<Boolean>) {
                    super.onChanged(result)

                    when (result.state) {
                        Resource.State.SUCCESS -> {
                            progressBar.visibility = View.GONE
                            onLoginSuccess()
                        }
                        Resource.State.LOADING -> {
                            progressBar.visibility = View.VISIBLE
                        }
                        Resource.State.ERROR -> {
                            progressBar.visibility = View.GONE

                            val cause = result.throwable
                            // Only an GarvinoException of type SERVER_FAILED counts as rejected
                            // credentials; a null throwable or any other error is shown as a
                            // network error with retry.
                            if (cause != null && cause is GarvinoException) {

                                if (cause.exceptionType == GarvinoException.ExceptionType.SERVER_FAILED)
                                    onLoginFailed()
                                else
                                    showNetworkError()

                            } else {
                                showNetworkError()
                            }
                        }
                    }
                }
            })
    }

    private fun onLoginFailed() {
        Snackbar.make(loginRootView, R.string.error_login, Snackbar.LENGTH_SHORT).show()
    }


    private fun onLoginSuccess() {
        val intent = DashboardActivity.getStartIntent(this)
        // Clearing the task removes this screen from the back stack, so pressing back on the
        // dashboard does not return to login.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun showNetworkError() {
        // Stays until dismissed or retried; retry rereads the current field text and validates it
        // again before resending.
        Snackbar.make(loginRootView, R.string.network_error, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry) {
                onBtnLoginClicked()
            }
            .show()
    }

    private fun onBtnLoginClicked() {
        // The email is checked first and returns early, so a bad password is reported only once
        // the email is valid.
        if (!etEmail.text.toString().isEmailValid()) {
            etEmail.error = getString(R.string.error_email)
            return
        }
        if (!viewModel.isValidPassword(etPassword.text.toString())) {
            etPassword.error = getString(R.string.error_password)
            return
        }

        viewModel.login(etEmail.text.toString(), etPassword.text.toString(), isRememberMeChecked)
        // Old errors are cleared only after a request is sent, so a failed check leaves the other
        // field's earlier error in place.
        etEmail.error = null
        etPassword.error = null
    }
}
