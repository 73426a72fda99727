package com.garvino.engazcrm

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.garvino.engazcrm.ui.companylogin.CompanyLoginActivity
import com.garvino.engazcrm.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File

/**
 * The app's start in its host here: `mvn -B test -Dtest=StartApp` runs SplashActivity from the
 * manifest against the stand-in CRM server and prints each screen it reaches, with its texts, and
 * a screenshot in target/screenshots/. With -Dcompany=acme (and -Demail=… -Dpassword=…) it types
 * them into the company and user screens as a person would. Without them it is the fresh start's
 * test: no saved session leads to the company login.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS)
        ShadowSettings.setCanDrawOverlays(true)
        var screen: Activity = show(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val inputs = listOf("company" to R.id.etCompanyName, "email" to R.id.etEmail, "password" to R.id.etPassword)
        while (true) {
            typeInto(screen, inputs)
            val end = System.currentTimeMillis() + 15_000
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) idle()
            val intent = shadowOf(app).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            screen = show(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get())
            if (System.getProperty("company") == null) break
        }
        if (System.getProperty("company") == null) assertEquals(CompanyLoginActivity::class.java, screen.javaClass)
    }

    /** Types the given inputs (system properties) into the screen's fields and presses its button. */
    private fun typeInto(screen: Activity, inputs: List<Pair<String, Int>>) {
        val fields = inputs.mapNotNull { (name, id) -> screen.findViewById<EditText>(id)?.let { it to System.getProperty(name) } }
        if (fields.isEmpty() || fields.any { it.second == null }) return
        fields.forEach { (field, value) -> field.setText(value) }
        (screen.findViewById<View>(R.id.btnNext) ?: screen.findViewById(R.id.btnLogin)).performClick()
    }

    private fun show(screen: Activity): Activity {
        repeat(40) { idle() }
        val texts = ArrayList<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        val root = screen.window.decorView
        collect(root)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/${screen.javaClass.simpleName}.png").apply { parentFile?.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${screen.javaClass.simpleName} ${texts} (screenshot ${out.path})")
        return screen
    }
}
