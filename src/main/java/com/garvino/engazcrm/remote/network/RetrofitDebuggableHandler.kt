/*
 * Flag read by RetrofitClient: true logs full request and response bodies, false logs nothing.
 */
package com.garvino.engazcrm.remote.network

data class RetrofitDebuggableHandler(
    val isDebuggable: Boolean = false
)
