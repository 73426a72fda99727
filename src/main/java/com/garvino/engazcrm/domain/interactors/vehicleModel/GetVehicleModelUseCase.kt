/*
 * Produces the vehicle models of one brand by passing the brandId from Params to
 * VehicleModelRepository and returning that Observable unchanged; the PostExecutionThread only
 * goes to the ObservableUseCase base type.
 */
package com.garvino.engazcrm.domain.interactors.vehicleModel

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.vehicleModel.VehicleModelList
import com.garvino.engazcrm.domain.repository.VehicleModelRepository
import io.reactivex.rxjava3.core.Observable

class GetVehicleModelUseCase(
        postExecutionThread: PostExecutionThread,
        private val vehicleModelRepository: VehicleModelRepository
) : ObservableUseCase<VehicleModelList, GetVehicleModelUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<VehicleModelList> {
        // A null Params throws IllegalArgumentException, so the repository is never queried
        // without a brand id.
        if (params == null) {
            throw IllegalArgumentException("Params can not be null")
        }
        return vehicleModelRepository.getVehicleModels(params.brandId)
    }

    data class Params(val brandId: Int) {
        companion object {
            /**
             * forVehicleModel(7) gives Params(brandId = 7), which requests the models of brand 7.
             */
            fun forVehicleModel(brandId: Int) = Params(brandId)
        }
    }
}
