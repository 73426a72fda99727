/*
 * Marks mappers whose remote model wraps a JSON array and whose entity wraps a list, adding no
 * methods.
 */
package com.garvino.engazcrm.remote.mappers

import com.garvino.engazcrm.data.models.Entity
import com.garvino.engazcrm.data.models.ListEntityWrapper
import com.garvino.engazcrm.remote.models.JsonArrayResponseWrapper
import com.garvino.engazcrm.remote.models.Model

abstract class ListModelMapper<M: JsonArrayResponseWrapper<Model>, E : ListEntityWrapper<Entity>> : ModelMapper<M, E>
