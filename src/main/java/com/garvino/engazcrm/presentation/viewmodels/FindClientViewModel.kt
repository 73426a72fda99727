/*
 * Fetches one client's details by id and publishes them as a Resource of ClientView.
 * getClientDetails sets the loading state, then subscribes to GetClientDetailsUseCase with the id.
 * For each emitted item it copies the fields into a new ClientView wrapped in Resource.success,
 * and it posts any failure as an error. Screens receive these states through observeClientDetails,
 * which ties the observer to their lifecycle.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.domain.interactors.clients.GetClientDetailsUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.mapper.clients.ClientInfoViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.MobileViewMapper
import com.garvino.engazcrm.presentation.models.clients.ClientView
import io.reactivex.rxjava3.kotlin.subscribeBy

class FindClientViewModel constructor(
    private val getClientDetailsUseCase: GetClientDetailsUseCase,
    private val mobileViewMapper: MobileViewMapper,
    private val detailsMapper: ClientInfoViewMapper
) : BaseViewModel() {


    private val clientDetailsLiveData: MutableResourceLiveData<ClientView> =
        MutableResourceLiveData<ClientView>()


    fun observeClientDetails(owner: LifecycleOwner, observer: NetworkObserver<ClientView>) {
        clientDetailsLiveData.observe(owner, observer)
    }


    /**
     * clientId goes to the use case params without checks. Calling this again while a request is
     * running starts a second subscription, and whichever emits last sets the value.
     */
    fun getClientDetails(clientId: Int) {

        clientDetailsLiveData.loading()
        val observable = getClientDetailsUseCase.getObservable(
            GetClientDetailsUseCase.Params.forClients(clientId)
        )
        addDisposable(observable.subscribeBy(
            onError = {
                it.printStackTrace()
                clientDetailsLiveData.postError(it)
            },
            onNext = {
                clientDetailsLiveData.postValue(
                    Resource.success(
                        ClientView(
                            channelId = it.channelId,
                            channelTitle = it.channelTitle,
                            clientId = it.clientId,
                            creationDate = it.creationDate,
                            fullName = it.fullName,
                            brand = it.brandTitleAr,
                            lastStageId = it.lastStageId,
                            mobile = it.mobile,
                            projectId = it.projectId,
                            projectTitle = it.projectTitle,
                            salesmanId = it.salesmanId,
                            countryCode = it.countryCode,
                            salesmanName = it.salesmanName,

                            )
                    )
                )
            })
        )
    }
}
