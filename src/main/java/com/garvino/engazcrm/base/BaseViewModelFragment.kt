/*
 * Gives fragments a shared base that inflates a layout, runs setup hooks in a fixed order and
 * reports errors through a common error layout. Subclasses supply the view model, the layout id
 * and four hooks. onActivityCreated calls the three setup hooks and then fetchData, but fetchData
 * runs only on a fresh start. The error methods fill the image, title and description inside
 * layoutBaseErrorView, and showError leaves the title and description text to private helpers. Rx
 * subscriptions are collected here, cleared when the view goes and disposed when the fragment is
 * destroyed or detached.
 */
package com.garvino.engazcrm.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.garvino.engazcrm.R
import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.recivers.CallDetectorService
import com.garvino.engazcrm.ui.splash.SplashActivity
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.util.toast
import com.google.android.material.snackbar.Snackbar

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseViewModelFragment<T : BaseViewModel> : Fragment(),
    BaseView {

    /**
     * createViewModel runs on the first read of viewModel, usually inside a hook, not when the
     * fragment is constructed.
     */
    protected val viewModel: T by lazy { createViewModel() }
    abstract fun createViewModel(): T

    /**
     * Filled through addDisposable. onDestroyView clears it and it stays usable, while onDestroy
     * and onDetach dispose it for good.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only the most recent snackbar is kept, so hideSnackBar reaches just that one.
     */
    private var snackbar: Snackbar? = null

    @LayoutRes
    abstract fun getLayoutRes(): Int
    abstract fun setupData()
    abstract fun setupViews()
    abstract fun setupObservers()
    abstract fun fetchData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupData()
        setupViews()
        setupObservers()

        // The setup hooks run on every call so a restored view gets its views and observers again.
        // Loading is skipped when state is being restored, for example after a rotation.
        if (savedInstanceState == null) {
            fetchData()
        }
    }

    override fun gotoLoginActivity() {
        // The call detector is stopped before the login flow restarts. With no context it is
        // skipped, and with no activity nothing is started.
        context?.let { CallDetectorService.stopService(it) }
        activity?.let {
            val intent = SplashActivity.getStartIntent(it, true)
            // CLEAR_TASK together with NEW_TASK makes the splash screen the only activity in a
            // fresh task, so back cannot return to this screen.
            intent.flags = (
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            it.finish()
        }
    }

    fun showSnackBarAction(
        @StringRes res: Int,
        listener: View.OnClickListener? = null,
        duration: Int = Snackbar.LENGTH_INDEFINITE
    ) {
        // When there is no view yet or any more, nothing is shown and the stored snackbar is left
        // as it was.
        view?.let {
            snackbar = Snackbar.make(it, res, duration)
            if (listener != null) {
                // The action label is always the retry string, whatever the listener does.
                snackbar?.setAction(R.string.retry, listener)
            }

            snackbar?.show()
        }
    }

    fun showError(throwable: Throwable, listener: (() -> Unit)? = null) {
        // requireView throws if the view is gone. A layout without layoutBaseErrorView makes the
        // whole method do nothing.
        val layoutBaseErrorView: ConstraintLayout? =
            requireView().findViewById(R.id.layoutBaseErrorView)
        layoutBaseErrorView?.also {
            it.show()

            if (listener != null) {
                it.isClickable = true
                it.setOnClickListener { listener() }
            }
            // Turning clickability off stops a listener set by an earlier call from firing,
            // because the old listener is still attached.
            if (listener == null) {
                it.isClickable = false
            }

            context?.let { context ->
                requireView().findViewById<ImageView>(R.id.imgError)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_no_internet
                    )
                )
            }
            requireView().findViewById<ImageView>(R.id.imgError)?.show()

            // Only GarvinoException picks a specific message. Any other throwable gets the
            // unknown-error texts.
            if (throwable is GarvinoException) {
                val e: GarvinoException = throwable
                // The description is made visible only here. For other throwables it keeps its
                // earlier visibility, which may be hidden after showNoDataFound.
                requireView().findViewById<TextView>(R.id.tvErrorDescription)?.show()

                // Each helper only sets the title and description text. An exception type not
                // listed here leaves the earlier texts in place.
                when (e.exceptionType) {
                    GarvinoException.ExceptionType.NETWORK -> showNetworkError()
                    GarvinoException.ExceptionType.SERVER_FAILED -> showInternalServerError()
                    GarvinoException.ExceptionType.PARSING -> showParsingError()
                    GarvinoException.ExceptionType.UNKNOWN -> showUnknownError()
                    else -> {
                    }
                }
            } else {
                showUnknownError()
            }
        }
    }

    fun showPermissionError(strId: Int, listener: (() -> Unit)? = null) {
        val layoutBaseErrorView: ConstraintLayout? = requireView().findViewById(R.id.layoutBaseErrorView)
        layoutBaseErrorView?.also { setting ->
            setting.show()
            if (listener != null) {
                setting.isClickable = true
                // Unlike showError, this click hides the error layout before it calls the
                // listener.
                setting.setOnClickListener {
                    setting.hide()
                    listener.invoke()
                }
            }
            if (listener == null) {
                setting.isClickable = false
            }

            context?.let { context ->
                requireView().findViewById<ImageView>(R.id.imgError)?.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_permission_error)
                )
            }
            requireView().findViewById<ImageView>(R.id.imgError)?.show()
            requireView().findViewById<TextView>(R.id.tvErrorTitle)?.show()
            requireView().findViewById<TextView>(R.id.tvErrorDescription)?.show()

            // These lookups have no null check, so the layout must contain tvErrorTitle and
            // tvErrorDescription.
            requireView().findViewById<TextView>(R.id.tvErrorTitle).text = getString(R.string.error_no_permission_granted)
            requireView().findViewById<TextView>(R.id.tvErrorDescription).text =
                getString(strId)
        }
    }

    /**
     * Needs no error layout and no view, only the toast helper. A non-GarvinoException and any
     * unlisted type both get unknown_error.
     */
    fun showToastError(throwable: Throwable) {
        if (throwable is GarvinoException) {
            when (throwable.exceptionType) {
                GarvinoException.ExceptionType.NETWORK -> {
                    toast(R.string.error_no_network)
                }
                GarvinoException.ExceptionType.SERVER_FAILED -> {
                    toast(R.string.error_server)
                }
                GarvinoException.ExceptionType.PARSING -> {
                    toast(R.string.error_parsing)
                }
                GarvinoException.ExceptionType.UNKNOWN -> {
                    toast(R.string.unknown_error)
                }
                else -> toast(R.string.unknown_error)
            }
        } else {
            toast(R.string.unknown_error)
        }
    }

    fun showNoDataFound(defaultData: String? = null) {
        val layoutBaseErrorView: ConstraintLayout? =
            requireView().findViewById(R.id.layoutBaseErrorView)
        layoutBaseErrorView?.also {
            it.show()
            // The click listener from an earlier call stays attached, but it cannot fire while the
            // layout is not clickable.
            it.isClickable = false

            context?.let { context ->
                requireView().findViewById<ImageView>(R.id.imgError)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_data_not_found
                    )
                )
            }

            // For example, "orders" is formatted into no_data_found_for_items. Null or "" falls
            // back to the plain error_no_data text.
            val text: CharSequence = if (defaultData.isNullOrEmpty()) {
                getString(R.string.error_no_data)
            } else {
                String.format(getString(R.string.no_data_found_for_items), defaultData)
            }

            requireView().findViewById<TextView>(R.id.tvErrorTitle).text = text
            // The description is hidden here. showPermissionError shows it again, and so does
            // showError for an GarvinoException.
            requireView().findViewById<TextView>(R.id.tvErrorDescription).hide()
        }
    }

    /**
     * The layout lookup only acts as a guard. The caller, showError, has already handled
     * visibility.
     */
    private fun showUnknownError() {
        val layout = requireView().findViewById<ConstraintLayout>(R.id.layoutBaseErrorView)
        layout?.also {
            requireView().findViewById<TextView>(R.id.tvErrorTitle).text = getString(R.string.unknown_error)
            requireView().findViewById<TextView>(R.id.tvErrorDescription).text =
                getString(R.string.unknown_error_description)
        }
    }

    private fun showParsingError() {
        val layout = requireView().findViewById<ConstraintLayout>(R.id.layoutBaseErrorView)
        layout?.also {
            requireView().findViewById<TextView>(R.id.tvErrorTitle).text = getString(R.string.error_parsing)
            requireView().findViewById<TextView>(R.id.tvErrorDescription).text =
                getString(R.string.error_parsing_description)
        }
    }

    private fun showNetworkError() {
        val layout = requireView().findViewById<ConstraintLayout>(R.id.layoutBaseErrorView)
        layout?.also {
            requireView().findViewById<TextView>(R.id.tvErrorTitle).text = getString(R.string.error_no_network)
            requireView().findViewById<TextView>(R.id.tvErrorDescription).text =
                getString(R.string.error_no_network_description)
        }
    }

    private fun showInternalServerError() {
        val layout = requireView().findViewById<ConstraintLayout>(R.id.layoutBaseErrorView)
        layout?.also {
            requireView().findViewById<TextView>(R.id.tvErrorTitle).text = getString(R.string.error_server)
            requireView().findViewById<TextView>(R.id.tvErrorDescription).text =
                getString(R.string.error_server_description)
        }
    }

    /**
     * RxJava returns false once the composite is disposed, and the passed disposable is then
     * disposed at once.
     */
    fun addDisposable(disposable: Disposable): Boolean = disposables.add(disposable)

    /**
     * Teardown runs in onDestroyView, onDestroy and onDetach. onDestroyView only clears the
     * subscriptions so a recreated view can add new ones. Dismissing and disposing a
     * second time does nothing more.
     */
    override fun onDestroy() {
        hideSnackBar()
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDetach() {
        hideSnackBar()
        disposables.dispose()
        super.onDetach()
    }

    override fun onDestroyView() {
        hideSnackBar()
        // clear disposes the current subscriptions but keeps the composite open, so the view
        // created next can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    fun hideSnackBar() {
        // Does nothing when no snackbar was ever shown.
        snackbar?.dismiss()
    }
}
