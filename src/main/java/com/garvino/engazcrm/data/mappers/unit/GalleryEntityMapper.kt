/*
 * Converts one GalleryEntity, a path and title pair, into a domain Gallery; UnitEntityMapper
 * applies it to every element of a unit's gallery list.
 */
package com.garvino.engazcrm.data.mappers.unit

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.unit.GalleryEntity
import com.garvino.engazcrm.domain.models.unit.Gallery

class GalleryEntityMapper : EntityMapper<GalleryEntity, Gallery> {
    override fun mapToDomain(entity: GalleryEntity?): Gallery {
        return Gallery(
            path = entity?.path,
            title = entity?.title
        )
    }
}
