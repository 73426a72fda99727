/*
 * Turns a domain UserInfo into a UserInfoView, copying identity, contact, role and status fields
 * as they are and removing null entries from the controls and features lists.
 */
package com.garvino.engazcrm.presentation.mapper.user

import com.garvino.engazcrm.domain.models.user.UserInfo
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.user.UserInfoView

class UserInfoViewMapper(private val loginDateViewMapper: LoginDateViewMapper) :
    PresentationMapper<UserInfo, UserInfoView> {
    /**
     * A null user gives all-null fields. For controls and features, filterNotNull builds a new
     * list without null items, so [a, null, b] becomes [a, b], while a missing list stays null.
     */
    override fun mapToPresentation(domain: UserInfo?): UserInfoView {
        return UserInfoView(
            atId = domain?.atId,
            controls = domain?.controls?.filterNotNull(),
            creationDate = domain?.creationDate,
            email = domain?.email,
            features = domain?.features?.filterNotNull(),
            fullName = domain?.fullName,
            mobile = domain?.mobile,
            isActive = domain?.isActive,
            profilePhoto = domain?.profilePhoto,
            role = domain?.role,
            userId = domain?.userId,
            queueId = domain?.queueId
        )
    }

}
