/*
 * Builds a NotificationsRemoteImpl for Koin from the notifications service, notification mapper
 * and base response mapper in the scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.NotificationsRemoteImpl
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.mappers.notification.NotificationModelMapper
import com.garvino.engazcrm.remote.service.NotificationsService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class NotificationsRemoteFactory : (Scope, DefinitionParameters) -> NotificationsRemoteImpl {
    /**
     * The base response mapper is resolved by the same type as in the comments, device and SMS
     * factories; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = NotificationsRemoteImpl(
        scope.get<NotificationsService>(),
        scope.get<NotificationModelMapper>(),
        scope.get<BaseResponseModelMapper>()
    )
}
