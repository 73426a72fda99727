/*
 * Holds one unit record parsed from JSON with Gson, each property filled from the key named in its
 * SerializedName annotation. Almost every value is kept as a nullable String, even counts, prices,
 * coordinates and flags, so callers must parse or compare text themselves. The two exceptions are
 * gallery, a list of GalleryModel entries, and more_info, a map from string keys to string values.
 * The class implements Model and has no logic of its own, so it only carries data between parsing
 * and the code that reads it.
 */
package com.garvino.engazcrm.remote.models.unit

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so on the JVM Kotlin also emits a no-argument
 * constructor, and Gson can build the object through it; any key absent from the JSON then stays
 * null rather than failing. Gson's String reading also accepts JSON numbers and booleans, so
 * "bedrooms": 3 arrives as "3" and a true flag as "true". Values inside more_info must be text or
 * bare numbers, because a nested object there cannot become a String and parsing fails. Key
 * matching is exact and case-sensitive, so layoutPath is filled only from "layout_Path". As a data
 * class, equals compares every field, including the gallery list and the more_info map.
 */
data class UnitModel(
    @SerializedName("bathrooms")
    val bathrooms: String? = null,
    @SerializedName("bedrooms")
    val bedrooms: String? = null,
    @SerializedName("building_no")
    val buildingNo: String? = null,
    @SerializedName("created_by")
    val createdBy: String? = null,
    @SerializedName("creation_date")
    val creationDate: String? = null,
    @SerializedName("creator_name")
    val creatorName: String? = null,
    @SerializedName("deleted_at")
    val deletedAt: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("floor")
    val floor: String? = null,
    @SerializedName("furnished")
    val furnished: String? = null,
    @SerializedName("gallery")
    val gallery: List<GalleryModel>? = null,
    @SerializedName("is_deleted")
    val isDeleted: String? = null,
    @SerializedName("lat")
    val lat: String? = null,
    @SerializedName("lng")
    val lng: String? = null,
    @SerializedName("main_photo")
    val mainPhoto: String? = null,
    @SerializedName("main_photo_path")
    val mainPhotoPath: String? = null,
    @SerializedName("more_info")
    val moreInfo: Map<String,String>? = null,
    @SerializedName("owner_id")
    val ownerId: String? = null,
    @SerializedName("owner_mobile")
    val ownerMobile: String? = null,
    @SerializedName("owner_name")
    val ownerName: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("project_id")
    val projectId: String? = null,
    @SerializedName("project_title")
    val projectTitle: String? = null,
    @SerializedName("sell_rent")
    val sellRent: String? = null,
    @SerializedName("space")
    val space: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("unit_id")
    val unitId: String? = null,
    @SerializedName("unit_no")
    val unitNo: String? = null,
    @SerializedName("unit_type")
    val unitType: String? = null,

    @SerializedName("area_id")
    val areaId: String? = null,
    @SerializedName("building_type")
    val buildingType: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("consumer_description_ar")
    val consumerDescriptionAr: String? = null,
    @SerializedName("consumer_description_en")
    val consumerDescriptionEn: String? = null,
    @SerializedName("consumer_title_ar")
    val consumerTitleAr: String? = null,
    @SerializedName("consumer_title_en")
    val consumerTitleEn: String? = null,
    @SerializedName("consumer_visible")
    val consumerVisible: String? = null,
    @SerializedName("delivery")
    val delivery: String? = null,
    @SerializedName("description_ar")
    val descriptionAr: String? = null,
    @SerializedName("finished_type")
    val finishedType: String? = null,
    @SerializedName("is_consumer_visible")
    val isConsumerVisible: String? = null,
    @SerializedName("is_home")
    val isHome: String? = null,
    @SerializedName("layout_Path")
    val layoutPath: String? = null,
    @SerializedName("layout_photo")
    val layoutPhoto: String? = null,
    @SerializedName("lift")
    val lift: String? = null,
    @SerializedName("marketplace_id")
    val marketplaceId: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null,
    @SerializedName("pdf_file")
    val pdfFile: String? = null,
    @SerializedName("pdf_path")
    val pdfPath: String? = null,
    @SerializedName("region_id")
    val regionId: String? = null,
    @SerializedName("sell_type")
    val sellType: String? = null,
    @SerializedName("space_pua")
    val spacePua: String? = null,
    @SerializedName("three_d_file")
    val threeDFile: String? = null,
    @SerializedName("threedfile_path")
    val threedFilePath: String? = null,
    @SerializedName("title_ar")
    val titleAr: String? = null,
    @SerializedName("view")
    val view: String? = null,
    @SerializedName("youtube_url")
    val youtubeUrl: String? = null
) : Model
