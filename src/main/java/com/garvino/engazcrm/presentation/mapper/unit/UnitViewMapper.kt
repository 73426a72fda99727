/*
 * Flattens a domain unit into a UnitView for display, copying its scalar fields by name and
 * converting its gallery list entry by entry through the injected GalleryViewMapper. In this file
 * Unit is the imported domain model, not kotlin.Unit, so PresentationMapper<Unit, UnitView> maps
 * that model.
 */
package com.garvino.engazcrm.presentation.mapper.unit

import com.garvino.engazcrm.domain.models.unit.Unit
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.unit.UnitView

/**
 * galleryMapper is the only collaborator. It is called once per gallery element, so a unit with
 * five gallery entries gives five GalleryView objects, while a null gallery stays null instead of
 * becoming an empty list.
 */
class UnitViewMapper(private val galleryMapper: GalleryViewMapper) :
    PresentationMapper<Unit, UnitView> {
    /**
     * Every field is read with a safe call, so a null unit gives a UnitView with all fields null.
     * No field is converted or checked on the way: price, space, coordinates and dates pass
     * through in the form the domain holds them.
     */
    override fun mapToPresentation(domain: Unit?): UnitView {
        // Named arguments tie each value to a field name rather than a position, so reordering
        // UnitView's constructor does not shift values. A new domain field still has to be added
        // here by hand, or it never reaches the view.
        return UnitView(
            bathrooms = domain?.bathrooms,
            bedrooms = domain?.bedrooms,
            buildingNo = domain?.buildingNo,
            createdBy = domain?.createdBy,
            creationDate = domain?.creationDate,
            creatorName = domain?.creatorName,
            deletedAt = domain?.deletedAt,
            description = domain?.description,
            floor = domain?.floor,
            furnished = domain?.furnished,
            gallery = domain?.gallery?.map { galleryMapper.mapToPresentation(it) },
            isDeleted = domain?.isDeleted,
            lat = domain?.lat,
            lng = domain?.lng,
            mainPhoto = domain?.mainPhoto,
            mainPhotoPath = domain?.mainPhotoPath,
            moreInfo = domain?.moreInfo,
            ownerId = domain?.ownerId,
            ownerMobile = domain?.ownerMobile,
            ownerName = domain?.ownerName,
            price = domain?.price,
            projectId = domain?.projectId,
            projectTitle = domain?.projectTitle,
            sellRent = domain?.sellRent,
            space = domain?.space,
            status = domain?.status,
            title = domain?.title,
            unitId = domain?.unitId,
            unitNo = domain?.unitNo,
            unitType = domain?.unitType,
            areaId = domain?.areaId,
            buildingType = domain?.buildingType,
            category = domain?.category,
            code = domain?.code,
            consumerDescriptionEn = domain?.consumerDescriptionEn,
            consumerTitleAr = domain?.consumerTitleAr,
            consumerTitleEn = domain?.consumerTitleEn,
            consumerVisible = domain?.consumerVisible,
            delivery = domain?.delivery,
            descriptionAr = domain?.descriptionAr,
            finishedType = domain?.finishedType,
            isConsumerVisible = domain?.isConsumerVisible,
            isHome = domain?.isHome,
            layoutPath = domain?.layoutPath,
            layoutPhoto = domain?.layoutPhoto,
            lift = domain?.lift,
            marketplaceId = domain?.marketplaceId,
            paymentMethod = domain?.paymentMethod,
            pdfFile = domain?.pdfFile,
            pdfPath = domain?.pdfPath,
            regionId = domain?.regionId,
            sellType = domain?.sellType,
            spacePua = domain?.spacePua,
            threeDFile = domain?.threeDFile,
            threedFilePath = domain?.threedFilePath,
            titleAr = domain?.titleAr,
            view = domain?.view,
            youtubeUrl = domain?.youtubeUrl
        )
    }
}
