/*
 * Holds optional filter and paging values for a search, each defaulting to null so callers set
 * only the ones they need.
 */
package com.garvino.engazcrm.data.models

/**
 * Only the last four properties are var and can change after construction; all nineteen take part
 * in data-class equality and copy.
 */
data class SearchParamsEntity(
    val stageId: Int?= null,
    val skip: Int?= null,
    val take: Int?= null,
    val search: String?= null,
    val projectId: Int?= null,
    val channelId: Int?= null,
    val creatorId: Int?= null,
    val salesmanId: Int?= null,
    val lastAction: Int?= null,
    val creationFrom: String?= null,
    val creationTo: String?= null,
    val actionFrom: String?= null,
    val actionTo: String?= null,
    val stageFrom: String?= null,
    val stageTo: String?= null,
    var brandId: Int?= null,
    var vehicleModelId: Int?= null,
    var vehicleTypeId: Int?= null,
    var dynamicSearchInputs : Map<String,String>?=null
) : Entity
