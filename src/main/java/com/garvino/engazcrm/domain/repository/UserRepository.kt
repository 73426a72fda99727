/*
 * Declares user info reads, profile and password updates, assigning clients to a salesman, and
 * listing a manager's salesmen.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.user.UserInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.io.File

interface UserRepository {

    fun getUserInfo(): Observable<UserInfo>

    fun updateProfileData(name: String, mobile: String, profileImage: File?): Completable

    fun changePassword(password: String): Completable

    /**
     * asSalesMan is nullable while clearHistory is not, and salesmanId is a String.
     */
    fun assignLeadsToSalesman(clientIds: Array<Int>, clearHistory: Boolean, asSalesMan: Boolean?, salesmanId: String): Completable

    fun getSalesmenOfManager(): Observable<List<UserInfo>>
}
