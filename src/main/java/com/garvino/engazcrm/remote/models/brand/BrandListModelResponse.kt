/*
 * Gson-parsed brand list response; every field, and each list entry, may be null.
 */
package com.garvino.engazcrm.remote.models.brand

import com.garvino.engazcrm.remote.models.Model

data class BrandListModelResponse(
    val count: Int?,
    val list: List<BrandModel?>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?
) : Model
