/*
 * Runs the app's use cases through Koin against the server the tests share, without any screen.
 * The first test follows both login steps. The company lookup saves the company URL and version, a
 * wrong password must change nothing, and a good one saves the token and email, moves the Retrofit
 * base URL and registers the push token. The other tests page through clients, add and list
 * comments, and check that a version 2 company uses the app_v2 path. The last also checks that an
 * unknown token ends as UNAUTHORIZED.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.common.GarvinoException.ExceptionType.SERVER_FAILED
import com.garvino.engazcrm.common.GarvinoException.ExceptionType.UNAUTHORIZED
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.clients.GetMyClientsUseCase
import com.garvino.engazcrm.domain.interactors.comments.AddCommentUseCase
import com.garvino.engazcrm.domain.interactors.comments.GetCommentsUseCase
import com.garvino.engazcrm.domain.interactors.company.GetCompanyUseCase
import com.garvino.engazcrm.domain.interactors.company.SetCompanyUrlUseCase
import com.garvino.engazcrm.domain.interactors.login.CheckLoginUseCase
import com.garvino.engazcrm.domain.models.SearchParams
import com.garvino.engazcrm.remote.network.ApiTokenHolder
import com.garvino.engazcrm.remote.network.RetrofitClient
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's remote, data and domain classes, as Koin joins them, against the stand-in CRM server. */
class BackendTest : AppTest() {

    /** The type of the error that ends [source] (null when it doesn't end in a GarvinoException). */
    private fun errorType(source: Observable<*>) = (source.materialize().blockingFirst().error as? GarvinoException)?.exceptionType

    /** The user step as the login screen runs it (it ends on the main looper); the error it ends with, if any. */
    private fun loginWith(password: String): Throwable? {
        // Both callbacks set done, so the wait ends on success or on error; error stays null when
        // the login succeeds.
        var error: Throwable? = null
        var done = false
        koin<CheckLoginUseCase>().getCompletable(CheckLoginUseCase.Params.forUser("sales@example.com", password, true))
            .subscribe({ done = true }, { error = it; done = true })
        waitUntil("login") { done }
        return error
    }

    @Test
    fun companyCheckAndLoginSaveCompanyAndTokenSwitchTheBaseUrlAndRegisterTheDevice() {
        // The lookup alone stores the company URL and version read a few lines below, with no
        // login needed.
        val company = koin<GetCompanyUseCase>().buildUseCaseObservable(GetCompanyUseCase.Params.forCompany("acme")).blockingFirst()
        assertEquals(true, company.status)
        assertEquals("Acme Real Estate", company.companyInfo?.title)
        val prefs = koin<PreferencesHelper>()
        // The push token is saved before the login, so the successful login below can register it
        // under user id 2.
        prefs.saveFcmToken("push-token-1")
        assertEquals("${server.baseUrl}/acme/app", prefs.companyUrl)
        assertTrue(prefs.isCompanyVersion1())

        // A wrong password is reported as SERVER_FAILED, not UNAUTHORIZED, and must leave the
        // saved API token empty.
        assertEquals(SERVER_FAILED, (loginWith("wrong") as GarvinoException).exceptionType)
        assertEquals("", prefs.apiToken)

        assertNull(loginWith("sales123"))
        // single() also proves that the server issued exactly one token, for the one successful
        // login.
        assertEquals(server.company("acme").tokens.keys.single(), prefs.apiToken)
        assertEquals(prefs.apiToken, ApiTokenHolder.token)
        assertEquals("sales@example.com", prefs.getEmail())
        // After login the Retrofit base URL is the saved company URL with "/api/" appended.
        assertEquals("${server.baseUrl}/acme/app/api/", RetrofitClient.retrofit.baseUrl().toString())
        assertEquals("push-token-1", server.company("acme").deviceTokens[2])
    }

    @Test
    fun myClientsComePageByPage() {
        login()
        val myClients = koin<GetMyClientsUseCase>()
        // Fetches a page of two clients after skip clients, with empty search params, blocking for
        // the first emission.
        fun page(skip: Int) = myClients.buildUseCaseObservable(GetMyClientsUseCase.Params.forClients(SearchParams(), skip, 2)).blockingFirst()

        val first = page(0)
        // There are 3 clients in all, so with pages of 2, skip 0 gives clients 6 and 2 in the
        // server's order, and skip 2 gives the remaining client 1.
        assertEquals(listOf(6, 2), first.list?.map { it.clientId })
        assertEquals(3, first.total)
        assertEquals(listOf(1), page(2).list?.map { it.clientId })
    }

    @Test
    fun anAddedCommentIsListedFirst() {
        login()
        // blockingAwait returns only once the add has completed, so the list fetched next must
        // already hold the new comment.
        koin<AddCommentUseCase>().buildUseCaseCompletable(AddCommentUseCase.Params.forClient(1, "Wants a garden view")).blockingAwait()

        val comments = koin<GetCommentsUseCase>().buildUseCaseObservable(GetCommentsUseCase.Params.forClient(1, 0, 10)).blockingFirst()
        // A total of 3 means the new comment was counted along with the client's two existing
        // ones.
        assertEquals(3, comments.total)
        assertEquals("Wants a garden view", comments.list?.first()?.comment)
        assertEquals("Sami Sales", comments.list?.first()?.commentCreator)
    }

    @Test
    fun anUnknownTokenEndsAsUnauthorized() {
        login(company = "engaz")
        // A version 2 company: its calls go to /app_v2/api/, where the stand-in serves only version 2 companies.
        assertEquals("${server.baseUrl}/engaz/app_v2/api/", RetrofitClient.retrofit.baseUrl().toString())
        val comments = koin<GetCommentsUseCase>()
        // A total of 2 shows that the comments call works on the version 2 path before the token
        // is replaced.
        assertEquals(2, comments.buildUseCaseObservable(GetCommentsUseCase.Params.forClient(1, 0, 10)).blockingFirst().total)

        // A token the server doesn't know, restored as the splash screen does at start.
        koin<PreferencesHelper>().saveApiToken("unknown")
        // Run after saving so that the calls that follow are built from the restored settings,
        // which is what puts the unknown token on the next request.
        koin<SetCompanyUrlUseCase>().execute()
        // errorType reads only the first notification, so a successful emission would give null
        // and fail this assertion.
        assertEquals(UNAUTHORIZED, errorType(comments.buildUseCaseObservable(GetCommentsUseCase.Params.forClient(1, 0, 10))))
    }
}
