/*
 * Generic paged list response holding items with count, total, status and message.
 */
package com.garvino.engazcrm.data.models

data class ListEntityWrapper<T>(
    val count: Int?,
    val list: List<T>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?
): Entity
