/*
 * Declares the Retrofit endpoints for client data: input definitions, paged and filtered client
 * lists, client details, adding and editing clients, lead assignment and follow-up actions. The
 * filtering list calls all take the same form fields plus a free map of dynamic search inputs, so
 * one filter state built by a caller fits any of them. In form-encoded calls Retrofit drops null
 * @Field values, so an unset filter is simply not sent. Paging travels as skip and take, in the
 * path for GET lists and as form fields for POST lists.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.BaseResponseModel
import com.garvino.engazcrm.remote.models.JsonArrayResponseWrapper
import com.garvino.engazcrm.remote.models.clients.AddClientResponseModel
import com.garvino.engazcrm.remote.models.clients.AssignLeadsRequestModel
import com.garvino.engazcrm.remote.models.clients.ClientInfoModelResponse
import com.garvino.engazcrm.remote.models.clients.ClientInfoModelResponseV2
import com.garvino.engazcrm.remote.models.clients.ClientInputModel
import com.garvino.engazcrm.remote.models.clients.ClientInputModelV2
import com.garvino.engazcrm.remote.models.clients.ClientItemResponseModel
import com.garvino.engazcrm.remote.models.clients.ClientListResponseModel
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ClientService {

    /**
     * Returns the older ClientInputModel list. The V2 calls below use different paths and parse
     * into ClientInputModelV2.
     */
    @GET("client/input/get/bulk/{skip}/{take}")
    fun clientInput(
        @Path("skip") skip: Int,
        @Path("take") take: Int
    ): Observable<JsonArrayResponseWrapper<ClientInputModel>>

    /**
     * Uses the same V2 model as clientSearchInputsV2 but reads from the show_in_form path, so the
     * two lists come from different server queries.
     */
    @GET("client/input/all/show_in_form/{skip}/{take}")
    fun clientInputV2(
        @Path("skip") skip: Int,
        @Path("take") take: Int
    ): Observable<JsonArrayResponseWrapper<ClientInputModelV2>>

    /**
     * Reads V2 input definitions from the can_filter path, in the JsonArrayResponseWrapper type
     * that adaptExceptionError checks for a false status.
     */
    @GET("client/input/all/can_filter/{skip}/{take}")
    fun clientSearchInputsV2(
        @Path("skip") skip: Int,
        @Path("take") take: Int
    ): Observable<JsonArrayResponseWrapper<ClientInputModelV2>>

    /**
     * Sends AssignLeadsRequestModel as the request body, encoded by the Retrofit converter, rather
     * than as form fields like most calls here.
     */
    @POST("queue/assign")
    fun assignClients(
        @Body clientsId: AssignLeadsRequestModel,
    ): Observable<BaseResponseModel>

    /**
     * Uses the same client/detail path as getClientDetailsV2. Only the model the reply is parsed
     * into differs, and that model decides which fields the caller can read.
     */
    @GET("client/detail/{client_id}")
    fun getClientDetails(
        @Path("client_id") clientId: Int,
    ): Observable<ClientInfoModelResponse>

    @GET("client/detail/{client_id}")
    fun getClientDetailsV2(
        @Path("client_id") clientId: Int,
    ): Observable<ClientInfoModelResponseV2>

    /**
     * Lists one stage's clients with the shared filter fields. Each entry of dynamicSearchInputs
     * becomes its own form field, so a key equal to a fixed field name such as search is sent
     * twice rather than replacing it.
     */
    @FormUrlEncoded
    @POST("client/myclients/{stageId}")
    fun getStageClients(
        @Path("stageId") stageId: Int,
        @Field("skip") skip: Int?,
        @Field("take") take: Int?,
        @Field("search") search: String?,
        @Field("project_id") projectId: Int?,
        @Field("channel_id") channelId: Int?,
        @Field("creator_id") creatorId: Int?,
        @Field("salesman_id") salesmanId: Int?,
        @Field("last_action") lastAction: Int?,
        @Field("creation_from") creationFrom: String?,
        @Field("creation_to") creationTo: String?,
        @Field("action_date_from") actionFrom: String?,
        @Field("action_date_to") actionTo: String?,
        @Field("stage_from") stageFrom: String?,
        @Field("stage_to") stageTo: String?,
        @Field("brand_id") brandId: Int?,
        @Field("model_id") vehicleModelId: Int?,
        @Field("type_id") vehicleTypeId: Int?,
        @FieldMap dynamicSearchInputs: Map<String, String>
    ): Observable<ClientListResponseModel>

    /**
     * All three fields are non-null, so search, skip and take are always sent, with no other
     * filters available.
     */
    @FormUrlEncoded
    @POST("client/search")
    fun searchClients(
        @Field("search") search: String,
        @Field("skip") skip: Int,
        @Field("take") take: Int
    ): Observable<ClientListResponseModel>

    /**
     * Takes the same filter fields as getMyClients but posts to clients/delay, the only path here
     * under the plural clients prefix.
     */
    @FormUrlEncoded
    @POST("clients/delay")
    fun getDelayClients(
        @Field("skip") skip: Int?,
        @Field("take") take: Int?,
        @Field("search") search: String?,
        @Field("project_id") projectId: Int?,
        @Field("channel_id") channelId: Int?,
        @Field("creator_id") creatorId: Int?,
        @Field("salesman_id") salesmanId: Int?,
        @Field("last_action") lastAction: Int?,
        @Field("creation_from") creationFrom: String?,
        @Field("creation_to") creationTo: String?,
        @Field("action_date_from") actionFrom: String?,
        @Field("action_date_to") actionTo: String?,
        @Field("stage_from") stageFrom: String?,
        @Field("stage_to") stageTo: String?,
        @Field("brand_id") brandId: Int?,
        @Field("model_id") vehicleModelId: Int?,
        @Field("type_id") vehicleTypeId: Int?,
        @FieldMap dynamicSearchInputs: Map<String, String>
    ): Observable<ClientListResponseModel>

    /**
     * Unlike the filtered lists, the queue is paged through path segments, and no filters can be
     * passed.
     */
    @GET("client/queue/{skip}/{take}")
    fun getQueueClients(
        @Path("skip") skip: Int,
        @Path("take") take: Int
    ): Observable<ClientListResponseModel>

    /**
     * Takes the shared filter fields and posts them to client/newclients. Null values are left out
     * of the form, as in the other list calls.
     */
    @FormUrlEncoded
    @POST("client/newclients")
    fun getFreshClientsForManager(
        @Field("skip") skip: Int?,
        @Field("take") take: Int?,
        @Field("search") search: String?,
        @Field("project_id") projectId: Int?,
        @Field("channel_id") channelId: Int?,
        @Field("creator_id") creatorId: Int?,
        @Field("salesman_id") salesmanId: Int?,
        @Field("last_action") lastAction: Int?,
        @Field("creation_from") creationFrom: String?,
        @Field("creation_to") creationTo: String?,
        @Field("action_date_from") actionFrom: String?,
        @Field("action_date_to") actionTo: String?,
        @Field("stage_from") stageFrom: String?,
        @Field("stage_to") stageTo: String?,
        @Field("brand_id") brandId: Int?,
        @Field("model_id") vehicleModelId: Int?,
        @Field("type_id") vehicleTypeId: Int?,
        @FieldMap dynamicSearchInputs: Map<String, String>
    ): Observable<ClientListResponseModel>

    /**
     * Puts the phone number into a path segment. Retrofit percent-encodes characters a segment
     * cannot hold, such as a slash, so the number stays one segment.
     */
    @GET("client/phone/{phoneNumber}")
    fun getClientByPhoneNumber(
        @Path("phoneNumber") phoneNumber: String
    ): Observable<ClientItemResponseModel>

    /**
     * Takes the same filter set as the other list calls, posted to client/all.
     */
    @FormUrlEncoded
    @POST("client/all")
    fun getAllClientsForManager(
        @Field("skip") skip: Int?,
        @Field("take") take: Int?,
        @Field("search") search: String?,
        @Field("project_id") projectId: Int?,
        @Field("channel_id") channelId: Int?,
        @Field("creator_id") creatorId: Int?,
        @Field("salesman_id") salesmanId: Int?,
        @Field("last_action") lastAction: Int?,
        @Field("creation_from") creationFrom: String?,
        @Field("creation_to") creationTo: String?,
        @Field("action_date_from") actionFrom: String?,
        @Field("action_date_to") actionTo: String?,
        @Field("stage_from") stageFrom: String?,
        @Field("stage_to") stageTo: String?,
        @Field("brand_id") brandId: Int?,
        @Field("model_id") vehicleModelId: Int?,
        @Field("type_id") vehicleTypeId: Int?,
        @FieldMap dynamicSearchInputs: Map<String, String>
    ): Observable<ClientListResponseModel>

    /**
     * Sends the fixed fields, then every entry of moreInfo and otherPhonesMap as separate form
     * fields, then one other_phone[] field per list element. For example, otherPhones [a, b] gives
     * other_phone[]=a&other_phone[]=b.
     */
    @FormUrlEncoded
    @POST("client/edit/{client_id}")
    fun editClient(
        @Path("client_id") clientId: Int,
        @Field("full_name") fullName: String?,
        @Field("mobile") mobile: String?,
        @Field("email") email: String?,
        @Field("project_id") projectId: Int?,
        @Field("channel_id") channelId: Int?,
        @Field("brand_id") brandId: Int?,
        @Field("model_id") vehicleModelId: Int?,
        @Field("type_id") vehicleTypeId: Int?,
        @Field("budget") budget: String?,
        @FieldMap moreInfo: Map<String, String>,
        @FieldMap otherPhonesMap: Map<String, String>, @Field("other_phone[]") otherPhones: ArrayList<String>
    ): Observable<BaseResponseModel>

    /**
     * Uses the same endpoint as editClient, but everything, including phones and extra info, must
     * already be flattened into params, because nothing else is added.
     */
    @FormUrlEncoded
    @POST("client/edit/{client_id}")
    fun editClientV2(
        @Path("client_id") clientId: Int,
        @FieldMap params: Map<String, String>,
    ): Observable<BaseResponseModel>

    /**
     * Sends more_info as a single string, while editClient spreads its moreInfo map into separate
     * fields. Phones are handled the same way as in editClient.
     */
    @FormUrlEncoded
    @POST("client/add")
    fun addClient(
        @Field("full_name") fullName: String?,
        @Field("mobile") mobile: String?,
        @Field("email") email: String?,
        @Field("project_id") projectId: Int?,
        @Field("channel_id") channelId: Int?,
        @Field("brand_id") brandId: Int?,
        @Field("model_id") vehicleModelId: Int?,
        @Field("type_id") vehicleTypeId: Int?,
        @Field("budget") budget: String?,
        @Field("more_info") moreInfo: String?,
        @FieldMap otherPhonesMap: Map<String, String>, @Field("other_phone[]") otherPhones: ArrayList<String>
    ): Observable<AddClientResponseModel>

    /**
     * Like editClientV2, this sends only what params holds, so the caller must put every field in
     * the map.
     */
    @FormUrlEncoded
    @POST("client/add")
    fun addClientV2(
        @FieldMap params: Map<String, String>,
    ): Observable<AddClientResponseModel>

    /**
     * Records a follow-up action. clientId, stageId, actionDate and comment are always sent, and
     * the other fields only when non-null. Arrays become one repeated field per element, so
     * unitIds [3, 7] gives unit_ids=3&unit_ids=7, and null elements are skipped.
     */
    @FormUrlEncoded
    @POST("client/action/following")
    fun addAction(
        @Field("client_id") clientId: Int,
        @Field("stage_id") stageId: Int,
        @Field("action_date") actionDate: String,
        @Field("via") via: String?,
        @Field("unit_id") unitId: Int?,
        @Field("unit_ids") unitIds: Array<out Int?>?,
        @Field("client_fullname") clientFullname: String?,
        @Field("client_number") clientNumber: String?,
        @Field("client_email") clientEmail: String?,
        @Field("unit_type") unitType: String?,
        @Field("unit_cost") unitCost: String?,
        @Field("attachment") attachment: Array<String>?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("no_answers") isNoAnswer: Int?,
        @Field("cancel_reason_id") cancelReasonId: Int?,
        @Field("comment") comment: String,
        @Field("duration") callDuration: String?,
    ): Observable<BaseResponseModel>

    /**
     * Marks the action named by the path id as done, using a PATCH with no body. This id is a
     * String, whereas the other ids in this service are Int.
     */
    @PATCH("client/action/done/{last_action_id}")
    fun doneAction(@Path("last_action_id") lastActionId: String): Observable<BaseResponseModel>

    /**
     * Takes the same filter set as getStageClients but posts to client/myclients with no stage
     * segment.
     */
    @FormUrlEncoded
    @POST("client/myclients")
    fun getMyClients(
        @Field("skip") skip: Int?,
        @Field("take") take: Int?,
        @Field("search") search: String?,
        @Field("project_id") projectId: Int?,
        @Field("channel_id") channelId: Int?,
        @Field("creator_id") creatorId: Int?,
        @Field("salesman_id") salesmanId: Int?,
        @Field("last_action") lastAction: Int?,
        @Field("creation_from") creationFrom: String?,
        @Field("creation_to") creationTo: String?,
        @Field("action_date_from") actionFrom: String?,
        @Field("action_date_to") actionTo: String?,
        @Field("stage_from") stageFrom: String?,
        @Field("stage_to") stageTo: String?,
        @Field("brand_id") brandId: Int?,
        @Field("model_id") vehicleModelId: Int?,
        @Field("type_id") vehicleTypeId: Int?,
        @FieldMap dynamicSearchInputs: Map<String, String>
    ): Observable<ClientListResponseModel>

    /**
     * Uses the same client/myclients path pattern as getStageClients but with a nullable stageId.
     * Retrofit rejects a null path value when it builds the request, so callers must supply one.
     */
    @FormUrlEncoded
    @POST("client/myclients/{stage_id}")
    fun filterClients(
        @Path("stage_id") stageId: Int?,
        @Field("skip") skip: Int?,
        @Field("take") take: Int?,
        @Field("search") search: String?,
        @Field("project_id") projectId: Int?,
        @Field("channel_id") channelId: Int?,
        @Field("creator_id") creatorId: Int?,
        @Field("salesman_id") salesmanId: Int?,
        @Field("last_action") lastAction: Int?,
        @Field("creation_from") creationFrom: String?,
        @Field("creation_to") creationTo: String?,
        @Field("action_date_from") actionFrom: String?,
        @Field("action_date_to") actionTo: String?,
        @Field("stage_from") stageFrom: String?,
        @Field("stage_to") stageTo: String?,
        @Field("brand_id") brandId: Int?,
        @Field("model_id") vehicleModelId: Int?,
        @Field("type_id") vehicleTypeId: Int?,
        @FieldMap dynamicSearchInputs: Map<String, String>
    ): Observable<ClientListResponseModel>


}
