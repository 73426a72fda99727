/*
 * Looks up a company by name through the repository and returns it as an Observable, with the
 * nested Params carrying the name that buildUseCaseObservable forwards.
 */
package com.garvino.engazcrm.domain.interactors.company

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.company.Company
import com.garvino.engazcrm.domain.repository.CompanyRepository

import io.reactivex.rxjava3.core.Observable

class GetCompanyUseCase
constructor(
    postExecutionThread: PostExecutionThread,
    private val companyRepository: CompanyRepository
) : ObservableUseCase<Company, GetCompanyUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<Company> {
        // A null Params throws IllegalArgumentException while the Observable is being built, so
        // the failure reaches the caller directly rather than through onError.
        return params?.let { companyRepository.checkCompany(it.companyName) }
            ?: throw IllegalArgumentException("Params can't be null")
    }

    data class Params(
        val companyName: String
    ) {
        companion object {
            /**
             * Named factory for Params; it only wraps the constructor.
             */
            fun forCompany(companyName: String) =
                Params(
                    companyName
                )
        }
    }
}
