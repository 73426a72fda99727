/*
 * Converts a RegionEntity into a domain Region by copying regionId, title and titleAr unchanged; a
 * null entity gives a Region with all three fields null.
 */
package com.garvino.engazcrm.data.mappers.regions

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.regions.RegionEntity
import com.garvino.engazcrm.domain.models.regions.Region

class RegionEntityMapper :EntityMapper<RegionEntity,Region> {

    override fun mapToDomain(entity: RegionEntity?): Region {
        return Region(
            regionId = entity?.regionId,
            title = entity?.title,
            titleAr = entity?.titleAr
        )
    }
}
