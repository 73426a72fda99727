/*
 * Converts unit filter parameters both ways between UnitFilterParamsModel and
 * UnitFilterParamsEntity, passing the paging values skip and take first, then the filter fields,
 * by position.
 */
package com.garvino.engazcrm.remote.mappers.unit

import com.garvino.engazcrm.data.models.unit.UnitFilterParamsEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.unit.UnitFilterParamsModel

class UnitFilterParamsModelMapper : ModelMapper<UnitFilterParamsModel, UnitFilterParamsEntity> {
    override fun mapFromModel(model: UnitFilterParamsModel?): UnitFilterParamsEntity {
        // Requires a non-null model with non-null skip and take, or the !! operators throw
        // NullPointerException; the other filter fields may be null.
        return UnitFilterParamsEntity(
            //paging
            model?.skip!!,
            model?.take!!,
            //filterParams
            model?.projectId,
            model?.minPrice,
            model?.maxPrice,
            model?.minSpace,
            model?.maxSpace,
            model?.bedrooms,
            model?.bathrooms,
            model?.floor,
            model?.furnished,
            model?.sellRent
        )
    }

    /**
     * The reverse of mapFromModel and not an override, with the same rule that entity, skip and
     * take must be non-null.
     */
    fun mapToModel(entity: UnitFilterParamsEntity?) : UnitFilterParamsModel{
        return UnitFilterParamsModel(
            //paging
            entity?.skip!!,
            entity?.take!!,
            //filterParams
            entity?.projectId,
            entity?.minPrice,
            entity?.maxPrice,
            entity?.minSpace,
            entity?.maxSpace,
            entity?.bedrooms,
            entity?.bathrooms,
            entity?.floor,
            entity?.furnished,
            entity?.sellRent
        )
    }
}
