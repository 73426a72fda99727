/*
 * Looks up a company by the name the user enters and publishes the mapped result, or the failure,
 * on one resource stream that the login view observes. checkCompany marks the stream as loading
 * and passes a new CompanyObserver to the use case's execute. That observer then posts the success
 * or error update.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.garvino.engazcrm.domain.interactors.company.GetCompanyUseCase
import com.garvino.engazcrm.domain.models.company.Company
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.company.CompanyViewMapper
import com.garvino.engazcrm.presentation.models.company.CompanyView

import io.reactivex.rxjava3.observers.DisposableObserver

class CompanyLoginViewModel(
    val getCompanyUseCase: GetCompanyUseCase,
    val companyMapper: CompanyViewMapper
) : ViewModel() {

    private val companyLiveData: MutableResourceLiveData<CompanyView> =
        MutableResourceLiveData()

    fun checkCompany(companyName: String) {
        val params = GetCompanyUseCase.Params.forCompany(companyName)
        companyLiveData.loading()
        getCompanyUseCase.execute(CompanyObserver(), params)
    }

    fun observeOnCompany(owner: LifecycleOwner, observer: NetworkObserver<CompanyView>) {
        companyLiveData.observe(owner, observer)
    }

    /**
     * The class is inner so it can reach companyLiveData and companyMapper. onComplete does
     * nothing because the result comes from onNext alone.
     */
    inner class CompanyObserver : DisposableObserver<Company>() {
        override fun onNext(company: Company) =
            companyLiveData.success(companyMapper.mapToPresentation(company))

        override fun onError(e: Throwable) = e.printStackTrace().also { companyLiveData.error(e) }

        override fun onComplete() = Unit
    }
}
