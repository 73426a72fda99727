/*
 * Declares fetching vehicle models for one brand id, wrapped in VehicleModelList, as an
 * Observable.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.vehicleModel.VehicleModelList
import io.reactivex.rxjava3.core.Observable

interface VehicleModelRepository {

    fun getVehicleModels(brandId: Int): Observable<VehicleModelList>
}
