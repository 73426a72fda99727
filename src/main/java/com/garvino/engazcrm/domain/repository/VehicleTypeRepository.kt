/*
 * Declares fetching vehicle types for one model id, wrapped in VehicleTypeList, as an Observable.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.vehicleType.VehicleTypeList
import io.reactivex.rxjava3.core.Observable

interface VehicleTypeRepository {

    fun getVehicleTypes(modelId: Int): Observable<VehicleTypeList>
}
