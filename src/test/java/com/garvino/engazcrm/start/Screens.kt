package com.garvino.engazcrm.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Launches SplashActivity as the launcher does, the call log permissions granted unless told otherwise. */
fun AppTest.splash(intent: Intent? = null, grantPermissions: Boolean = true): SplashActivity {
    if (grantPermissions) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
    ShadowSettings.setCanDrawOverlays(true)
    return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
}

/** The next activity that [activity] starts, waiting for the app's background work and timers. */
fun AppTest.started(activity: Activity, seconds: Long = 10): Intent {
    waitUntil("an activity started by ${activity.javaClass.simpleName}", seconds) {
        shadowOf(activity).peekNextStartedActivity() != null
    }
    return shadowOf(activity).nextStartedActivity
}

/** The texts the screen shows now, snackbars included. */
fun Activity.shownTexts(): List<String> {
    val texts = ArrayList<String>()
    fun collect(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    collect(window.decorView)
    return texts
}
