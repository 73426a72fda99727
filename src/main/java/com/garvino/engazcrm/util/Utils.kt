/*
 * App-wide helpers: toasts that replace each other, logging tagged with the caller's class name,
 * visibility toggles with Java-callable twins, keyboard hiding, a network check, null branching
 * and the app version name.
 */
package com.garvino.engazcrm.util

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.garvino.engazcrm.application.GarvinoApplication

/**
 * Keeps the last toast from showToast so the next call cancels it, leaving at most one of these on
 * screen.
 */
private var toast: Toast? = null

fun toast(messageResId: Int) = showToast(GarvinoApplication.instance.getString(messageResId), Toast.LENGTH_SHORT)

fun toast(message: String?) = showToast(message, Toast.LENGTH_SHORT)

fun longToast(messageResId: Int) = showToast(GarvinoApplication.instance.getString(messageResId), Toast.LENGTH_LONG)

fun longToast(message: String?) = showToast(message, Toast.LENGTH_LONG)

private fun showToast(message: String?, duration: Int) {
    toast?.cancel()
    // A null message becomes the text "null" through toString().
    toast = Toast.makeText(GarvinoApplication.instance, message.toString(), duration).apply { show() }
}

/**
 * The tag is the simple name of the receiver's static type T, reified at the call site. A null
 * message is logged as an empty string.
 */
inline fun <reified T : Any> T.info(message: String?) = Log.i(T::class.java.simpleName, message ?: "")

inline fun <reified T : Any> T.debug(message: String?) = Log.d(T::class.java.simpleName, message ?: "")

inline fun <reified T : Any> T.warn(message: String?) = Log.w(T::class.java.simpleName, message ?: "")

inline fun <reified T : Any> T.error(message: String?, error: Throwable? = null) = Log.e(T::class.java.simpleName, message ?: "", error)

inline fun <reified T : Any> T.verbose(message: String?) = Log.v(T::class.java.simpleName, message ?: "")

inline fun <reified T : Any> T.wtf(message: String?) = Log.wtf(T::class.java.simpleName, message ?: "")

fun <V : View> V.show() {
    visibility = View.VISIBLE
}

fun <V : View> V.hide() {
    // INVISIBLE keeps the view's layout space, unlike showHide(false), which uses GONE.
    visibility = View.INVISIBLE
}

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

fun <A : AppCompatActivity> A.hideKeyboard() : Boolean {
    val imm: InputMethodManager? = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a new View not attached to any window is used.
    val view = currentFocus ?: View(this)
    return imm!!.hideSoftInputFromWindow(view.windowToken, 0)
}

fun <C : Context> C?.isConnectedToNetwork() : Boolean {
    return this?.let {
        val cm: ConnectivityManager? =
            it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm?.activeNetworkInfo
        // This return leaves the whole function. A null receiver or no active network yields
        // false.
        return activeNetwork?.isConnected ?: false
    } ?: false
}

fun <T : Any?>T.checkNull(ifNull:() -> Unit, ifNotNull:(T) -> Unit) {
    if(this != null) {
        ifNotNull(this)
    } else ifNull()
}

fun Context.getVersionName(): String {
    return try {
        // If the package lookup fails, "1" is returned.
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        "1"
    }
}

fun View.showHide(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

@JvmName("showHideView")
fun showHide(view: View, show: Boolean) = view.showHide(show)

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

@JvmName("isViewVisible")
fun isVisible(view: View): Boolean = view.isVisible

val View.isHidden: Boolean
    get() = !isVisible
