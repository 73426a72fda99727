/*
 * Declares fetching regions as a plain list through an Observable.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.regions.Region
import io.reactivex.rxjava3.core.Observable

interface RegionsRepository {

    fun getRegions(): Observable<List<Region>>
}
