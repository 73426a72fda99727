/*
 * Wraps UserService calls for user accounts: changing the password, updating the profile, reading
 * user info, listing a manager's salesmen and assigning leads to a salesman. Each call maps the
 * service model into an entity with UserInfoModelMapper or BaseResponseModelMapper. It then
 * applies adaptExceptionError, so each method returns an Observable of data-layer objects.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.user.UserInfoEntity
import com.garvino.engazcrm.data.repository.user.UserRemote
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.mappers.user.UserInfoModelMapper
import com.garvino.engazcrm.remote.models.clients.AssignLeadsToSalesmanRequestModel
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.UserService
import io.reactivex.rxjava3.core.Observable

class UserRemoteImpl(private val userService: UserService,
                     private val userInfoModelMapper: UserInfoModelMapper,
                     private val modelMapper: BaseResponseModelMapper) : UserRemote {
    override fun changePassword(password: String): Observable<BaseResponseEntity> {

        return userService.changePassword(password)
                .map { modelMapper.mapFromModel(it) }
                .adaptExceptionError()
    }

    override fun updateProfileData(name: String, mobile: String, profileImgPath: String?): Observable<BaseResponseEntity> {

        // profileImgPath may be null and is handed to the service unchanged.
        return userService.updateProfileData(name, mobile, profileImgPath)
                .map { modelMapper.mapFromModel(it) }
                .adaptExceptionError()
    }

    override fun getSalesmenOfManager(): Observable<List<UserInfoEntity>> {

        return userService.getSalesmenOfManager()
                .map { list -> list.list?.map(userInfoModelMapper::mapFromModel) ?: listOf() }
                .adaptExceptionError()
    }

    override fun assignLeadsToSalesman(numbers: List<Int>, clearHistory: Int, asSalesMan: Boolean?, salesmanId: String): Observable<BaseResponseEntity> {


        // The request model takes its arguments in a different order from this method: numbers,
        // salesmanId, asSalesMan, then clearHistory. Keep this order in mind when changing either
        // signature.
        return userService.assignClientsToSalesman(
                AssignLeadsToSalesmanRequestModel(
                        numbers, salesmanId, asSalesMan, clearHistory))
                .map(modelMapper::mapFromModel)
                .adaptExceptionError()

    }


    override fun getUserInfo(): Observable<UserInfoEntity> {
        return userService.getUserInfo()
                .map(userInfoModelMapper::mapFromModel)
                .adaptExceptionError()

    }


}
