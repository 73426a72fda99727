/*
 * Converts add-client request parameters between AddClientParamsEntity and the domain
 * AddClientParams in both directions, sending the primary mobile and each entry of otherPhones
 * through the injected MobileEntityMapper and copying the other fields by name. Unlike
 * AddActionParamsEntityMapper, both directions accept a null argument instead of throwing.
 */
package com.garvino.engazcrm.data.mappers.clients

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.clients.AddClientParamsEntity
import com.garvino.engazcrm.domain.models.clients.AddClientParams

class AddClientParamsEntityMapper(
    private val mobileEntityMapper: MobileEntityMapper
) : EntityMapper<AddClientParamsEntity, AddClientParams> {
    override fun mapToDomain(entity: AddClientParamsEntity?): AddClientParams {
        // The mobile mapper is called even when entity is null, and then receives null for mobile.
        // moreInfo becomes a new mutable map and otherPhones a mutable list, so the domain side
        // can edit them; a null source leaves either one null.
        return AddClientParams(
            fullName = entity?.fullName,
            mobile = mobileEntityMapper.mapToDomain(entity?.mobile),
            email = entity?.email,
            projectId = entity?.projectId,
            channelId = entity?.channelId,
            brandId = entity?.brandId,
            vehicleModelId = entity?.vehicleModelId,
            vehicleTypeId = entity?.vehicleTypeId,
            budget = entity?.budget,
            moreInfo = entity?.moreInfo?.toMutableMap(),
            clientId = entity?.clientId,
            otherPhones = entity?.otherPhones?.map { mobileEntityMapper.mapToDomain(it) }?.toMutableList()
        )
    }

    fun mapFromDomain(domainModel: AddClientParams?): AddClientParamsEntity {
        // Going back, moreInfo is passed as it is and otherPhones as the plain List that map
        // returns, with each phone converted by mapFromDomain.
        return AddClientParamsEntity(
            fullName = domainModel?.fullName,
            mobile = mobileEntityMapper.mapFromDomain(domainModel?.mobile),
            email = domainModel?.email,
            projectId = domainModel?.projectId,
            channelId = domainModel?.channelId,
            brandId = domainModel?.brandId,
            vehicleModelId = domainModel?.vehicleModelId,
            vehicleTypeId = domainModel?.vehicleTypeId,
            budget = domainModel?.budget,
            moreInfo = domainModel?.moreInfo,
            clientId = domainModel?.clientId,
            otherPhones = domainModel?.otherPhones?.map { mobileEntityMapper.mapFromDomain(it) }
        )
    }
}
