/*
 * Builds a GalleryView from a domain Gallery's path and title; UnitViewMapper calls it once for
 * each gallery entry of a unit.
 */
package com.garvino.engazcrm.presentation.mapper.unit

import com.garvino.engazcrm.domain.models.unit.Gallery
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.unit.GalleryView

class GalleryViewMapper :
    PresentationMapper<Gallery, GalleryView> {
    /**
     * A null Gallery gives a GalleryView with null path and title.
     */
    override fun mapToPresentation(domain: Gallery?): GalleryView {
        return GalleryView(
            path = domain?.path,
            title = domain?.title
        )
    }
}
