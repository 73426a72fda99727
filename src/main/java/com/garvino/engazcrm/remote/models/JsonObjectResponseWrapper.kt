package com.garvino.engazcrm.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Generic WebServiceResponse that handle JSONObject data
 */
data class JsonObjectResponseWrapper<T>(@SerializedName("count") val count: Int?, @SerializedName("list") val list: List<T>?,
                                        @SerializedName("status") val status: Boolean?,
                                        @SerializedName("total") val total: Int?,
                                        @SerializedName("message") val message: String?)
