/*
 * LiveData holding a Resource that wraps a list, with helpers that set the SUCCESS, ERROR or
 * LOADING state. Each plain setter assigns value directly, so it must run on the main thread; each
 * post variant goes through postValue and can be called from a background thread, with the change
 * delivered on the main thread later.
 */
package com.garvino.engazcrm.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class MutableResourceListLiveData<T> : MutableLiveData<Resource<List<T>>>() {

    public fun success(t: List<T>) {
        value = Resource.success(t)
    }

    public fun postSuccess(t: List<T>) {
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

    public fun addAll(items: List<T>?) {
        // Does nothing unless the current value holds non-null values, so items given after
        // loading or error are not kept; otherwise it appends to a copy, e.g. [a, b] plus [c]
        // gives SUCCESS [a, b, c].
        val values = value?.values ?: return
        val list = ArrayList(values)
        if (items != null) list.addAll(items)
        success(list)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Resource<List<T>>>) {
        super.observe(owner, observer)
    }
}
