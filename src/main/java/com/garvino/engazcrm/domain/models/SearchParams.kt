/*
 * Carries optional search filters for paging, stage, project, channel, people, date ranges,
 * vehicle brand, model and type, plus free-form inputs; every field defaults to null, so callers
 * set only the filters they use.
 */
package com.garvino.engazcrm.domain.models

/**
 * brandId, vehicleModelId, vehicleTypeId and dynamicSearchInputs are var and can be changed on an
 * existing instance; the other fields are fixed once built.
 */
data class SearchParams(
        val stageId: Int? = null,
        val skip: Int? = null,
        val take: Int? = null,
        val search: String? = null,
        val projectId: Int? = null,
        val channelId: Int? = null,
        val creatorId: Int? = null,
        val salesmanId: Int? = null,
        val lastAction: Int? = null,
        val creationFrom: String? = null,
        val creationTo: String? = null,
        val actionFrom: String? = null,
        val actionTo: String? = null,
        val stageFrom: String? = null,
        val stageTo: String? = null,
        var brandId: Int? = null,
        var vehicleModelId: Int? = null,
        var vehicleTypeId: Int? = null,
        var dynamicSearchInputs: Map<String, String>? = null
) : DomainModel
