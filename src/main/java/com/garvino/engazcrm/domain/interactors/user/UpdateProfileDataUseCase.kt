/*
 * Updates the name, mobile number and optional profile image through
 * UserRepository.updateProfileData and returns a Completable. Params bundles the three values.
 * buildUseCaseCompletable rejects a null Params and forwards the fields in the order name, mobile,
 * image.
 */
package com.garvino.engazcrm.domain.interactors.user

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.UserRepository
import io.reactivex.rxjava3.core.Completable
import java.io.File

class UpdateProfileDataUseCase constructor(postExecutionThread: PostExecutionThread,
                                           private val userRepository: UserRepository) :
        CompletableUseCase<UpdateProfileDataUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        if (params == null) throw IllegalArgumentException("Params can't be null")
        // profileImage may be null and is passed unchanged, so at this layer an update can be made
        // without a new image. Neither name nor mobile is validated here.
        return userRepository.updateProfileData(params.name, params.mobile, params.profileImage)
    }

    data class Params(val name: String,
                      val mobile: String,
                      val profileImage: File?) {

        companion object {
            fun forClient(name: String, mobile: String, profileImage: File?): Params {
                return Params(name, mobile, profileImage)
            }
        }
    }
}
