/*
 * Builds a UserInfoEntity from a user-info response by copying its fields one for one, with every
 * field null when the response is null.
 */
package com.garvino.engazcrm.remote.mappers.user

import com.garvino.engazcrm.data.models.user.UserInfoEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.user.UserInfoModelResponse

class UserInfoModelMapper(val loginDateModelMapper: LoginDateModelMapper) : ModelMapper<UserInfoModelResponse, UserInfoEntity> {
    override fun mapFromModel(model: UserInfoModelResponse?): UserInfoEntity {
        // These arguments are positional, so their order must match the entity constructor; only
        // queueId is passed by name.
        return UserInfoEntity(model?.atId, model?.controls, model?.creationDate, model?.email, model?.features,
                model?.fullName, model?.mobile, model?.isActive, model?.profilePhoto, model?.role, model?.userId, queueId = model?.queueId)
    }

}
