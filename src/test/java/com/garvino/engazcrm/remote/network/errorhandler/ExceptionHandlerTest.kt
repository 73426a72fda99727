/*
 * Checks that adaptExceptionError turns each kind of failure into a GarvinoException. Each result
 * must keep the original error as its cause and carry the type the screens react to. HTTP failures
 * are built as Retrofit error responses with empty bodies. Parsing failures come from a real Gson
 * converter given bodies it cannot read as BaseResponseModel. Plain JUnit, with no Android
 * runtime.
 */
package com.garvino.engazcrm.remote.network.errorhandler

import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.common.GarvinoException.ExceptionType.NETWORK
import com.garvino.engazcrm.common.GarvinoException.ExceptionType.PARSING
import com.garvino.engazcrm.common.GarvinoException.ExceptionType.SERVER_FAILED
import com.garvino.engazcrm.common.GarvinoException.ExceptionType.UNAUTHORIZED
import com.garvino.engazcrm.common.GarvinoException.ExceptionType.UNKNOWN
import com.garvino.engazcrm.remote.models.BaseResponseModel
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ConnectException

class ExceptionHandlerTest {

    /**
     * The builder requires a base URL, but no request is ever made; the instance serves only for
     * its Gson converter.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
        .addConverterFactory(GsonConverterFactory.create()).build()

    // What a subscriber of a remote call gets when the call fails with error.
    private fun typeFor(error: Throwable): GarvinoException.ExceptionType {
        var failure: Throwable? = null
        // Observable.error fails at subscribe time, so failure is already set before the cast. An
        // error that isn't a GarvinoException would make the cast throw ClassCastException.
        Observable.error<BaseResponseModel>(error).adaptExceptionError().subscribe({}, { failure = it })
        val exception = failure as GarvinoException
        // The cause must be the very same instance that was passed in.
        assertSame(error, exception.cause)
        return exception.exceptionType
    }

    /**
     * Retrofit's Response.error accepts only codes of 400 and above, which 401 and 500 satisfy.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))

    // The error the app's Gson converter raises for this response body.
    private fun parseError(body: String): Throwable = try {
        retrofit.responseBodyConverter<BaseResponseModel>(BaseResponseModel::class.java, arrayOf())
            .convert(body.toResponseBody(null))
        // Reached only if the body parsed. AssertionError is an Error, not an Exception, so the
        // catch below lets it through and the test fails.
        throw AssertionError("parsed: $body")
    } catch (e: Exception) {
        e
    }

    @Test
    fun mapsEachFailureToTheTypeTheViewsActOn() {
        assertEquals(UNAUTHORIZED, typeFor(httpError(401)))
        assertEquals(SERVER_FAILED, typeFor(httpError(500)))
        assertEquals(NETWORK, typeFor(ConnectException("refused")))
        // "<html>" is not JSON at all, and the second body is JSON the converter still rejects
        // (otherwise parseError would fail). Both must map to PARSING.
        assertEquals(PARSING, typeFor(parseError("<html>")))
        assertEquals(PARSING, typeFor(parseError("{\"code\":\"x\"}")))
        // Any other exception falls through to UNKNOWN.
        assertEquals(UNKNOWN, typeFor(IllegalArgumentException()))
    }
}
