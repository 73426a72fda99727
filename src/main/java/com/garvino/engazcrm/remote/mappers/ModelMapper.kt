/*
 * Converts a nullable remote model into a data-layer entity, or null.
 */
package com.garvino.engazcrm.remote.mappers

import com.garvino.engazcrm.data.models.Entity
import com.garvino.engazcrm.remote.models.Model

interface ModelMapper<M: Model?, E: Entity> {
    fun mapFromModel(model: M?): E?
}
