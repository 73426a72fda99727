/*
 * Process-wide publish/subscribe hub: publish pushes any object into one PublishSubject, and
 * listen narrows that stream to the requested class, so subscribers see only later events of that
 * type.
 */
package com.garvino.engazcrm.messaging

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object EventBus{

    private var publisher = PublishSubject.create<Any>()

    private val subscribers = listOf<Observable<Any>>()


    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T : Any> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

    /**
     * Swaps in a new subject, so observables returned by earlier listen calls stay tied to the old
     * one and receive nothing more.
     */
    fun removeAllSubscribers() {
        publisher= PublishSubject.create<Any>()
    }
}
