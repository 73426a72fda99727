/*
 * Contract for turning a nullable domain model into a non-null presentation model, with variance
 * letting mappers substitute across subtypes.
 */
package com.garvino.engazcrm.presentation.mapper

import com.garvino.engazcrm.domain.models.DomainModel
import com.garvino.engazcrm.presentation.models.PresentationModel

interface PresentationMapper<in D : DomainModel, out V : PresentationModel> {
        /**
         * Transforms [DomainModel] objects into [PresentationModel] objects
         */
        fun mapToPresentation(domain: D?): V

}
