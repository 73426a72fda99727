/*
 * Declares the client operations. There are several list queries that take skip and take counts:
 * queue, stage, own, delayed, fresh and all for a manager, and free-text search. There is one
 * unpaged filter. Single-client calls fetch, create and edit a client, look one up by phone
 * number, log and complete actions, and assign clients. Every call returns an RxJava Observable.
 */
package com.garvino.engazcrm.data.repository.clients

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.SearchParamsEntity
import com.garvino.engazcrm.data.models.clients.AddActionParamsEntity
import com.garvino.engazcrm.data.models.clients.AddClientEntity
import com.garvino.engazcrm.data.models.clients.AddClientParamsEntity
import com.garvino.engazcrm.data.models.clients.ClientEntity
import com.garvino.engazcrm.data.models.clients.ClientInfoEntity
import com.garvino.engazcrm.data.models.clients.ClientInputEntity
import com.garvino.engazcrm.data.models.clients.ClientListEntity

import io.reactivex.rxjava3.core.Observable

interface ClientsDataStore {
    fun getQueueClients(
        skip: Int,
        take: Int
    ): Observable<ClientListEntity>

    /**
     * Parameter order is not the same across methods. Here take comes before skip, while
     * getMyClients puts skip and take before searchParams. Both counts are Int, so a swapped
     * positional call still compiles; named arguments prevent this.
     */
    fun getStageClients(
        searchParams: SearchParamsEntity,
        take: Int,
        skip: Int
    ): Observable<ClientListEntity>

    /**
     * Unlike the other list queries, this one takes no skip or take counts.
     */
    fun filterClients(
        searchParams: SearchParamsEntity
    ): Observable<ClientListEntity>

    fun getMyClients(
        skip: Int,
        take: Int,
        searchParams: SearchParamsEntity,
    ): Observable<ClientListEntity>

    fun getDelayClients(
        searchParams: SearchParamsEntity,
        skip: Int,
        take: Int,
    ): Observable<ClientListEntity>

    fun getClientInput(): Observable<List<ClientInputEntity>>

    fun addClient(addClientParams: AddClientParamsEntity): Observable<AddClientEntity>

    fun getClientInfo(clientId: Int): Observable<ClientInfoEntity>

    fun addAction(addActionParams: AddActionParamsEntity): Observable<BaseResponseEntity>

    fun doneAction(lastActionId: String): Observable<BaseResponseEntity>

    fun searchClients(search: String, skip: Int, take: Int): Observable<ClientListEntity>

    fun getFreshClientsForManager(searchParams: SearchParamsEntity, skip: Int, take: Int): Observable<ClientListEntity>

    fun getAllClientsForManager(searchParams: SearchParamsEntity, skip: Int, take: Int): Observable<ClientListEntity>

    /**
     * Elements are non-null Int ids.
     */
    fun assignClients(clientIds: Array<Int>): Observable<BaseResponseEntity>

    fun getClientsSearchInputs(): Observable<List<ClientInputEntity>>

    fun getClientByPhoneNumber(phoneNumber: String): Observable<ClientEntity>

    /**
     * addClient and editClient take the same AddClientParamsEntity, but they return different
     * results: addClient gives an AddClientEntity, while editClient gives only a
     * BaseResponseEntity.
     */
    fun editClient(editClientParams: AddClientParamsEntity): Observable<BaseResponseEntity>
}
