/*
 * Immutable region record holding a nullable id and two nullable titles.
 */
package com.garvino.engazcrm.domain.models.regions

import com.garvino.engazcrm.domain.models.DomainModel

data class Region (
    val regionId: Int?,
    val title: String?,
    val titleAr: String?
):DomainModel
