/*
 * Pairs a phone with its code as an Entity.
 */
package com.garvino.engazcrm.data.models.clients

import com.garvino.engazcrm.data.models.Entity

data class MobileNumberEntity(
    val phone: String?,
    val code: String?
) : Entity {
    /**
     * Computed on each read as code then phone: code 20 and phone 1001234567 give 201001234567.
     */
    val fullMobileNumber: String
        get() = "${code}$phone"
}
