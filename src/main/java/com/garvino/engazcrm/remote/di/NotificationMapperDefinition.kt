/*
 * Koin definition lambda that builds a NotificationModelMapper through its no-argument
 * constructor.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.notification.NotificationModelMapper
import org.koin.core.definition.Definition

val NotificationMapperDefinition: Definition<NotificationModelMapper> = {
    NotificationModelMapper()
}
