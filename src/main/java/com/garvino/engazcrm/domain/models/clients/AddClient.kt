/*
 * Carries four nullable results, so callers must handle each one being absent.
 */
package com.garvino.engazcrm.domain.models.clients

import com.garvino.engazcrm.domain.models.DomainModel

data class AddClient(val code: Int?, val message: String?, val status: Boolean?, val registration: Int?) : DomainModel
