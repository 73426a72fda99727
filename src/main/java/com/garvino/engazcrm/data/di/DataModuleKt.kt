package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.BrokersDataRepoImpl
import com.garvino.engazcrm.data.CommunicationWayDataRepoImpl
import com.garvino.engazcrm.data.RegionsDataRepoImpl
import com.garvino.engazcrm.data.mappers.clients.AddClientParamsEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientInfoEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientListEntityMapper
import com.garvino.engazcrm.data.mappers.company.CompanyInfoEntityMapper
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.pref.UserManager
import com.garvino.engazcrm.data.store.brokers.BrokersDataStoreFactory
import com.garvino.engazcrm.data.store.brokers.BrokersRemoteDataStore
import com.garvino.engazcrm.data.store.regions.RegionsDataStoreFactory
import com.garvino.engazcrm.data.store.regions.RegionsRemoteDataStore
import com.google.gson.Gson
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every definition here is a factory, so each lookup builds a new instance and nothing is shared
 * between injection sites. Each get() resolves its argument by type, so every constructor
 * parameter needs a definition in a loaded module.
 */
val dataModule: Module = module {

    factory<CompanyInfoEntityMapper> {
        CompanyInfoEntityMapper()
    }

    factory<ClientListEntityMapper> {
        ClientListEntityMapper(
            get()
        )
    }

    factory<ClientInfoEntityMapper> {
        ClientInfoEntityMapper(
            get(),
            get(),
            get()
        )
    }

    factory<AddClientParamsEntityMapper> {
        AddClientParamsEntityMapper(
            get()
        )
    }

    // Registered under the concrete Impl type only, so a request for any other type will not
    // resolve to this definition.
    factory<CommunicationWayDataRepoImpl> {
        CommunicationWayDataRepoImpl(
            get(),
            get()
        )
    }

    factory<BrokersRemoteDataStore> {
        BrokersRemoteDataStore(
            get()
        )
    }

    factory<BrokersDataStoreFactory> {
        BrokersDataStoreFactory(
            get()
        )
    }

    factory<BrokersDataRepoImpl> {
        BrokersDataRepoImpl(
            get(),
            get()
        )
    }

    factory<RegionsRemoteDataStore> {
        RegionsRemoteDataStore(
            get()
        )
    }

    factory<RegionsDataStoreFactory> {
        RegionsDataStoreFactory(
            get()
        )
    }

    factory<RegionsDataRepoImpl> {
        RegionsDataRepoImpl(
            get(),
            get()
        )
    }

    factory<PreferencesHelper> {
        PreferencesHelper(
            get(),
            get()
        )
    }

    // Being a factory, any state held in fields is per instance, not app-wide.
    factory<UserManager> {
        UserManager(
            get()
        )
    }

    // A fresh default-configured Gson is created per injection.
    factory<Gson> {
        Gson()
    }

}
