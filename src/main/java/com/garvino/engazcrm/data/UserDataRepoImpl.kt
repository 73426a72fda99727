/*
 * Runs user account actions against the data store the factory returns. Each status response
 * becomes a Completable that completes only when status is true and otherwise fails with a bare
 * Exception. Profile updates may chain a file upload before the update call, and fetched user info
 * is mapped and cached through the preferences helper.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.user.UserInfoEntityMapper
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.store.user.UserDataStoreFactory
import com.garvino.engazcrm.domain.models.user.UserInfo
import com.garvino.engazcrm.domain.repository.FileRepository
import com.garvino.engazcrm.domain.repository.UserRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.io.File

class UserDataRepoImpl (
    private val userInfoEntityMapper: UserInfoEntityMapper,
    private val userDataStoreFactory: UserDataStoreFactory,
    private val preferencesHelper: PreferencesHelper,
    private val uploadFileDataRepoImpl: FileRepository
) : UserRepository{
    override fun changePassword(password: String): Completable {
        // A null status fails the same way as false, because only an exact true passes the check.
        return userDataStoreFactory.getDataStore().changePassword(password).flatMapCompletable {
            if (it.status== true) Completable.complete()
            else  Completable.error(Exception())
        }
    }

    override fun updateProfileData(name: String, mobile: String, profileImage: File?): Completable {
        // With no image, an empty string stands in for the upload result, so both branches flow
        // through the same flatMap. Every value the upload emits triggers one update call.
        return (if(profileImage!=null)
            uploadFileDataRepoImpl.uploadFile(profileImage)
        else Observable.just("")).flatMap {it.takeIf { string -> string.isNullOrEmpty().not() }.let {
            i -> userDataStoreFactory.getDataStore().updateProfileData(name,mobile,i)
        }
        }.flatMapCompletable {
        if (it.status== true) Completable.complete()
        else  Completable.error(Exception())
        }
    }

    override fun getSalesmenOfManager(): Observable<List<UserInfo>>{
        return userDataStoreFactory.getDataStore().getSalesmenOfManager()
            .map { it.map { item->
                userInfoEntityMapper.mapToDomain(item)
            } }
    }
    override fun assignLeadsToSalesman(numbers: Array<Int>, clearHistory: Boolean, asSalesMan: Boolean?, salesmanId: String): Completable {
        // The array is copied into a mutable list, and clearHistory is sent as a number, for
        // example true becomes 1 and false becomes 0.
        return userDataStoreFactory.getDataStore().assignLeadsToSalesman(numbers.toMutableList(),if (clearHistory) 1 else 0,asSalesMan,salesmanId).flatMapCompletable {
            if (it.status== true) Completable.complete()
            else  Completable.error(Exception())
        }
    }
    override fun getUserInfo():Observable<UserInfo>{
        // The mapped user is saved to preferences on every emission, before the subscriber
        // receives it.
        return userDataStoreFactory.getDataStore().getUserInfo().map {
            userInfoEntityMapper.mapToDomain(it).also { userInfo->
                preferencesHelper.saveUser(userInfo)
            }
        }
    }
}
