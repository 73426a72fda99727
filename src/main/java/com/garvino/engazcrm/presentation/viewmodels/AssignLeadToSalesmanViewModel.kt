/*
 * Assigns leads to a salesman: it loads the manager's salesmen for selection and sends the
 * assignment, each through its own resource stream. loadData maps each domain user with
 * UserInfoViewMapper and publishes the list as success. assignLeads runs a completable and
 * publishes true once it completes. Errors on either path are printed and published to the
 * matching stream, so observers of one stream never see the other's state.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner

import com.garvino.engazcrm.domain.interactors.user.AssignLeadsToSalesmanUseCase
import com.garvino.engazcrm.domain.interactors.user.GetSalesmenOfManagerUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.user.UserInfoViewMapper
import com.garvino.engazcrm.presentation.models.user.UserInfoView

import io.reactivex.rxjava3.kotlin.subscribeBy

class AssignLeadToSalesmanViewModel(private val getSalesmenOfManagerUseCase: GetSalesmenOfManagerUseCase,
                                    private val assignLeadsToSalesmanUseCase: AssignLeadsToSalesmanUseCase,
                                    private val userInfoViewMapper: UserInfoViewMapper) : BaseViewModel() {

    private val salesmenLiveData = MutableResourceLiveData<List<UserInfoView>>()
    /**
     * Receives only true or an error; false is never published.
     */
    private val assignLeadsLiveData = MutableResourceLiveData<Boolean>()

    fun observeOnSalesmen(owner: LifecycleOwner, observer: NetworkObserver<List<UserInfoView>>) {
        salesmenLiveData.observe(owner, observer)
    }

    fun observeOnAssignLeads(owner: LifecycleOwner, observer: NetworkObserver<Boolean>) {
        assignLeadsLiveData.observe(owner, observer)
    }

    fun loadData() {
        salesmenLiveData.loading()
        // Each emission replaces the whole salesman list seen by observers.
        addDisposable(getSalesmenOfManagerUseCase.getObservable()
                .subscribeBy(
                        onNext = {
                            salesmenLiveData.success(it.map { item ->
                                userInfoViewMapper.mapToPresentation(item)
                            })
                        },
                        onError = {
                            it.printStackTrace()
                            salesmenLiveData.error(it)
                        }
                ))
    }

    /**
     * numbers are passed through unchanged, and salesmanId is sent as its decimal string, so 42
     * becomes "42". A null asSalesMan is forwarded as null rather than given a default.
     */
    fun assignLeads(numbers: Array<Int>, clearHistory: Boolean, salesmanId: Int, asSalesMan: Boolean?) {
        assignLeadsLiveData.loading()
        val params = AssignLeadsToSalesmanUseCase.Params.forClient(numbers, clearHistory, asSalesMan, salesmanId.toString())
        addDisposable(assignLeadsToSalesmanUseCase.getCompletable(params)
                .subscribeBy(
                        onComplete = {
                            assignLeadsLiveData.success(true)
                        },
                        onError = {
                            it.printStackTrace()
                            assignLeadsLiveData.error(it)
                        }
                ))
    }

}
