/*
 * Fetches the stage list from StageService and maps the service model into a StageListEntity, then
 * passes the Observable through adaptExceptionError.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.stage.StageListEntity
import com.garvino.engazcrm.data.repository.stage.StageRemote
import com.garvino.engazcrm.remote.mappers.stage.StageListModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.StageService
import io.reactivex.rxjava3.core.Observable

class StageRemoteImpl(val stageService: StageService,
                      val stageListModelMapper: StageListModelMapper) : StageRemote{
    override fun getStages(): Observable<StageListEntity> {
        // getStages takes no arguments, so every call sends the same fixed values 0 and -1 to the
        // service.
        return stageService.getStages(0, -1)
                .map(stageListModelMapper::mapFromModel)
                .adaptExceptionError()
    }

}
