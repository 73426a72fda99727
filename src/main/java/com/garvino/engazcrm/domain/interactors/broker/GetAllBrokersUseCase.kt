/*
 * Use case that streams every broker from the repository as a list, which the base class
 * subscribes on the IO scheduler and delivers on the post-execution scheduler.
 */
package com.garvino.engazcrm.domain.interactors.broker

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.brokers.Broker
import com.garvino.engazcrm.domain.repository.BrokersRepository
import io.reactivex.rxjava3.core.Observable

class GetAllBrokersUseCase(
    postExecutionThread: PostExecutionThread,
    private val brokersRepository: BrokersRepository
) : ObservableUseCase<List<Broker>, Any>(postExecutionThread) {
    /**
     * The params argument is unused, so callers can pass null.
     */
    override fun buildUseCaseObservable(params: Any?): Observable<List<Broker>> =
        brokersRepository.getAllBrokers()
}
