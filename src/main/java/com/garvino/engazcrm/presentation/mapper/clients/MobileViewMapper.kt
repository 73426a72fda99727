/*
 * Converts phone numbers in both directions between the domain MobileNumber and MobileNumberView
 * by copying phone and code; a null argument in either direction produces an object with both
 * fields null.
 */
package com.garvino.engazcrm.presentation.mapper.clients

import com.garvino.engazcrm.domain.models.clients.MobileNumber
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.clients.MobileNumberView

class MobileViewMapper :
    PresentationMapper<MobileNumber, MobileNumberView> {
    override fun mapToPresentation(domain: MobileNumber?): MobileNumberView {
        return MobileNumberView(
            phone = domain?.phone,
            code = domain?.code
        )
    }

    fun mapFromPresentation(view: MobileNumberView?): MobileNumber {
        return MobileNumber(
            phone = view?.phone,
            code = view?.code
        )
    }

}
