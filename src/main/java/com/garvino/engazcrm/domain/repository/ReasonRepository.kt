/*
 * Declares fetching reasons as a plain list through an Observable.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.reason.Reason
import io.reactivex.rxjava3.core.Observable

interface ReasonRepository {

    fun getReasons(): Observable<List<Reason>>
}
