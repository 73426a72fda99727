/*
 * Turns a UserInfoEntity into a UserInfo domain object by copying its twelve fields one to one.
 */
package com.garvino.engazcrm.data.mappers.user

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.user.UserInfoEntity
import com.garvino.engazcrm.domain.models.user.UserInfo

class UserInfoEntityMapper(val loginDateEntityMapper: LoginDateEntityMapper) :
    EntityMapper<UserInfoEntity, UserInfo> {
    override fun mapToDomain(entity: UserInfoEntity?): UserInfo {
        // Arguments go by position, so this order must match the UserInfo constructor; a null
        // entity produces a UserInfo with every field null.
        return UserInfo(
            entity?.atId,
            entity?.controls,
            entity?.creationDate,
            entity?.email,
            entity?.features,
            entity?.fullName,
            entity?.mobile,
            entity?.isActive,
            entity?.profilePhoto,
            entity?.role,
            entity?.userId,
            entity?.queueId
        )
    }
}
