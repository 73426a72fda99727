/*
 * Converts a data-layer UnitEntity into the domain Unit model by copying every flat field
 * unchanged and converting the nested gallery list through GalleryEntityMapper. The conversion
 * does no validation, defaulting or value conversion, so whatever types and nulls the entity
 * carries reach the domain object as they are. When a field is added to the entity and domain
 * model, it must also be added here, because the constructor call lists each field by name.
 */
package com.garvino.engazcrm.data.mappers.unit

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.unit.UnitEntity
import com.garvino.engazcrm.domain.models.unit.Unit

/**
 * The gallery mapper is injected so the nested gallery list reuses the same per-item conversion as
 * any other gallery.
 */
class UnitEntityMapper(
    private val galleryMapper: GalleryEntityMapper
) : EntityMapper<UnitEntity, Unit> {
    /**
     * The return type Unit is the imported domain model, which takes precedence over kotlin.Unit
     * in this file, so this method returns data and not nothing. A null entity yields a Unit whose
     * fields are all null.
     */
    override fun mapToDomain(entity: UnitEntity?): Unit {
        // Gallery is the only field that goes through another mapper: it is mapped element by
        // element, so a null list stays null, an empty list stays empty, and order is kept.
        return Unit(
            bathrooms = entity?.bathrooms,
            bedrooms = entity?.bedrooms,
            buildingNo = entity?.buildingNo,
            createdBy = entity?.createdBy,
            creationDate = entity?.creationDate,
            creatorName = entity?.creatorName,
            deletedAt = entity?.deletedAt,
            description = entity?.description,
            floor = entity?.floor,
            furnished = entity?.furnished,
            gallery = entity?.gallery?.map { galleryMapper.mapToDomain(it) },
            isDeleted = entity?.isDeleted,
            lat = entity?.lat,
            lng = entity?.lng,
            mainPhoto = entity?.mainPhoto,
            mainPhotoPath = entity?.mainPhotoPath,
            moreInfo = entity?.moreInfo,
            ownerId = entity?.ownerId,
            ownerMobile = entity?.ownerMobile,
            ownerName = entity?.ownerName,
            price = entity?.price,
            projectId = entity?.projectId,
            projectTitle = entity?.projectTitle,
            sellRent = entity?.sellRent,
            space = entity?.space,
            status = entity?.status,
            title = entity?.title,
            titleAr = entity?.titleAr,
            unitNo = entity?.unitNo,
            unitType = entity?.unitType,
            areaId = entity?.areaId,
            buildingType = entity?.buildingType,
            category = entity?.category,
            code = entity?.code,
            consumerDescriptionEn = entity?.consumerDescriptionEn,
            consumerTitleAr = entity?.consumerTitleAr,
            consumerTitleEn = entity?.consumerTitleEn,
            consumerVisible = entity?.consumerVisible,
            delivery = entity?.delivery,
            descriptionAr = entity?.descriptionAr,
            finishedType = entity?.finishedType,
            isConsumerVisible = entity?.isConsumerVisible,
            isHome = entity?.isHome,
            layoutPath = entity?.layoutPath,
            layoutPhoto = entity?.layoutPhoto,
            lift = entity?.lift,
            marketplaceId = entity?.marketplaceId,
            paymentMethod = entity?.paymentMethod,
            pdfFile = entity?.pdfFile,
            pdfPath = entity?.pdfPath,
            regionId = entity?.regionId,
            sellType = entity?.sellType,
            spacePua = entity?.spacePua,
            threeDFile = entity?.threeDFile,
            threedFilePath = entity?.threedFilePath,
            view = entity?.view,
            youtubeUrl = entity?.youtubeUrl,
            unitId = entity?.unitId
        )
    }
}
