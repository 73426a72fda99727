package com.garvino.engazcrm.recivers

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import java.util.Date

/**
 * Turns raw call-state callbacks into start, end and missed events.
 */
abstract class CallStateListener(val context: Context) : PhoneStateListener() {


    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)
        Log.d(CallStateListener::class.java.simpleName, "new State is $state and  $phoneNumber")
        onCallStateChanged(context, state, phoneNumber)
    }


    //Deals with actual events
    private fun onCallStateChanged(context: Context, state: Int, number: String?) {

        // A repeated callback with the same state is ignored.
        if (lastState == state) return

        // A null or empty number dispatches nothing but still records the state, so the next
        // state is compared with the current one.
        if (number.isNullOrEmpty()) {
            lastState = state
            return
        }
        // RINGING then IDLE gives started, then missed. RINGING, OFFHOOK, IDLE gives started, then
        // incoming ended. IDLE, OFFHOOK, IDLE gives outgoing started, then outgoing ended.
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                isIncoming = true
                callStartTime = Date()
                onIncomingCallStarted(context, number, callStartTime)
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                //Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = false
                    callStartTime = Date()
                    onOutgoingCallStarted(context, number, callStartTime)
                }
            }
            TelephonyManager.CALL_STATE_IDLE -> //Went to idle-  this is the end of a call.  What type depends on previous state(s)
                //Missed call
                if (lastState == TelephonyManager.CALL_STATE_RINGING) onMissedCall(
                    context,
                    number,
                    callStartTime
                ) else if (isIncoming) onIncomingCallEnded(
                    context,
                    number,
                    callStartTime,
                    Date()
                ) else onOutgoingCallEnded(context, number, callStartTime, Date())
        }
        // Updated only after dispatch, so the branches above see the previous state.
        lastState = state

    }


    abstract fun onIncomingCallStarted(ctx: Context, number: String?, start: Date?)

    abstract fun onOutgoingCallStarted(ctx: Context, number: String?, start: Date?)

    abstract fun onIncomingCallEnded(ctx: Context, number: String?, start: Date?, end: Date)

    abstract fun onOutgoingCallEnded(ctx: Context, number: String?, start: Date?, end: Date)

    abstract fun onMissedCall(ctx: Context, number: String?, start: Date?)


    /**
     * Kept in the companion, so all listener instances in the process share one state.
     */
    companion object {
        private var lastState = TelephonyManager.CALL_STATE_IDLE
        private var isIncoming = false
        private var callStartTime: Date? = null
    }
}
