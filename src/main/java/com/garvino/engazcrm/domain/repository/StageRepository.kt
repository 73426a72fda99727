/*
 * Declares retrieval of stages, wrapped in a StageList, as an Observable.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.stage.StageList
import io.reactivex.rxjava3.core.Observable

interface StageRepository {

    fun getStages(): Observable<StageList>
}
