/*
 * Constructs ClientsRemoteImpl for Koin from thirteen dependencies, each resolved by type from the
 * same scope: the client service, ten mappers, a Gson instance and PreferencesHelper. Every one
 * must be resolvable or building the client remote fails.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.remote.ClientsRemoteImpl
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.mappers.clients.AddClientModelMapper
import com.garvino.engazcrm.remote.mappers.clients.AddClientRequestModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientInfoModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientInfoModelMapperV2
import com.garvino.engazcrm.remote.mappers.clients.ClientInputModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientInputModelMapperV2
import com.garvino.engazcrm.remote.mappers.clients.ClientListModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientModelMapper
import com.garvino.engazcrm.remote.mappers.clients.MobileModelMapper
import com.garvino.engazcrm.remote.service.ClientService
import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implementing Function2 lets this object be passed to Koin as a definition body in place of a
 * lambda.
 */
internal object ClientsRemoteDefinition :
    Function2<Scope, DefinitionParameters, ClientsRemoteImpl> {
    /**
     * Arguments are positional and must follow ClientsRemoteImpl's constructor order. The plain
     * and V2 info and input mappers are separate types, so each of the pairs is looked up on its
     * own. The definition parameters p2 are not read.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ClientsRemoteImpl =
        ClientsRemoteImpl(
            p1.get<ClientService>(),
            p1.get<ClientListModelMapper>(),
            p1.get<ClientInfoModelMapper>(),
            p1.get<ClientInfoModelMapperV2>(),
            p1.get<ClientInputModelMapper>(),
            p1.get<ClientInputModelMapperV2>(),
            p1.get<BaseResponseModelMapper>(),
            p1.get<AddClientModelMapper>(),
            p1.get<ClientModelMapper>(),
            p1.get<MobileModelMapper>(),
            p1.get<AddClientRequestModelMapper>(),
            p1.get<Gson>(),
            p1.get<PreferencesHelper>()
        )
}
