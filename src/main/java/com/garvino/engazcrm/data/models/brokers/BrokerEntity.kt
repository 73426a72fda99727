/*
 * Holds one broker record, where only brokerId and name are typed and the other contact fields are
 * Any?.
 */
package com.garvino.engazcrm.data.models.brokers

import com.garvino.engazcrm.data.models.Entity

data class BrokerEntity(
    val address: Any?,
    val brokerId: Int?,
    val email: Any?,
    val facePage: Any?,
    val name: String?,
    val nameAr: Any?,
    val owner: Any?,
    val phone: Any?,
    val websiteLink: Any?
):Entity
