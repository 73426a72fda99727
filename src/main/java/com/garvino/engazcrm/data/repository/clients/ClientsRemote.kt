/*
 * Mirrors ClientsDataStore method for method, with the same parameter and result types, so each
 * store call has a remote call of the same shape. Most list queries combine SearchParamsEntity
 * with skip and take, and every call returns an RxJava Observable.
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

interface ClientsRemote {
    fun getQueueClients(
        skip: Int,
        take: Int
    ): Observable<ClientListEntity>

    /**
     * Here take comes before skip, while getMyClients and the manager queries put skip first. Both
     * are Int, so swapped positional arguments compile without any warning.
     */
    fun getStageClients(
        searchParams: SearchParamsEntity,
        take: Int,
        skip: Int
    ): Observable<ClientListEntity>

    fun filterClients(
        searchParams: SearchParamsEntity
    ): Observable<ClientListEntity>

    fun getMyClients(
        skip: Int, take: Int, searchParams: SearchParamsEntity
    ): Observable<ClientListEntity>

    fun getDelayClients(
        searchParams: SearchParamsEntity,
        skip: Int, take: Int,
    ): Observable<ClientListEntity>

    fun getClientInput(): Observable<List<ClientInputEntity>>

    fun addClient(addClientParams: AddClientParamsEntity): Observable<AddClientEntity>

    fun getClientInfo(clientId: Int): Observable<ClientInfoEntity>

    fun addAction(addActionParams: AddActionParamsEntity): Observable<BaseResponseEntity>

    /**
     * The action id is passed as a String here, while getClientInfo takes an Int client id.
     */
    fun doneAction(lastActionId: String): Observable<BaseResponseEntity>

    fun searchClients(search: String, skip: Int, take: Int): Observable<ClientListEntity>

    fun getFreshClientsForManager(searchParams: SearchParamsEntity, skip: Int, take: Int): Observable<ClientListEntity>

    fun getAllClientsForManager(searchParams: SearchParamsEntity, skip: Int, take: Int): Observable<ClientListEntity>

    /**
     * The array type is Int, so null entries are not allowed by the signature.
     */
    fun assignClients(clientIds: Array<Int>): Observable<BaseResponseEntity>

    fun getClientsSearchInputs(): Observable<List<ClientInputEntity>>

    fun getClientByPhoneNumber(phoneNumber: String): Observable<ClientEntity>

    /**
     * Reuses the AddClientParamsEntity input of addClient, but returns only a BaseResponseEntity
     * instead of an AddClientEntity.
     */
    fun editClient(editClientParams: AddClientParamsEntity): Observable<BaseResponseEntity>

}
