/*
 * Maps a client input field definition into its view counterpart field by field: key, title, type,
 * order, the isPage, isRequired and isSystem flags, and selectList. selectList is passed through
 * as one value with no per-item mapping, and a null input yields all-null fields.
 */
package com.garvino.engazcrm.presentation.mapper.clients

import com.garvino.engazcrm.domain.models.clients.ClientInput
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.clients.ClientInputView

class ClientInputViewMapper :
    PresentationMapper<ClientInput, ClientInputView> {
    override fun mapToPresentation(domain: ClientInput?): ClientInputView {
        return ClientInputView(
            cfId = domain?.cfId,
            isPage = domain?.isPage,
            isRequired = domain?.isRequired,
            isSystem = domain?.isSystem,
            key = domain?.key,
            order = domain?.order,
            selectList = domain?.selectList,
            title = domain?.title,
            type = domain?.type
        )
    }

}
