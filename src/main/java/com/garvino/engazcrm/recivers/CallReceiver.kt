/*
 * Passes call events from the call state listener to CallTracer and logs each one. Calls with a
 * null number are dropped. Incoming and outgoing starts both become onCallStarted, and answered
 * calls of either kind become onCallEnded, so CallTracer gets neither the direction nor the start
 * and end dates. A missed call is reported as an ended call with the extra true argument.
 */
package com.garvino.engazcrm.recivers

import android.content.Context
import android.util.Log
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Date

class CallReceiver(context: Context) : CallStateListener(context), KoinComponent {

    /**
     * Injected lazily, so it is first resolved from Koin when a call event arrives, not when the
     * listener is constructed.
     */
    private val callTracer: CallTracer by inject()


    override fun onIncomingCallStarted(ctx: Context, number: String?, start: Date?) {

        Log.d(CallReceiver::class.java.simpleName, "onIncomingCallStarted & number is $number")
        if (number != null) callTracer.onCallStarted(number)
    }

    override fun onOutgoingCallStarted(ctx: Context, number: String?, start: Date?) {
        Log.d(CallReceiver::class.java.simpleName, "onOutgoingCallStarted & number is $number")
        if (number != null) callTracer.onCallStarted(number)
    }

    override fun onIncomingCallEnded(ctx: Context, number: String?, start: Date?, end: Date) {
        Log.d(CallReceiver::class.java.simpleName, "onIncomingCallEnded & number is $number")
        if (number != null) callTracer.onCallEnded(number)
    }

    override fun onOutgoingCallEnded(ctx: Context, number: String?, start: Date?, end: Date) {
        Log.d(CallReceiver::class.java.simpleName, "onOutgoingCallEnded & number is $number")
        if (number != null) callTracer.onCallEnded(number)
    }

    override fun onMissedCall(ctx: Context, number: String?, start: Date?) {
        Log.d(CallReceiver::class.java.simpleName, "onMissedCall & number is $number")
        // Missed calls reuse onCallEnded, and the true argument is the only thing that separates
        // them from answered calls.
        if (number != null) callTracer.onCallEnded(number, true)
    }
}
