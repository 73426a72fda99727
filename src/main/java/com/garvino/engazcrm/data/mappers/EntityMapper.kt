/*
 * Contract for turning a nullable data-layer entity into a domain model.
 */
package com.garvino.engazcrm.data.mappers

import com.garvino.engazcrm.data.models.Entity
import com.garvino.engazcrm.domain.models.DomainModel

interface EntityMapper<E : Entity, D : DomainModel> {
    fun mapToDomain(entity: E?): D
}
