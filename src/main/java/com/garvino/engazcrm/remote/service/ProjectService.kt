/*
 * Declares a Retrofit endpoint that fetches one page of projects as an RxJava Observable, with
 * skip and take placed in the URL path.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.project.ProjectListModelResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface ProjectService {

    @GET("project/get/bulk/{skip}/{take}")
    fun getProjects(@Path("skip") skip: Int, @Path("take") take: Int)
            : Observable<ProjectListModelResponse>
}
