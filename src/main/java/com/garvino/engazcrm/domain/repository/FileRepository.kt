/*
 * Declares uploading a file and emitting a String result through an Observable.
 */
package com.garvino.engazcrm.domain.repository

import io.reactivex.rxjava3.core.Observable
import java.io.File

interface FileRepository {

    fun uploadFile(file: File): Observable<String>
}
