/*
 * Single-value counterpart of MutableResourceListLiveData: wraps any T in a Resource with the
 * SUCCESS, ERROR or LOADING state. Plain setters assign value and belong on the main thread; post
 * variants use postValue for background threads.
 */
package com.garvino.engazcrm.presentation

import androidx.lifecycle.MutableLiveData

class MutableResourceLiveData<T> : MutableLiveData<Resource<T>>() {
    public fun success(t: T) {
        value = Resource.success(t)
    }

    public fun postSuccess(t: T) {
        postValue(Resource.success(t))
    }

    public fun error(throwable: Throwable?) {
        value = Resource.error(throwable)
    }

    public fun postError(throwable: Throwable?) {
        postValue(Resource.error(throwable))
    }

    public fun loading() {
        value = Resource.loading()
    }

    public fun postLoading() {
        postValue(Resource.loading())
    }

    /**
     * False before any value has been set.
     */
    public fun isLoadingData(): Boolean {
        return if (value != null) {
            value?.state == Resource.State.LOADING
        } else {
            false
        }
    }
}
