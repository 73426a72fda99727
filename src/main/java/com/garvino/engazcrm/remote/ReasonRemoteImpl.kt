/*
 * Fetches reasons from ReasonService and turns the reply's list into ReasonEntity items, one per
 * element and in the same order.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.reason.ReasonEntity
import com.garvino.engazcrm.data.repository.reason.ReasonRemote
import com.garvino.engazcrm.remote.mappers.reason.ReasonModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.ReasonService
import io.reactivex.rxjava3.core.Observable

class ReasonRemoteImpl(
    private val reasonService: ReasonService,
    private val reasonMapper: ReasonModelMapper
) : ReasonRemote {

    override fun getReasons(): Observable<List<ReasonEntity>> {
        // adaptExceptionError is applied before map, so it sees only errors from the service call,
        // not ones thrown by the mapper.
        return reasonService.getReasons(0, -1).adaptExceptionError()
            .map {
                // A null list yields an empty list, and an empty list also maps to empty.
                it.list?.map { value ->
                    reasonMapper.mapFromModel(value)
                } ?: kotlin.collections.emptyList()
            }
    }
}
