/*
 * Groups nullable string fields about a record's channel, creator, stage, salesman and two titles;
 * the creation date stays an unparsed string.
 */
package com.garvino.engazcrm.domain.models.clients

import com.garvino.engazcrm.domain.models.DomainModel

data class VehicleInfo(
        val channel: String?,
        val createBy: String?,
        val creationDate: String?,
        val lastStage: String?,
        val salesman: String?,
        val titleAr: String?,
        val titleEn: String?
        ): DomainModel
