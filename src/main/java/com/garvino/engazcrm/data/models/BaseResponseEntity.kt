/*
 * Holds the code, message and status fields of an API response.
 */
package com.garvino.engazcrm.data.models

data class BaseResponseEntity(
    val code: Int?,
    val message: String?,
    val status: Boolean?
) : Entity
