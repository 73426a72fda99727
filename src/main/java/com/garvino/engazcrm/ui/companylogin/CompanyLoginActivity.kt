/*
 * Takes a company name from the user, asks the view model to check it, and reacts to each result
 * it emits. onCreate registers the observer before wiring the Next button, so every checkCompany
 * call reports through that one observer, including the retry from the network-error snackbar. A
 * loading state shows the progress bar and an error offers a retry. A success either opens the
 * login screen or shows a snackbar saying the company is unknown or not allowed on mobile.
 */
package com.garvino.engazcrm.ui.companylogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseActivity
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.company.CompanyView
import com.garvino.engazcrm.presentation.viewmodels.CompanyLoginViewModel
import com.garvino.engazcrm.ui.aboutus.AboutUsActivity
import com.garvino.engazcrm.ui.login.LoginActivity
import com.garvino.engazcrm.util.hide
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.activity_company_login.*
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin

class CompanyLoginActivity : BaseActivity() {

    /**
     * Resolved from Koin on first use. NONE skips locking, which holds as long as it is touched
     * only from the main thread, as onCreate and the click listeners here are.
     */
    private val viewModel: CompanyLoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<CompanyLoginViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_login)
        // Registered before the click listener so a result from the very first tap already has an
        // observer.
        setUpObserver()
        btnNext.setOnClickListener { checkCompany() }
        tvAboutUs.hide()
        tvAboutUs.setOnClickListener {
            startActivity(AboutUsActivity.getIntent(this))
        }
    }

    private fun checkCompany() {
        // Reads the field's current text on each call, so a retry sends whatever the user has
        // typed since.
        viewModel.checkCompany(etCompanyName.text.toString())
    }

    private fun setUpObserver() {
        viewModel.observeOnCompany(
            this,
            object : NetworkObserver<CompanyView>(this) {
                override fun onChanged(result: Resource<CompanyView>) {
                    super.onChanged(result)
                    when (result.state) {
                        Resource.State.LOADING -> {
                            progressBar.visibility = View.VISIBLE
                        }
                        Resource.State.ERROR -> {
                            progressBar.visibility = View.GONE
                            showNetworkError()
                        }
                        Resource.State.SUCCESS -> {
                            progressBar.visibility = View.GONE
                            // A null values or a false status counts as a wrong company; only
                            // status true goes on to the mobile check.
                            if (result.values?.status == true) {
                                val result = result.values?.companyInfo?.isAllowedMobile
                                // Only an isAllowedMobile of exactly 1 lets the user through: 0, 2
                                // or a missing value all show the not-allowed snackbar and stop
                                // here.
                                if (result == null || result != 1) {
                                    showCompanyNotAllowed()
                                    return
                                }
                                onGettingCompany()
                            } else {
                                showWrongCompany()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        )
    }

    private fun showCompanyNotAllowed() {
        Snackbar.make(
            companyRootView,
            R.string.error_company_not_allowed,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun showNetworkError() {
        // Indefinite, unlike the LENGTH_LONG company snackbars, so it stays until the user retries
        // or it is dismissed.
        Snackbar.make(
            companyRootView,
            R.string.network_error,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.retry) {
                checkCompany()
            }.show()
    }

    private fun showWrongCompany() {
        Snackbar.make(
            companyRootView,
            R.string.wrong_company,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun onGettingCompany() {
        startLoginActivity()
    }

    private fun startLoginActivity() {
        startActivity(LoginActivity.getStartIntent(this))
    }

    companion object {
        fun getStartIntent(context: Context) = Intent(context, CompanyLoginActivity::class.java)
    }
}
