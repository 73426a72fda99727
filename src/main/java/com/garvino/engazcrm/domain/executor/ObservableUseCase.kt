package com.garvino.engazcrm.domain.executor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class ObservableUseCase<T : Any, E> internal constructor(private val schedulerThread: PostExecutionThread) {

    /**
     * Holds only the most recent subscription. A second execute replaces it, and dispose then
     * cancels only that latest one.
     */
    private var disposable: Disposable? = null

    /**
     * Builds an [Observable] which will be used when executing the current [ObservableUseCase].
     */
    abstract fun buildUseCaseObservable(params: E? = null): Observable<T>

    /**
     * Executes the current use case.
     *
     * @param observer [DisposableObserver] which will be listening to the observable built
     * by [buildUseCaseObservable].
     * @param params Parameters (Optional) used to build/execute this use case.
     */
    open fun execute(observer: DisposableObserver<T>, params: E? = null) {
        this.disposable = getObservable(params).subscribeWith(observer)
    }


    /**
     * Disposes the current subscription, if any.
     */
    fun dispose() {
        // Does nothing if execute was never called. execute can still start a new subscription
        // after this.
        disposable?.dispose()
    }


    fun getObservable(params: E? = null): Observable<T> {
        // Upstream work runs on the io scheduler; items reach the observer on the
        // PostExecutionThread scheduler.
        return buildUseCaseObservable(params).subscribeOn(Schedulers.io())
            .observeOn(schedulerThread.scheduler)
    }
}
