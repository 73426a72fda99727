/*
 * Converts a remote UnitModel into a UnitEntity by copying each field in constructor order, and
 * translates the gallery list item by item through the injected GalleryModelMapper. The mapper
 * holds no state beyond that collaborator, so one instance can serve repeated calls.
 */
package com.garvino.engazcrm.remote.mappers.unit

import com.garvino.engazcrm.data.models.unit.UnitEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.unit.UnitModel

/**
 * The caller supplies the GalleryModelMapper, so one must be built before this mapper.
 */
class UnitModelMapper constructor(private val galleryModelMapper: GalleryModelMapper) :
    ModelMapper<UnitModel, UnitEntity> {
    /**
     * A null model produces an entity whose properties are all null, including gallery, and no
     * missing field makes this method throw.
     */
    override fun mapFromModel(model: UnitModel?): UnitEntity {
        // Arguments are positional, so their order must match the UnitEntity constructor; swapping
        // two fields of the same type would still compile but put data in the wrong property.
        return UnitEntity(
            model?.bathrooms,
            model?.bedrooms,
            model?.buildingNo,
            model?.createdBy,
            model?.creationDate,
            model?.creatorName,
            model?.deletedAt,
            model?.description,
            model?.floor,
            model?.furnished,
            model?.gallery?.map { galleryModelMapper.mapFromModel(it) },
            model?.isDeleted ,
            model?.lat,
            model?.lng,
            model?.mainPhoto,
            model?.mainPhotoPath,
            model?.moreInfo,
            model?.ownerId,
            model?.ownerMobile,
            model?.ownerName,
            model?.price,
            model?.projectId,
            model?.projectTitle,
            model?.sellRent,
            model?.space,
            model?.status,
            model?.title,
            model?.unitId,
            model?.unitNo,
            model?.unitType,
            model?.areaId,
            model?.buildingType,
            model?.category,
            model?.code,
            model?.consumerDescriptionEn,
            model?.consumerTitleAr,
            model?.consumerTitleEn,
            model?.consumerVisible ,
            model?.delivery,
            model?.descriptionAr,
            model?.finishedType,
            model?.isConsumerVisible,
            model?.isHome,
            model?.layoutPath,
            model?.layoutPhoto,
            model?.lift,
            model?.marketplaceId,
            model?.paymentMethod,
            model?.pdfFile,
            model?.pdfPath,
            model?.regionId,
            model?.sellType,
            model?.spacePua,
            model?.threeDFile,
            model?.threedFilePath,
            model?.titleAr,
            model?.view,
            model?.youtubeUrl
        )
    }


}
