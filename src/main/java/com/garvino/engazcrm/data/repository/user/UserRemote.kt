/*
 * Remote contract for user operations, carrying the same methods as UserDataStore in a different
 * order so a data store can forward each call.
 */
package com.garvino.engazcrm.data.repository.user

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.user.UserInfoEntity

import io.reactivex.rxjava3.core.Observable

interface UserRemote {
    /**
     * numbers are the lead ids given to the salesman named by salesmanId.
     */
    fun assignLeadsToSalesman(
        numbers: List<Int>,
        clearHistory: Int,
        asSalesMan: Boolean?,
        salesmanId: String
    ): Observable<BaseResponseEntity>

    fun getSalesmenOfManager(): Observable<List<UserInfoEntity>>

    fun getUserInfo(): Observable<UserInfoEntity>
    fun updateProfileData(name: String, mobile: String, profileImgPath: String?): Observable<BaseResponseEntity>
    fun changePassword(password: String): Observable<BaseResponseEntity>
}
