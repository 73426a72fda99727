/*
 * Performs user account calls by delegating each one to a UserRemote with unchanged arguments and
 * returning the remote's Observable, so no mapping or caching happens here.
 */
package com.garvino.engazcrm.data.store.user

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.user.UserInfoEntity
import com.garvino.engazcrm.data.repository.user.UserDataStore
import com.garvino.engazcrm.data.repository.user.UserRemote

import io.reactivex.rxjava3.core.Observable

/**
 * [UserDataStore] implementation backed by a [UserRemote].
 */
class UserRemoteDataStore(private val userRemote: UserRemote) : UserDataStore {

    override fun changePassword(password: String): Observable<BaseResponseEntity> {
        return userRemote.changePassword(password)
    }

    /**
     * A null profileImgPath is forwarded as is, and its handling depends on the remote.
     */
    override fun updateProfileData(name: String, mobile: String, profileImgPath: String?): Observable<BaseResponseEntity> {
        return userRemote.updateProfileData(name, mobile, profileImgPath)
    }

    override fun getSalesmenOfManager(): Observable<List<UserInfoEntity>> {
        return userRemote.getSalesmenOfManager()
    }

    /**
     * The arguments reach the remote in the same order, including the nullable asSalesMan, without
     * checks.
     */
    override fun assignLeadsToSalesman(
        numbers: List<Int>,
        clearHistory: Int,
        asSalesMan: Boolean?,
        salesmanId: String
    ): Observable<BaseResponseEntity> {
        return userRemote.assignLeadsToSalesman(numbers, clearHistory, asSalesMan, salesmanId)
    }

    override fun getUserInfo(): Observable<UserInfoEntity> {
        return userRemote.getUserInfo()
    }
}
