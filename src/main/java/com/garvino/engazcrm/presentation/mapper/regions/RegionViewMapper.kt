/*
 * Maps a region to a view holding its regionId, title and titleAr.
 */
package com.garvino.engazcrm.presentation.mapper.regions

import com.garvino.engazcrm.domain.models.regions.Region
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.regions.RegionView

class RegionViewMapper:PresentationMapper<Region,RegionView> {
    override fun mapToPresentation(domain: Region?): RegionView {
        // Null input gives a view with all three fields null.
        return RegionView(domain?.regionId,domain?.title,domain?.titleAr)
    }
}
