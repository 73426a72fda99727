/*
 * Koin definition lambda that builds a BaseResponseModelMapper through its no-argument
 * constructor.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import org.koin.core.definition.Definition

val BaseResponseMapperDefinition: Definition<BaseResponseModelMapper> = {
    BaseResponseModelMapper()
}
