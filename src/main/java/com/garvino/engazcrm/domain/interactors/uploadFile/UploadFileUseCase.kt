/*
 * Uploads a file through FileRepository.uploadFile and emits the String that the repository's
 * observable produces. The file is wrapped in Params and checked for a null Params in
 * buildUseCaseObservable. The post-execution thread is handed to the base ObservableUseCase.
 */
package com.garvino.engazcrm.domain.interactors.uploadFile

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.FileRepository
import io.reactivex.rxjava3.core.Observable
import java.io.File

class UploadFileUseCase constructor(postExecutionThread: PostExecutionThread,
                                    private val fileRepository: FileRepository) :
        ObservableUseCase<String, UploadFileUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<String> {
        // A null Params throws IllegalArgumentException before the repository is touched.
        if (params == null) throw IllegalArgumentException("Params can't be null")

        // Nothing here checks that the file exists or can be read.
        return fileRepository.uploadFile(params.file)

    }

    data class Params(val file: File) {

        companion object {
            fun forClient(file: File): Params {
                return Params(file)
            }
        }
    }
}
