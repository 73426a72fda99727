/*
 * Implements the remote side of client operations. Each public method pulls request fields out of
 * its entity parameters and calls one ClientService endpoint. It then maps the returned model to a
 * domain entity with one of the injected mappers and sends the stream through adaptExceptionError.
 * Add, edit, input-list and detail calls branch on preferencesHelper.isCompanyVersion1(): on
 * version 1 they send named fields, and otherwise they call V2 endpoints with a string map built
 * by formatMoreInfo. List and filter queries also pass their dynamic search inputs through
 * formatMoreInfo, so the renamed keys reach the service. The class keeps no state between calls
 * beyond its constructor collaborators.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.SearchParamsEntity
import com.garvino.engazcrm.data.models.clients.AddActionParamsEntity
import com.garvino.engazcrm.data.models.clients.AddClientEntity
import com.garvino.engazcrm.data.models.clients.AddClientParamsEntity
import com.garvino.engazcrm.data.models.clients.ClientEntity
import com.garvino.engazcrm.data.models.clients.ClientInfoEntity
import com.garvino.engazcrm.data.models.clients.ClientInputEntity
import com.garvino.engazcrm.data.models.clients.ClientListEntity
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.repository.clients.ClientsRemote
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.mappers.clients.AddClientModelMapper
import com.garvino.engazcrm.remote.mappers.clients.AddClientRequestModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientInfoModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientInfoModelMapperV2
import com.garvino.engazcrm.remote.mappers.clients.ClientInputModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientInputModelMapperV2
import com.garvino.engazcrm.remote.mappers.clients.ClientListModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientModelMapper
import com.garvino.engazcrm.remote.mappers.clients.MobileModelMapper
import com.garvino.engazcrm.remote.models.clients.AssignLeadsRequestModel
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.ClientService
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable

/**
 * Holds version 1 and V2 mappers side by side because the version check is made on every call.
 * gson is used only by parseMapToJson for the version 1 add request.
 */
class ClientsRemoteImpl(
        private val clientService: ClientService,
        private val clientsListModelMapper: ClientListModelMapper,
        private val clientInfoModelMapper: ClientInfoModelMapper,
        private val clientInfoModelMapperV2: ClientInfoModelMapperV2,
        private val clientInputModelMapper: ClientInputModelMapper,
        private val clientInputModelMapperV2: ClientInputModelMapperV2,
        private val baseResponseModelMapper: BaseResponseModelMapper,
        private val addClientModelMapper: AddClientModelMapper,
        private val clientModelMapper: ClientModelMapper,
        private val mobileModelMapper: MobileModelMapper,
        private val addClientRequestModelMapper: AddClientRequestModelMapper,
        private val gson: Gson,
        private val preferencesHelper: PreferencesHelper
) : ClientsRemote {

    /**
     * The array is copied into a List because AssignLeadsRequestModel is built from a list. The
     * response is reduced to a BaseResponseEntity.
     */
    override fun assignClients(clientIds: Array<Int>): Observable<BaseResponseEntity> {
        return clientService.assignClients(AssignLeadsRequestModel(clientIds.toList())).map(baseResponseModelMapper::mapFromModel).adaptExceptionError()
    }

    /**
     * skip and take page the result, and the remaining filter fields are passed straight from
     * searchParams. Because map runs before adaptExceptionError, an exception thrown inside the
     * list mapper also passes through the error adapter.
     */
    override fun getDelayClients(searchParams: SearchParamsEntity, skip: Int, take: Int): Observable<ClientListEntity> {
        return clientService.getDelayClients(
                skip, take, searchParams.search, searchParams.projectId, searchParams.channelId, searchParams.creatorId,
                searchParams.salesmanId, searchParams.lastAction, searchParams.creationFrom, searchParams.creationTo, searchParams.actionFrom, searchParams.actionTo, searchParams.stageFrom, searchParams.stageTo, searchParams.brandId, searchParams.vehicleModelId, searchParams.vehicleTypeId, formatMoreInfo(searchParams.dynamicSearchInputs)
        ).map(clientsListModelMapper::mapFromModel).adaptExceptionError()
    }

    /**
     * Same filter argument list and mapping chain as getDelayClients; only the service endpoint
     * differs.
     */
    override fun getAllClientsForManager(searchParams: SearchParamsEntity, skip: Int, take: Int): Observable<ClientListEntity> {
        return clientService.getAllClientsForManager(skip, take, searchParams.search, searchParams.projectId, searchParams.channelId, searchParams.creatorId, searchParams.salesmanId,
                searchParams.lastAction, searchParams.creationFrom, searchParams.creationTo, searchParams.actionFrom, searchParams.actionTo, searchParams.stageFrom, searchParams.stageTo, searchParams.brandId, searchParams.vehicleModelId, searchParams.vehicleTypeId, formatMoreInfo(searchParams.dynamicSearchInputs)).map(clientsListModelMapper::mapFromModel).adaptExceptionError()
    }

    /**
     * Same filter argument list and mapping chain as getAllClientsForManager, against the
     * fresh-clients endpoint.
     */
    override fun getFreshClientsForManager(searchParams: SearchParamsEntity, skip: Int, take: Int): Observable<ClientListEntity> {
        return clientService.getFreshClientsForManager(skip, take, searchParams.search, searchParams.projectId, searchParams.channelId, searchParams.creatorId, searchParams.salesmanId,
                searchParams.lastAction, searchParams.creationFrom, searchParams.creationTo, searchParams.actionFrom, searchParams.actionTo, searchParams.stageFrom, searchParams.stageTo, searchParams.brandId, searchParams.vehicleModelId, searchParams.vehicleTypeId, formatMoreInfo(searchParams.dynamicSearchInputs)).map(clientsListModelMapper::mapFromModel).adaptExceptionError()
    }


    /**
     * Only the client field of the response is mapped, and any other fields in the response are
     * dropped.
     */
    override fun getClientByPhoneNumber(phoneNumber: String): Observable<ClientEntity> {
        return clientService.getClientByPhoneNumber(phoneNumber).map { clientModelMapper.mapFromModel(it.client) }.adaptExceptionError()
    }

    /**
     * Paged by skip and take alone; no search filters are sent.
     */
    override fun getQueueClients(skip: Int, take: Int): Observable<ClientListEntity> {
        return clientService.getQueueClients(skip, take).map(clientsListModelMapper::mapFromModel).adaptExceptionError()
    }

    /**
     * lastActionId is passed to the service unchanged.
     */
    override fun doneAction(lastActionId: String): Observable<BaseResponseEntity> {
        return clientService.doneAction(lastActionId).map(baseResponseModelMapper::mapFromModel).adaptExceptionError()
    }

    /**
     * Here adaptExceptionError comes before map, so an exception thrown by baseResponseModelMapper
     * is not passed through the error adapter.
     */
    override fun addAction(addActionParams: AddActionParamsEntity): Observable<BaseResponseEntity> {
        return clientService.addAction(addActionParams.clientId,
                addActionParams.stageId,
                addActionParams.actionDate,
                addActionParams.via,
                addActionParams.unitId,
                addActionParams.unitIds,
                addActionParams.clientFullname,
                addActionParams.clientNumber,
                addActionParams.clientEmail,
                addActionParams.unitType,
                addActionParams.unitCost,
                addActionParams.attachment,
                addActionParams.startDate,
                addActionParams.endDate,
                addActionParams.isNoAnswer,
                addActionParams.cancelReasonId,
                addActionParams.comment,
                addActionParams.callDuration
        ).adaptExceptionError().map(baseResponseModelMapper::mapFromModel)
    }

    /**
     * When the company is not version 1, this returns editClientV2 straight away and none of the
     * code below runs.
     */
    override fun editClient(editClientParams: AddClientParamsEntity): Observable<BaseResponseEntity> {
        if (!preferencesHelper.isCompanyVersion1()) {
            return editClientV2(editClientParams)
        }
        // Other phones are keyed from 1 in list order, so phones [a, b] become otherphone1=a and
        // otherphone2=b. An entry with a null phone is sent as an empty string rather than
        // skipped.
        val otherPhones = HashMap<String, String>()
        editClientParams.otherPhones?.forEachIndexed { index, item ->
            otherPhones["otherphone${index + 1}"] = item.phone ?: ""
        }
        // clientId must be non-null; the !! throws synchronously before any Observable exists. The
        // other phones go out twice, as the numbered map and as a plain list, and a null moreInfo
        // is sent as an empty map.
        return clientService.editClient(
                clientId = editClientParams.clientId!!,
                fullName = editClientParams.fullName,
                mobile = editClientParams.mobile?.phone,
                email = editClientParams.email,
                projectId = editClientParams.projectId,
                channelId = editClientParams.channelId,
                brandId = editClientParams.brandId,
                vehicleModelId = editClientParams.vehicleModelId,
                vehicleTypeId = editClientParams.vehicleTypeId,
                budget = editClientParams.budget,
                moreInfo = editClientParams.moreInfo ?: mapOf(),
                otherPhonesMap = otherPhones,
                otherPhones = ArrayList(editClientParams.otherPhones?.map { it.phone
                        ?: "" }
                        ?: listOf())
        ).adaptExceptionError().map(baseResponseModelMapper::mapFromModel)
    }

    /**
     * The V2 edit request is the formatted moreInfo map plus client_id, so fields of
     * editClientParams outside moreInfo are not sent.
     */
    private fun editClientV2(editClientParams: AddClientParamsEntity): Observable<BaseResponseEntity> {
        val data = formatMoreInfo(editClientParams.moreInfo)
        // Written after formatMoreInfo, so it replaces any client_id that came in through
        // moreInfo; clientId 42 becomes "42".
        data["client_id"] = editClientParams.clientId?.toString() ?: ""
        return clientService.editClientV2(editClientParams.clientId!!, data)
                .adaptExceptionError().map(baseResponseModelMapper::mapFromModel)
    }

    /**
     * A null map stays null; otherwise Gson turns the map into compact JSON object text, for
     * example {"a":"b"}.
     */
    private fun parseMapToJson(map: Map<String, String>?): String? {
        return if (map == null) null else gson.toJsonTree(map).toString()
    }

    /**
     * Mirrors editClient without a clientId. Here moreInfo goes as a JSON string built by
     * parseMapToJson, not as a map, and the response is mapped by addClientModelMapper.
     */
    override fun addClient(addClientParams: AddClientParamsEntity): Observable<AddClientEntity> {
        if (!preferencesHelper.isCompanyVersion1()) {
            return addClientV2(addClientParams)
        }
        // Same 1-based otherphoneN numbering as editClient, with an empty string for a null phone.
        val otherPhones = HashMap<String, String>()
        addClientParams.otherPhones?.forEachIndexed { index, item ->
            otherPhones["otherphone${index + 1}"] = item.phone ?: ""
        }
        return clientService.addClient(
                fullName = addClientParams.fullName,
                mobile = addClientParams.mobile?.phone,
                email = addClientParams.email,
                projectId = addClientParams.projectId,
                channelId = addClientParams.channelId,
                brandId = addClientParams.brandId,
                vehicleModelId = addClientParams.vehicleModelId,
                vehicleTypeId = addClientParams.vehicleTypeId,
                budget = addClientParams.budget,
                otherPhonesMap = otherPhones,
                otherPhones = ArrayList(addClientParams.otherPhones?.map { it.phone
                        ?: "" }
                        ?: listOf()),
                moreInfo = parseMapToJson(addClientParams.moreInfo))
                .adaptExceptionError().map(addClientModelMapper::mapFromModel)
    }

    /**
     * Only the formatted moreInfo map is sent, so fullName, mobile and the other fields of
     * addClientParams are not sent on their own.
     */
    private fun addClientV2(addClientParams: AddClientParamsEntity): Observable<AddClientEntity> {
        val requestParams = formatMoreInfo(addClientParams.moreInfo)
        return clientService.addClientV2(requestParams)
                .adaptExceptionError().map(addClientModelMapper::mapFromModel)
    }

    // Copies the inputs and renames the title/name keys to the id keys the API expects.
    private fun formatMoreInfo(moreInfo: Map<String, String>?): HashMap<String, String> {
        // A fresh map is built, so the caller's map is never changed. A null moreInfo gives an
        // empty map.
        val hashMap = HashMap<String, String>()
        moreInfo?.let {
            hashMap.putAll(it)
            // The key check and the let guard act together: a key that is present but holds null
            // is left in place. If both project_title and project_id are present, the title's
            // value overwrites project_id, so {project_title: "7"} becomes {project_id: "7"}.
            if (hashMap.containsKey("project_title")) {
                hashMap["project_title"]?.let { projectTitle ->
                    hashMap.remove("project_title")
                    hashMap["project_id"] = projectTitle
                }
            }
            // Same rename, from channel_title to channel_id.
            if (hashMap.containsKey("channel_title")) {
                hashMap["channel_title"]?.let { channelTitle ->
                    hashMap.remove("channel_title")
                    hashMap["channel_id"] = channelTitle
                }
            }
            // Same rename, from salesman_name to salesman_id.
            if (hashMap.containsKey("salesman_name")) {
                hashMap["salesman_name"]?.let { salesmanName ->
                    hashMap.remove("salesman_name")
                    hashMap["salesman_id"] = salesmanName
                }
            }
            // Same rename, from region to region_id.
            if (hashMap.containsKey("region")) {
                hashMap["region"]?.let { region ->
                    hashMap.remove("region")
                    hashMap["region_id"] = region
                }
            }
        }
        // Returned as a mutable HashMap so callers such as editClientV2 can add keys afterwards.
        return hashMap
    }

    /**
     * Calls with the literal paging pair (0, -1). A response whose list is null becomes an empty
     * list, not an error.
     */
    override fun getClientInput(): Observable<List<ClientInputEntity>> {
        if (!preferencesHelper.isCompanyVersion1()) {
            return getClientInputsV2()
        }
        return clientService.clientInput(0, -1).map { it.list?.map(clientInputModelMapper::mapFromModel)
                ?: listOf() }.adaptExceptionError()
    }

    /**
     * Same shape as the version 1 branch, but uses the V2 endpoint and clientInputModelMapperV2.
     */
    private fun getClientInputsV2(): Observable<List<ClientInputEntity>> {
        return clientService.clientInputV2(0, -1).map { it.list?.map(clientInputModelMapperV2::mapFromModel)
                ?: listOf() }.adaptExceptionError()
    }

    /**
     * Makes no version check: it always uses the V2 search-inputs endpoint and the V2 mapper.
     */
    override fun getClientsSearchInputs(): Observable<List<ClientInputEntity>> {
        return clientService.clientSearchInputsV2(0, -1).map { it.list?.map(clientInputModelMapperV2::mapFromModel)
                ?: listOf() }.adaptExceptionError()
    }

    /**
     * If the response itself is null, the safe call hands a null clientInfo to the mapper, so the
     * mapper decides what a missing body becomes.
     */
    override fun getClientInfo(clientId: Int): Observable<ClientInfoEntity> {
        if (!preferencesHelper.isCompanyVersion1()) {
            return getClientInfoV2(clientId)
        }
        return clientService.getClientDetails(clientId).adaptExceptionError().map { clientInfoModelMapper.mapFromModel(it?.clientInfo) }
    }

    /**
     * The V2 twin of getClientInfo, with the same null handling and adaptExceptionError placed
     * before map.
     */
    private fun getClientInfoV2(clientId: Int): Observable<ClientInfoEntity> {
        return clientService.getClientDetailsV2(clientId).adaptExceptionError().map { clientInfoModelMapperV2.mapFromModel(it?.clientInfo) }
    }

    /**
     * Unlike the other list calls, skip, take and a nullable stageId all come from searchParams
     * rather than from separate arguments.
     */
    override fun filterClients(searchParams: SearchParamsEntity): Observable<ClientListEntity> {
        return clientService.filterClients(searchParams.stageId, searchParams.skip, searchParams.take, searchParams.search, searchParams.projectId, searchParams.channelId, searchParams.creatorId, searchParams.salesmanId,
                searchParams.lastAction, searchParams.creationFrom, searchParams.creationTo, searchParams.actionFrom, searchParams.actionTo, searchParams.stageFrom, searchParams.stageTo, searchParams.brandId, searchParams.vehicleModelId, searchParams.vehicleTypeId, formatMoreInfo(searchParams.dynamicSearchInputs)).map(clientsListModelMapper::mapFromModel).adaptExceptionError()
    }

    /**
     * Free-text search only; no other filters are sent.
     */
    override fun searchClients(search: String, skip: Int, take: Int): Observable<ClientListEntity> {
        return clientService.searchClients(search, skip, take).map(clientsListModelMapper::mapFromModel).adaptExceptionError()
    }

    /**
     * stageId must be set, or the !! throws before the request is built. Named arguments keep take
     * and skip matched even though this method's parameter order is take then skip.
     */
    override fun getStageClients(searchParams: SearchParamsEntity, take: Int, skip: Int): Observable<ClientListEntity> {
        return clientService.getStageClients(searchParams.stageId!!, take = take, skip = skip, search = searchParams.search, projectId = searchParams.projectId, channelId = searchParams.channelId, creatorId = searchParams.creatorId, salesmanId = searchParams.salesmanId,
                lastAction = searchParams.lastAction, creationFrom = searchParams.creationFrom, creationTo = searchParams.creationTo, actionFrom = searchParams.actionFrom, actionTo = searchParams.actionTo,
                stageFrom = searchParams.stageFrom, stageTo = searchParams.stageTo, brandId = searchParams.brandId, vehicleModelId = searchParams.vehicleModelId, vehicleTypeId = searchParams.vehicleTypeId, dynamicSearchInputs = formatMoreInfo(searchParams.dynamicSearchInputs)).map(clientsListModelMapper::mapFromModel).adaptExceptionError()
    }

    /**
     * The dynamic inputs are formatted first and then passed under the name dynamicSearchInputs.
     * Otherwise the filter set and the mapping chain match getStageClients.
     */
    override fun getMyClients(skip: Int, take: Int, searchParams: SearchParamsEntity): Observable<ClientListEntity> {
        val multimap = formatMoreInfo(searchParams.dynamicSearchInputs)
        return clientService.getMyClients(
                take = take, skip = skip,
                search = searchParams.search, projectId = searchParams.projectId, channelId = searchParams.channelId, creatorId = searchParams.creatorId, salesmanId = searchParams.salesmanId,
                lastAction = searchParams.lastAction, creationFrom = searchParams.creationFrom, creationTo = searchParams.creationTo, actionFrom = searchParams.actionFrom, actionTo = searchParams.actionTo,
                stageFrom = searchParams.stageFrom, stageTo = searchParams.stageTo, brandId = searchParams.brandId, vehicleModelId = searchParams.vehicleModelId, vehicleTypeId = searchParams.vehicleTypeId, dynamicSearchInputs = multimap).map(clientsListModelMapper::mapFromModel).adaptExceptionError()
    }
}
