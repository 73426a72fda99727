package com.garvino.engazcrm

import android.app.Activity
import android.os.Looper
import com.garvino.engazcrm.domain.interactors.company.GetCompanyUseCase
import com.garvino.engazcrm.domain.interactors.login.CheckLoginUseCase
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.crmserver.CrmServer
import java.time.Duration

/**
 * Base of the app's tests: the real GarvinoApplication (started by Robolectric from the manifest)
 * pointed by the app's host setting at a stand-in CRM server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    lateinit var server: CrmServer

    @Before
    fun startBackend() {
        server = CrmServer().start()
        System.setProperty("engazcrm.api.host", server.apiHost)
    }

    @After
    fun stopAppAndBackend() {
        stopKoin()
        server.stop()
    }

    inline fun <reified T : Any> koin(): T = KoinContextHandler.get().get()

    /** Runs the main looper (its clock too) until [done] holds; Rx work on other threads goes on meanwhile. */
    fun waitUntil(what: String = "condition", seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
        }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }

    /**
     * The company and user steps, through the app's own use cases as the login screens run them. The
     * login completes on the main thread (device registration observes there), so it is awaited with
     * waitUntil, never with a blocking call.
     */
    fun login(company: String = "acme", email: String = "sales@example.com", password: String = "sales123") {
        koin<GetCompanyUseCase>().buildUseCaseObservable(GetCompanyUseCase.Params.forCompany(company)).blockingFirst()
        var result: Throwable? = null
        var done = false
        koin<CheckLoginUseCase>().getCompletable(CheckLoginUseCase.Params.forUser(email, password, true))
            .subscribe({ done = true }, { result = it; done = true })
        waitUntil("login to $company") { done }
        result?.let { throw AssertionError("login to $company failed", it) }
    }

    fun <A : Activity> nextStarted(activity: Activity, type: Class<A>): android.content.Intent {
        val intent = shadowOf(activity).nextStartedActivity ?: throw AssertionError("no activity started")
        if (intent.component?.className != type.name) fail("started ${intent.component?.className}, not ${type.name}")
        return intent
    }
}
