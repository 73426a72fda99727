/*
 * Converts a GalleryModel into a GalleryEntity by copying its path and title; UnitModelMapper
 * calls it for each gallery item.
 */
package com.garvino.engazcrm.remote.mappers.unit

import com.garvino.engazcrm.data.models.unit.GalleryEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.unit.GalleryModel

class GalleryModelMapper : ModelMapper<GalleryModel,GalleryEntity> {
    override fun mapFromModel(model: GalleryModel?): GalleryEntity {
        return GalleryEntity(model?.path,model?.title)
    }

}
