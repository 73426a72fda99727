/*
 * Implements the client repository by passing each request to a data store obtained from the
 * factory, mapping domain inputs to entities before the call and entity results back to domain
 * models after it. Queries return Observables of mapped client lists, records or input
 * definitions. Write operations turn the store's status response into a Completable or Observable
 * that fails with a message-less Exception when the status reports failure. The class holds no
 * state besides its injected collaborators, and it asks the factory for a store anew on every
 * call.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.SearchParamsEntityMapper
import com.garvino.engazcrm.data.mappers.clients.AddActionParamsEntityMapper
import com.garvino.engazcrm.data.mappers.clients.AddClientEntityMapper
import com.garvino.engazcrm.data.mappers.clients.AddClientParamsEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientInfoEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientInputEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientListEntityMapper
import com.garvino.engazcrm.data.store.clients.ClientsDataStoreFactory
import com.garvino.engazcrm.domain.models.SearchParams
import com.garvino.engazcrm.domain.models.clients.AddActionParams
import com.garvino.engazcrm.domain.models.clients.AddClient
import com.garvino.engazcrm.domain.models.clients.AddClientParams
import com.garvino.engazcrm.domain.models.clients.Client
import com.garvino.engazcrm.domain.models.clients.ClientInfo
import com.garvino.engazcrm.domain.models.clients.ClientInput
import com.garvino.engazcrm.domain.models.clients.ClientList
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Each mapper converts one model in one direction: search and action parameters go to entities,
 * and store responses come back to domain models.
 */
class ClientsDataRepoImpl(
    private val clientsDataStoreFactory : ClientsDataStoreFactory,
    private val clientListEntityMapper: ClientListEntityMapper,
    private val searchParamsEntityMapper: SearchParamsEntityMapper,
    private val clientInfoEntityMapper: ClientInfoEntityMapper,
    private val clientInputEntityMapper: ClientInputEntityMapper,
    private val addClientParamsEntityMapper: AddClientParamsEntityMapper,
    private val addActionParamsEntityMapper: AddActionParamsEntityMapper,
    private val addClientEntityMapper: AddClientEntityMapper,
    private val clientEntityMapper: ClientEntityMapper
    ): ClientsRepository {

    /**
     * Completes only when the response status is exactly true, so both a null status and false
     * produce an error.
     */
    override fun assignClients(clientIds: Array<Int>): Completable {
        return clientsDataStoreFactory.getDataStore().assignClients(clientIds)
            .flatMapCompletable {
                // The null check comes before the non-null assertion, so a missing status goes to
                // the error branch instead of throwing a NullPointerException.
                if (it.status != null && it.status!!){
                    Completable.complete()
                }else {
                    Completable.error(Exception())
                }
            }
    }

    /**
     * Converts the search parameters to an entity, passes skip and take through unchanged as
     * paging values, and maps the returned page to a domain ClientList.
     */
    override fun getDelayClients(
        searchParams: SearchParams,
        skip: Int,
        take: Int
    ): Observable<ClientList> {
        return clientsDataStoreFactory.getDataStore()
            .getDelayClients(searchParamsEntityMapper.mapToEntity(searchParams), skip, take)
            .map { clientListEntityMapper.mapToDomain(it) }
    }

    override fun getAllClientsForManager(
        searchParams: SearchParams,
        skip: Int,
        take: Int
    ): Observable<ClientList> {
        return clientsDataStoreFactory.getDataStore()
            .getAllClientsForManager(searchParamsEntityMapper.mapToEntity(searchParams), skip, take)
            .map { clientListEntityMapper.mapToDomain(it) }
    }

    override fun getFreshClientsForManager(
        searchParams: SearchParams,
        skip: Int,
        take: Int
    ): Observable<ClientList> {
        return clientsDataStoreFactory.getDataStore()
            .getFreshClientsForManager(
                searchParamsEntityMapper.mapToEntity(searchParams),
                skip,
                take
            )
            .map { clientListEntityMapper.mapToDomain(it) }
    }

    /**
     * Emits one mapped Client per response from the store, and any error from the store reaches
     * the subscriber unchanged.
     */
    override fun getClientByPhoneNumber(phoneNumber: String): Observable<Client> {
        return clientsDataStoreFactory.getDataStore()
            .getClientByPhoneNumber(phoneNumber)
            .map { clientEntityMapper.mapToDomain(it) }

    }

    /**
     * Paged only by skip and take, with no search parameters, unlike the other list queries.
     */
    override fun getQueueClient(skip: Int, take: Int): Observable<ClientList> {
        return clientsDataStoreFactory.getDataStore().getQueueClients(skip, take)
            .map {
            clientListEntityMapper.mapToDomain(it)
        }
    }

    /**
     * Only an explicit false status fails here, so a null status completes successfully, which
     * differs from assignClients.
     */
    override fun doneAction(lastActionId: String): Completable {
        return clientsDataStoreFactory.getDataStore().doneAction(lastActionId)
            .flatMapCompletable{
                if (it.status == false) {
                    Completable.error(Exception())
                }else {
                    Completable.complete()
                }
            }
    }

    /**
     * Maps the parameters to an entity first, then uses the same status rule as doneAction: false
     * gives an error, and true or null completes.
     */
    override fun addAction(addActionParams: AddActionParams): Completable {
        return clientsDataStoreFactory.getDataStore()
            .addAction(addActionParamsEntityMapper.mapFromDomain(addActionParams))
            .flatMapCompletable{
                if (it.status == false) {
                    Completable.error(Exception())
                }else {
                    Completable.complete()
                }
            }
    }

    /**
     * Needs both a non-null response and a status of exactly true to complete, so a null status
     * gives an error here.
     */
    override fun editClient(editClientParams: AddClientParams): Completable {
        return clientsDataStoreFactory.getDataStore()
            .editClient(addClientParamsEntityMapper.mapFromDomain(editClientParams))
            .flatMapCompletable{
                if (it != null && it.status == true) {
                    Completable.complete()
                }else {
                    Completable.error(Exception())
                }
            }
    }


    /**
     * Unlike the other write calls this keeps the response: when the status is true, the whole
     * response entity is mapped to AddClient and emitted, and otherwise the stream errors.
     */
    override fun addClient(addClientParams: AddClientParams): Observable<AddClient> {
        return clientsDataStoreFactory.getDataStore()
            .addClient(addClientParamsEntityMapper.mapFromDomain(addClientParams))
            .flatMap{
                if (it.status == true) {
                    Observable.just(addClientEntityMapper.mapToDomain(it))
                }else {
                    Observable.error(Exception())
                }
            }
    }

    /**
     * Sorts the inputs by their order string read as an integer before mapping them. Entries whose
     * order is null or not numeric get a null key, and sortedBy places null keys first. For
     * example, orders "10", null, "2" come out as null, "2", "10", while text ordering would put
     * "10" before "2". The sort is stable, so entries with equal keys keep the order the server
     * sent.
     */
    override fun getClientInput(): Observable<List<ClientInput>> {
        return clientsDataStoreFactory.getDataStore().getClientInput()
            .map {
                it.sortedBy { it.order?.toIntOrNull() }.map {
                    clientInputEntityMapper.mapToDomain(it)
                }
            }
    }

    /**
     * Uses the same numeric ordering and mapping as getClientInput, applied to the search form
     * inputs.
     */
    override fun getClientsSearchInputs(): Observable<List<ClientInput>> {
        return clientsDataStoreFactory.getDataStore().getClientsSearchInputs()
            .map {
                it.sortedBy { it.order?.toIntOrNull() }.map {
                    clientInputEntityMapper.mapToDomain(it)
                }
            }
    }

    /**
     * Maps the store's detail entity for this client id to a domain ClientInfo.
     */
    override fun getClientInfo(clientId: Int): Observable<ClientInfo> {
        return clientsDataStoreFactory.getDataStore().getClientInfo(clientId)
            .map { clientInfoEntityMapper.mapToDomain(it) }
    }

    /**
     * Sends only the search parameters, with no skip or take, so the store decides how much of the
     * result to return.
     */
    override fun filterClients(searchParams: SearchParams): Observable<ClientList> {
        return clientsDataStoreFactory.getDataStore()
            .filterClients(searchParamsEntityMapper.mapToEntity(searchParams))
            .map {
                clientListEntityMapper.mapToDomain(it)
            }
    }

    /**
     * Passes the raw search text through without mapping, together with the paging values.
     */
    override fun searchClients(search: String, skip: Int, take: Int): Observable<ClientList> {
        return clientsDataStoreFactory.getDataStore().searchClients(search, skip, take)
            .map {
                clientListEntityMapper.mapToDomain(it)
            }
    }

    override fun getStageClients(
        skip: Int,
        take: Int,
        searchParams: SearchParams
    ): Observable<ClientList> {
        return clientsDataStoreFactory.getDataStore()
            .getStageClients(searchParamsEntityMapper.mapToEntity(searchParams), take, skip)
            .map { clientListEntityMapper.mapToDomain(it) }
    }

    /**
     * Takes skip and take before the search parameters, which is a different argument order from
     * getDelayClients.
     */
    override fun getMyClient(skip: Int, take: Int, searchParams: SearchParams): Observable<ClientList> {
        return clientsDataStoreFactory.getDataStore()
            .getMyClients(skip, take, searchParamsEntityMapper.mapToEntity(searchParams))
            .map { clientListEntityMapper.mapToDomain(it) }
    }
}
