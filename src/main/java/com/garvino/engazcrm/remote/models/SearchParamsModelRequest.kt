/*
 * Carries the filter and paging values for a search request. Gson's SerializedName maps each
 * Kotlin property to its snake_case JSON key, so the property names can differ from the wire
 * names.
 */
package com.garvino.engazcrm.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a caller sets only the filters it needs. Under
 * Gson's default settings, null fields are left out of the JSON. Date-like ranges come as from/to
 * string pairs.
 */
data class SearchParamsModelRequest(
    @SerializedName("stage_id")
    val stageId: Int?=null ,
    @SerializedName("skip")
    val skip: Int?=null,
    @SerializedName("take")
    val take: Int?=null,
    @SerializedName("search")
    val search: String?=null,
    @SerializedName("project_id")
    val projectId: Int?=null,
    @SerializedName("channel_id")
    val channelId: Int?=null,
    @SerializedName("creator_id")
    val creatorId: Int?=null,
    @SerializedName("salesman_id")
    val salesmanId: Int?=null,
    @SerializedName("last_action")
    val lastAction: Int?=null,
    @SerializedName("creation_from")
    val creationFrom: String?= null,
    @SerializedName("creation_to")
    val creationTo: String?= null,
    @SerializedName("action_from")
    val actionFrom:String? = null,
    @SerializedName("action_to")
    val actionTo: String?=null,
    @SerializedName("stage_from")
    val stageFrom: String?=null,
    @SerializedName("stage_to")
    val stageTo: String?=null
) : Model
