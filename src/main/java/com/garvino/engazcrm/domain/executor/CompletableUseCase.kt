package com.garvino.engazcrm.domain.executor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Base for use cases whose work only succeeds or fails. Every subscription started through execute
 * is tracked together so one dispose call cancels them all.
 */
abstract class CompletableUseCase<T> internal constructor(private val schedulerThread: PostExecutionThread) {

    /**
     * Once disposed, a CompositeDisposable disposes anything added later straight away, so execute
     * after dispose cancels the new subscription at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Builds an [Completable] which will be used when executing the current [CompletableUseCase].
     */
    abstract fun buildUseCaseCompletable(params: T? = null): Completable

    /**
     * Executes the current use case.
     *
     * @param observer [DisposableCompletableObserver] which will be listening to the completable built
     * by [buildUseCaseCompletable].
     * @param params Parameters (Optional) used to build/execute this use case.
     */
    open fun execute(observer: DisposableCompletableObserver, params: T? = null) {
        val completable = this.getCompletable(params)
        // subscribeWith returns the observer itself, which is the Disposable being tracked.
        val disposable = completable.subscribeWith(observer)
        addDisposable(disposable)
    }


    /**
     * Dispose from current [CompositeDisposable].
     */
    fun dispose() {
        disposables.dispose()
    }

    /**
     * Adds the given [Disposable] to the current [CompositeDisposable].
     */
    private fun addDisposable(disposable: Disposable) {
        this.disposables.add(disposable)
    }


    fun getCompletable(params: T? = null): Completable {
        // Building and subscribing run on the io scheduler; completion or error reaches the
        // observer on the scheduler from PostExecutionThread.
        return this.buildUseCaseCompletable(params).subscribeOn(Schedulers.io())
            .observeOn(this.schedulerThread.scheduler)
    }


}
