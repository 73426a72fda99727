/*
 * Holds one broker; apart from brokerId and name, every field is typed Any?, so callers must check
 * or cast before use.
 */
package com.garvino.engazcrm.domain.models.brokers

import com.garvino.engazcrm.domain.models.DomainModel

data class Broker(
    val address: Any?,
    val brokerId: Int?,
    val email: Any?,
    val facePage: Any?,
    val name: String?,
    val nameAr: Any?,
    val owner: Any?,
    val phone: Any?,
    val websiteLink: Any?
) : DomainModel
