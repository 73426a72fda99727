package com.garvino.engazcrm.actions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.domain.interactors.user.GetUserInfoUseCase
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.addaction.AddActionFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A client's screens, opened as the client list, notifications and call tracker open them. */
abstract class ClientScreenTest : AppTest() {

    lateinit var controller: ActivityController<ActionsActivity>
    val activity: ActionsActivity get() = controller.get()

    /** Login, then the user's info as the dashboard loads it (the screens read the stored user). */
    fun signIn(company: String) {
        login(company)
        koin<GetUserInfoUseCase>().buildUseCaseObservable(null).blockingFirst()
    }

    /**
     * ActionsActivity from the [intent] one of the app's screens gives it; for the client's salesman it
     * opens on the add-action form. The calendar permission is granted (without it the first save only
     * asks for it).
     */
    fun open(company: String = "acme", intent: (Context) -> Intent): AddActionFragment {
        signIn(company)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        controller = Robolectric.buildActivity(ActionsActivity::class.java, intent(app)).setup()
        waitUntil("the add-action form") { (shown<AddActionFragment>()?.actionsAdapter?.count ?: 0) > 1 }
        return shown()!!
    }

    /** As the search screen and the splash (a tapped push) open a client. */
    fun open(clientId: Int, company: String = "acme") = open(company) { ActionsActivity.getIntentForClientId(it, clientId) }

    /** The intent a screen (client list, notifications) starts ActionsActivity with from its activity. */
    fun started(start: (Context) -> Unit): (Context) -> Intent = {
        val screen = Robolectric.buildActivity(Activity::class.java).create().get()
        start(screen)
        shadowOf(screen).nextStartedActivity
    }

    inline fun <reified F : Fragment> shown(): F? =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

    /**
     * Picks [position] in a spinner; its listener runs once, on the next layout (Robolectric's
     * setSelection(position) would also call it at once).
     */
    fun pick(id: Int, position: Int) {
        activity.findViewById<Spinner>(id).setSelection(position, false)
        idle()
    }

    /** A view of [screen], or the first of that id on the activity. */
    fun <V : View> find(id: Int, screen: Fragment? = null): V = (screen?.requireView() ?: activity.window.decorView).findViewById(id)

    fun type(id: Int, text: String, screen: Fragment? = null) = find<EditText>(id, screen).setText(text)

    fun click(id: Int, screen: Fragment? = null) {
        find<View>(id, screen).performClick()
        idle()
    }

    /** The texts a person sees in [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
