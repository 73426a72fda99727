/*
 * Retrofit calls that read user info and the team list, assign clients, update the profile and
 * change the password. Every call returns an RxJava Observable.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.BaseResponseModel
import com.garvino.engazcrm.remote.models.JsonArrayResponseWrapper
import com.garvino.engazcrm.remote.models.clients.AssignLeadsToSalesmanRequestModel
import com.garvino.engazcrm.remote.models.user.UserInfoModelResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface UserService {

    @GET("user/loginuser")
    fun getUserInfo(): Observable<UserInfoModelResponse>

    @GET("user/myteam")
    fun getSalesmenOfManager(): Observable<JsonArrayResponseWrapper<UserInfoModelResponse>>

    /**
     * The whole request model becomes the body, serialized by the converter that the Retrofit
     * instance was built with.
     */
    @POST("client/assign")
    fun assignClientsToSalesman(@Body clientsId: AssignLeadsToSalesmanRequestModel)
            : Observable<BaseResponseModel>

    /**
     * Retrofit skips form fields whose value is null, so passing null for any argument leaves that
     * field out of the PATCH body.
     */
    @FormUrlEncoded
    @PATCH("user/profile/update")
    fun updateProfileData(
        @Field("full_name") name: String?,
        @Field("mobile") mobile: String?,
        @Field("profile_photo") profileImgPath: String?
    ): Observable<BaseResponseModel>

    /**
     * A null password sends the form with no password field at all.
     */
    @FormUrlEncoded
    @POST("user/change_password")
    fun changePassword(@Field("password") password: String?): Observable<BaseResponseModel>
}
