/*
 * A shared base Fragment that cancels RxJava subscriptions and the snackbar during teardown,
 * drives one common error layout (layoutBaseErrorView with imgError, tvErrorTitle and
 * tvErrorDescription) for failures, missing permissions and empty results, and maps
 * GarvinoException types to user messages. The layout methods look their views up through
 * requireView on every call. They must therefore run only while the fragment's view exists, or
 * requireView throws IllegalStateException. showError makes the layout visible and then hands off
 * to the private helpers, which only set text. Fragment-transaction checks are passed on to the
 * host, which must be a BaseActivity.
 */
package com.garvino.engazcrm.base

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.garvino.engazcrm.R
import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.common.GarvinoException.ExceptionType.NETWORK
import com.garvino.engazcrm.common.GarvinoException.ExceptionType.PARSING
import com.garvino.engazcrm.common.GarvinoException.ExceptionType.SERVER_FAILED
import com.garvino.engazcrm.common.GarvinoException.ExceptionType.UNKNOWN
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.recivers.CallDetectorService
import com.garvino.engazcrm.ui.splash.SplashActivity
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.util.toast
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.TypeCastException

open class BaseFragment : Fragment(),
    BaseView {
    /**
     * After onDetach or onDestroy has run this composite is disposed, and RxJava then disposes
     * anything added to it straight away. onDestroyView only clears it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the most recently made snackbar. A new showSnackBarAction call replaces the
     * reference, so hideSnackBar can dismiss only the latest one.
     */
    private var snackbar: Snackbar? = null

    /**
     * Both steps are skipped when the fragment is detached and context or activity is null.
     * CLEAR_TASK together with NEW_TASK empties the back stack before splash starts, so Back
     * cannot return to this screen. finish() then closes the current activity as well.
     */
    override fun gotoLoginActivity() {
        context?.let {
            CallDetectorService.stopService(it)
        }


        activity?.let {
            val intent = SplashActivity.getStartIntent(it, true)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            it.finish()

        }
    }

    /**
     * Does nothing when the view is null, which is before onCreateView or after onDestroyView. The
     * action label is always the retry string, and it is added only when a listener is given. The
     * default INDEFINITE length keeps the bar up until hideSnackBar or a teardown callback
     * dismisses it.
     */
    fun showSnackBarAction(
        resId: Int, onClickListener: View.OnClickListener? = null,
        snackbarLength: Int = Snackbar.LENGTH_INDEFINITE
    ) {
        view?.let {
            snackbar = Snackbar.make(
                it, resId, snackbarLength
            )
            onClickListener?.let { clickListener ->
                snackbar?.setAction(R.string.retry, clickListener)
            }
            snackbar?.show()
        }
    }

    /**
     * If the current layout has no layoutBaseErrorView, findViewById returns null and the whole
     * call is a no-op. With a listener, a tap runs the callback but leaves the layout visible.
     * Without one, isClickable is set to false, so a listener left over from an earlier call no
     * longer gets taps.
     */
    fun showError(throwable: Throwable?, onClickListener: (() -> Unit)? = null) {
        val button = requireView().findViewById<ConstraintLayout>(R.id.layoutBaseErrorView)
        if (button != null) {
            button.show()
            onClickListener?.let { clickListener ->
                button.isClickable = true
                button.setOnClickListener {
                    clickListener.invoke()
                }
            }
            if (onClickListener == null)
                button.isClickable = false

            // The image is set only when a context is available, but it is made visible either
            // way. tvErrorTitle visibility is never touched here.
            context?.let {
                requireView().findViewById<ImageView>(R.id.imgError)
                    .setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_no_internet))
            }
            requireView().findViewById<ImageView>(R.id.imgError).show()
            // Null or a non-GarvinoException shows the unknown-error text. An GarvinoException of any
            // other type leaves the previous text in place.
            if (throwable is GarvinoException) {
                // Only this branch re-shows the description. After showNoDataFound has hidden it,
                // a null or plain Throwable leaves the description hidden while its text still
                // changes.
                requireView().findViewById<TextView>(R.id.tvErrorDescription).show()
                when (throwable.exceptionType) {
                    NETWORK -> {
                        showNetworkError()
                    }
                    SERVER_FAILED -> {
                        showInternalServerError()
                    }
                    PARSING -> {
                        showParsingError()
                    }
                    UNKNOWN -> {
                        showUnknownError()
                    }
                    else -> {
                    }
                }
            } else {
                showUnknownError()
            }
        }
    }

    /**
     * Unlike showError, a tap hides the error layout before the callback runs, so the callback
     * starts with the layout already gone. The title is always the permission-denied string, and
     * strId supplies only the description.
     */
    fun showPermissionError(strId: Int, onClickListener: (() -> Unit)? = null) {
        val button = requireView().findViewById<ConstraintLayout>(R.id.layoutBaseErrorView)
        if (button != null) {
            button.show()
            onClickListener?.let { clickListener ->
                button.isClickable = true
                button.setOnClickListener {
                    button.hide()
                    clickListener.invoke()
                }
            }
            if (onClickListener == null)
                button.isClickable = false
            context?.let {
                requireView().findViewById<ImageView>(R.id.imgError)
                    .setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_permission_error))
            }
            requireView().findViewById<ImageView>(R.id.imgError).show()
            requireView().findViewById<TextView>(R.id.tvErrorTitle).show()
            requireView().findViewById<TextView>(R.id.tvErrorDescription).show()
            requireView().findViewById<TextView>(R.id.tvErrorTitle).text =
                getString(R.string.error_no_permission_granted)
            requireView().findViewById<TextView>(R.id.tvErrorDescription).text = getString(strId)
        }
    }

    /**
     * Null and non-GarvinoException errors both toast unknown_error.
     */
    fun showToastError(throwable: Throwable?) {
        if (throwable is GarvinoException) {
            when (throwable.exceptionType) {
                NETWORK -> {
                    toast(R.string.error_no_network)
                }
                SERVER_FAILED -> {
                    toast(R.string.error_server)
                }
                PARSING -> {
                    toast(R.string.error_parsing)
                }
                UNKNOWN -> {
                    toast(R.string.unknown_error)
                }
                else -> {
                    toast(R.string.unknown_error)
                }
            }
        } else {
            toast(R.string.unknown_error)
        }
    }

    /**
     * The layout is never clickable here, whatever listener an earlier call attached.
     */
    fun showNoDataFound(defaultData: String? = null) {
        val button = requireView().findViewById<ConstraintLayout>(R.id.layoutBaseErrorView)
        if (button != null) {
            button.show()
            button.isClickable = false
            context?.let {
                requireView().findViewById<ImageView>(R.id.imgError)
                    .setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_data_not_found))
            }

            // Both null and "" fall back to error_no_data. Any other value is put into the
            // no_data_found_for_items pattern by String.format.
            requireView().findViewById<TextView>(R.id.tvErrorTitle).text = if (defaultData.isNullOrEmpty()) {
                getString(R.string.error_no_data)
            } else {
                String.format(
                    getString(R.string.no_data_found_for_items),
                    defaultData
                )
            }
            // The description stays hidden until a later showPermissionError, or a showError call
            // with a GarvinoException, shows it again.
            requireView().findViewById<TextView>(R.id.tvErrorDescription).hide()
        }
    }


    /**
     * Each of the four private helpers checks the error layout again and then overwrites only the
     * title and description text. They assume both TextViews exist whenever the layout does.
     */
    private fun showUnknownError() {
        if (requireView().findViewById<ConstraintLayout>(R.id.layoutBaseErrorView) != null) {
            requireView().findViewById<TextView>(R.id.tvErrorTitle).text =
                getString(R.string.unknown_error)
            requireView().findViewById<TextView>(R.id.tvErrorDescription).text =
                getString(R.string.unknown_error_description)
        }
    }

    private fun showParsingError() {
        if (requireView().findViewById<ConstraintLayout>(R.id.layoutBaseErrorView) != null) {
            requireView().findViewById<TextView>(R.id.tvErrorTitle).text =
                getString(R.string.error_parsing)
            requireView().findViewById<TextView>(R.id.tvErrorDescription).text =
                getString(R.string.error_parsing_description)
        }
    }

    private fun showNetworkError() {
        if (requireView().findViewById<ConstraintLayout>(R.id.layoutBaseErrorView) != null) {
            requireView().findViewById<TextView>(R.id.tvErrorTitle).text =
                getString(R.string.error_no_network)
            requireView().findViewById<TextView>(R.id.tvErrorDescription).text =
                getString(R.string.error_no_network_description)
        }
    }

    private fun showInternalServerError() {
        if (requireView().findViewById<ConstraintLayout>(R.id.layoutBaseErrorView) != null) {
            requireView().findViewById<TextView>(R.id.tvErrorTitle).text =
                getString(R.string.error_server)
            requireView().findViewById<TextView>(R.id.tvErrorDescription).text =
                getString(R.string.error_server_description)
        }
    }

    /**
     * Returns false, and the argument is disposed at once, if the composite was already disposed
     * by onDetach or onDestroy.
     */
    fun addDisposable(disposable: Disposable): Boolean = disposables.add(disposable)

    /**
     * onDestroy and onDetach both dismiss and dispose, which is a no-op if onDestroyView or the
     * other callback already did it. Both finish their own cleanup before calling super.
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

    /**
     * onDestroyView is the earliest of the three teardown callbacks. It clears the composite so a
     * recreated view can add to it again. Dismiss and dispose in the later ones are harmless.
     */
    override fun onDestroyView() {
        hideSnackBar()
        disposables.clear()
        super.onDestroyView()
    }


    fun hideSnackBar() {
        snackbar?.dismiss()
    }

    /**
     * as? yields null both when no activity is attached and when the host is another Activity
     * type, so either case throws instead of returning.
     */
    fun getBaseActivity(): BaseActivity {
        return activity as? BaseActivity
            ?: throw TypeCastException("null cannot be cast to non-null type com.garvino.engazcrm.base.BaseActivity")
    }

    /**
     * Throws TypeCastException through getBaseActivity when the host is not a BaseActivity.
     */
    fun canAddFragment(): Boolean {
        val baseActivity = getBaseActivity()
        return baseActivity.canAddFragment()
    }

    /**
     * The result of addFragmentOnceSafe is ignored, so this always returns Unit, whether or not
     * the transaction was added. It throws only when the host is not a BaseActivity.
     */
    fun addFragmentTransactionSafe(fragmentTransaction: FragmentTransaction): Unit? {
        val baseActivity = getBaseActivity()
        baseActivity.addFragmentOnceSafe(fragmentTransaction)
        return Unit
    }
}
