/*
 * Declares the client operations the domain layer relies on, all as RxJava types. Reads emit
 * ClientInfo, Client, lists of ClientInput or ClientList through an Observable, while writes that
 * need no result return a Completable that only signals success or error. Paged queries take skip
 * and take, usually alongside SearchParams.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.SearchParams
import com.garvino.engazcrm.domain.models.clients.AddActionParams
import com.garvino.engazcrm.domain.models.clients.AddClient
import com.garvino.engazcrm.domain.models.clients.AddClientParams
import com.garvino.engazcrm.domain.models.clients.Client
import com.garvino.engazcrm.domain.models.clients.ClientInfo
import com.garvino.engazcrm.domain.models.clients.ClientInput
import com.garvino.engazcrm.domain.models.clients.ClientList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface ClientsRepository {

    fun getClientInfo(clientId: Int): Observable<ClientInfo>

    fun getClientInput(): Observable<List<ClientInput>>

    fun getClientsSearchInputs(): Observable<List<ClientInput>>

    fun filterClients(searchParams: SearchParams): Observable<ClientList>

    /**
     * Unlike editClient, adding emits an AddClient result instead of only completing, though both
     * take AddClientParams.
     */
    fun addClient(addClientParams: AddClientParams): Observable<AddClient>

    fun assignClients(clientIds: Array<Int>): Completable

    fun addAction(addActionParams: AddActionParams): Completable

    fun searchClients(search: String, skip: Int, take: Int): Observable<ClientList>

    /**
     * The action id is a String here, while client ids elsewhere in this interface are Int.
     */
    fun doneAction(lastActionId: String): Completable

    /**
     * Parameter order is not uniform: here skip and take come before searchParams, but
     * getDelayClients and the manager queries put searchParams first.
     */
    fun getMyClient(skip: Int, take: Int, searchParams: SearchParams): Observable<ClientList>

    fun getQueueClient(skip: Int, take: Int): Observable<ClientList>

    fun getDelayClients(searchParams: SearchParams, skip: Int, take: Int): Observable<ClientList>

    fun getFreshClientsForManager(searchParams: SearchParams, skip: Int, take: Int): Observable<ClientList>

    fun getClientByPhoneNumber(phoneNumber: String): Observable<Client>

    fun editClient(editClientParams: AddClientParams): Completable

    fun getStageClients(skip: Int, take: Int, searchParams: SearchParams): Observable<ClientList>

    fun getAllClientsForManager(searchParams: SearchParams, skip: Int, take: Int): Observable<ClientList>
}
