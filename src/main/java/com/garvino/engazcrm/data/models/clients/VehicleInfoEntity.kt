/*
 * Holds channel, creator, creation date, last stage, salesman and two titles as nullable Strings
 * in an Entity, with no defaults.
 */
package com.garvino.engazcrm.data.models.clients

import com.garvino.engazcrm.data.models.Entity

data class VehicleInfoEntity(
    val channel: String?,
    val createBy: String?,
    val creationDate: String?,
    val lastStage: String?,
    val salesman: String?,
    val titleAr: String?,
    val titleEn: String?
) : Entity
