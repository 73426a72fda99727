/*
 * Sends one text message to a set of numbers and reports the outcome as a Boolean resource. The
 * loading state is set first, then the use case's Completable is subscribed and its disposable
 * handed to BaseViewModel.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.domain.interactors.sms.SendMessageUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import io.reactivex.rxjava3.kotlin.subscribeBy

class SendMessageViewModel(
    private val sendMessageUseCase: SendMessageUseCase
) : BaseViewModel() {

    private val messageLiveData = MutableResourceLiveData<Boolean>()


    fun observeMessageSent(
        owner: LifecycleOwner,
        observer: NetworkObserver<Boolean>
    ) = messageLiveData.observe(owner, observer)

    /**
     * Success always carries true; a failure never posts false but posts the error itself.
     */
    fun sendMessage(message: String, nums: Array<String>) {
        messageLiveData.loading()
        val useCase = sendMessageUseCase.getCompletable(SendMessageUseCase.Params.forClient(message, nums))
        addDisposable(useCase.subscribeBy(
            onComplete = {
                messageLiveData.postSuccess(true)
            },
            onError = {
                it.printStackTrace()
                messageLiveData.postError(it)
            }
        ))
    }
}
