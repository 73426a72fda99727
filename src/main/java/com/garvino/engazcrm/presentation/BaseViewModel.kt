package com.garvino.engazcrm.presentation

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds the view model's subscriptions; they are disposed when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable): Boolean = disposables.add(disposable)

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
