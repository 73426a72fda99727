/*
 * Records a check-in at a client's location in one of two ways. It can send the check-in through
 * CheckInForClientUseCase, publishing true on completion or the error on failure. It can also
 * build a local CheckedInLocationView stamped with the current device time and the stored user id,
 * without any network call.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner

import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.checkedinlocation.CheckInForClientUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.models.checkedinlocation.CheckedInLocationView

import io.reactivex.rxjava3.kotlin.subscribeBy

import java.text.SimpleDateFormat
import java.util.Date

class CheckInViewModel(private val checkInUseCase: CheckInForClientUseCase,
                       private val preferencesHelper: PreferencesHelper) : BaseViewModel() {

    private val checkInLiveData = MutableResourceLiveData<Boolean>()

    fun observeOnCheckIn(owner: LifecycleOwner, observer: NetworkObserver<Boolean>) {
        checkInLiveData.observe(owner, observer)
    }

    fun checkIn(clientId: Int, lat: Double, lng: Double) {
        checkInLiveData.loading()
        // Coordinates are sent as Kotlin Double strings, so 30.5 becomes "30.5", while very small
        // magnitudes use exponent form such as "1.0E-4".
        addDisposable(checkInUseCase.getCompletable(CheckInForClientUseCase.Params(clientId, lat.toString(), lng.toString()))
                .subscribeBy(
                        onComplete = {
                            checkInLiveData.success(true)
                        },
                        onError = {
                            it.printStackTrace()
                            checkInLiveData.error(it)
                        }
                ))
    }

    fun createCheckedInLocation(clientId: Int, lat: Double, lng: Double): CheckedInLocationView {
        return CheckedInLocationView(getDateForNow(),
                null,
                clientId,
                lat.toString(),
                lng.toString(),
                preferencesHelper.getUser()?.userId)
    }

    private fun getDateForNow(): String {
        // Uses the default locale and time zone, and HH gives a 24-hour clock, so 2 PM is
        // formatted as 14.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return formatter.format(Date())
    }

}
