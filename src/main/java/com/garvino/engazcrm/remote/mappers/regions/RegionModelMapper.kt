/*
 * Converts a RegionModel into a RegionEntity by copying regionId, title and titleAr.
 */
package com.garvino.engazcrm.remote.mappers.regions

import com.garvino.engazcrm.data.models.regions.RegionEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.regions.RegionModel

class RegionModelMapper : ModelMapper<RegionModel,RegionEntity> {

    override fun mapFromModel(model: RegionModel?): RegionEntity {
        // A null model yields an all-null entity.
        return RegionEntity(model?.regionId,model?.title,model?.titleAr)
    }

}
