/*
 * Pairs a phone string with a code string; both may be null.
 */
package com.garvino.engazcrm.domain.models.clients

import com.garvino.engazcrm.domain.models.DomainModel

data class MobileNumber(
        val phone: String?,
        val code: String?
): DomainModel
