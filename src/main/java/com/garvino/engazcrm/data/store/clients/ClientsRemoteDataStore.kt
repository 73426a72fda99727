/*
 * Backs the clients data store contract with the remote source alone. Each method forwards its
 * arguments, in the order received, to the remote call of the same name and returns that
 * Observable untouched. No caching, retry or mapping happens here, so every result and error comes
 * from the remote side. The calls cover listing and paging clients, searching and filtering,
 * reading input definitions, adding and editing clients, logging and completing actions, looking a
 * client up by phone, and assigning clients.
 */
package com.garvino.engazcrm.data.store.clients

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.SearchParamsEntity
import com.garvino.engazcrm.data.models.clients.AddActionParamsEntity
import com.garvino.engazcrm.data.models.clients.AddClientEntity
import com.garvino.engazcrm.data.models.clients.AddClientParamsEntity
import com.garvino.engazcrm.data.models.clients.ClientEntity
import com.garvino.engazcrm.data.models.clients.ClientInfoEntity
import com.garvino.engazcrm.data.models.clients.ClientInputEntity
import com.garvino.engazcrm.data.models.clients.ClientListEntity
import com.garvino.engazcrm.data.repository.clients.ClientsDataStore
import com.garvino.engazcrm.data.repository.clients.ClientsRemote

import io.reactivex.rxjava3.core.Observable

class ClientsRemoteDataStore(private val clientsRemote: ClientsRemote) : ClientsDataStore {

    override fun getMyClients(
        skip: Int,
        take: Int,
        searchParams: SearchParamsEntity
    ): Observable<ClientListEntity> {
        return clientsRemote.getMyClients(skip, take, searchParams)
    }

    /**
     * Unlike the neighbouring list calls, this one takes take before skip. Callers must keep that
     * order, since both are Int and a swap still compiles.
     */
    override fun getStageClients(
        searchParams: SearchParamsEntity,
        take: Int,
        skip: Int
    ): Observable<ClientListEntity> {
        return clientsRemote.getStageClients(searchParams, take, skip)
    }

    override fun searchClients(search: String, skip: Int, take: Int): Observable<ClientListEntity> {
        return clientsRemote.searchClients(search, skip, take)
    }

    /**
     * Has no skip or take of its own, so only searchParams is forwarded.
     */
    override fun filterClients(searchParams: SearchParamsEntity): Observable<ClientListEntity> {
        return clientsRemote.filterClients(searchParams)
    }

    override fun getClientInfo(clientId: Int): Observable<ClientInfoEntity> {
        return clientsRemote.getClientInfo(clientId)
    }

    override fun getClientsSearchInputs(): Observable<List<ClientInputEntity>> {
        return clientsRemote.getClientsSearchInputs()
    }

    override fun getClientInput(): Observable<List<ClientInputEntity>> {
        return clientsRemote.getClientInput()
    }

    override fun addClient(addClientParams: AddClientParamsEntity): Observable<AddClientEntity> {
        return clientsRemote.addClient(addClientParams)
    }

    /**
     * Reuses the add-client params type for edits, but returns only a base response rather than
     * the added-client result.
     */
    override fun editClient(editClientParams: AddClientParamsEntity): Observable<BaseResponseEntity> {
        return clientsRemote.editClient(editClientParams)
    }

    override fun addAction(addActionParams: AddActionParamsEntity): Observable<BaseResponseEntity> {
        return clientsRemote.addAction(addActionParams)
    }

    /**
     * The action id is forwarded as a String, unlike the Int client ids used elsewhere.
     */
    override fun doneAction(lastActionId: String): Observable<BaseResponseEntity> {
        return clientsRemote.doneAction(lastActionId)
    }

    override fun getQueueClients(skip: Int, take: Int): Observable<ClientListEntity> {
        return clientsRemote.getQueueClients(skip, take)
    }

    override fun getClientByPhoneNumber(phoneNumber: String): Observable<ClientEntity> {
        return clientsRemote.getClientByPhoneNumber(phoneNumber)
    }

    /**
     * This method and the two after it share the searchParams, skip, take order, which differs
     * from getStageClients.
     */
    override fun getFreshClientsForManager(searchParams: SearchParamsEntity, skip: Int, take: Int): Observable<ClientListEntity> {
        return clientsRemote.getFreshClientsForManager(searchParams, skip, take)
    }

    override fun getAllClientsForManager(searchParams: SearchParamsEntity, skip: Int, take: Int): Observable<ClientListEntity> {
        return clientsRemote.getAllClientsForManager(searchParams, skip, take)
    }

    override fun getDelayClients(searchParams: SearchParamsEntity, skip: Int, take: Int): Observable<ClientListEntity> {
        return clientsRemote.getDelayClients(searchParams, skip, take)
    }

    /**
     * The whole id array goes in one call, and an empty array is forwarded as is.
     */
    override fun assignClients(clientIds: Array<Int>): Observable<BaseResponseEntity> {
        return clientsRemote.assignClients(clientIds)
    }
}
