/*
 * Registers the data layer's objects with Koin so that other code can ask for a mapper, data
 * store, data store factory, repository, preferences helper or Gson by type. Every entry is a
 * `factory`, so each lookup builds a new object and resolves its constructor arguments through
 * `get()` at that moment. Because lookups happen on demand, entries can point at types declared
 * further down or in other modules. Most features follow the same three-part pattern: a remote
 * data store bound to its data-store interface, a data store factory under its own class, and a
 * repository implementation bound to the domain repository interface.
 */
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
import com.garvino.engazcrm.data.repository.brand.BrandDataStore
import com.garvino.engazcrm.data.repository.brokers.BrokersDataStore
import com.garvino.engazcrm.data.repository.channel.ChannelDataStore
import com.garvino.engazcrm.data.repository.checkedinlocation.CheckedInLocationDataStore
import com.garvino.engazcrm.data.repository.clients.ClientsDataStore
import com.garvino.engazcrm.data.repository.comments.CommentsDataStore
import com.garvino.engazcrm.data.repository.communicationway.CommunicationWayDataStore
import com.garvino.engazcrm.data.repository.company.CompanyDataStore
import com.garvino.engazcrm.data.repository.dashboard.DashboardDataStore
import com.garvino.engazcrm.data.repository.device.DeviceDataStore
import com.garvino.engazcrm.data.repository.file.FileDataStore
import com.garvino.engazcrm.data.repository.login.LoginDataStore
import com.garvino.engazcrm.data.repository.notification.NotificationsDataStore
import com.garvino.engazcrm.data.repository.project.ProjectDataStore
import com.garvino.engazcrm.data.repository.reason.ReasonDataStore
import com.garvino.engazcrm.data.repository.regions.RegionsDataStore
import com.garvino.engazcrm.data.repository.sms.SmsDataStore
import com.garvino.engazcrm.data.repository.stage.StageDataStore
import com.garvino.engazcrm.data.repository.unit.UnitsDataStore
import com.garvino.engazcrm.data.repository.user.UserDataStore
import com.garvino.engazcrm.data.repository.vehicleModel.VehicleModelDataStore
import com.garvino.engazcrm.data.repository.vehicleType.VehicleTypeDataStore
import com.garvino.engazcrm.data.store.brokers.BrokersDataStoreFactory
import com.garvino.engazcrm.data.store.brokers.BrokersRemoteDataStore
import com.garvino.engazcrm.data.store.regions.RegionsDataStoreFactory
import com.garvino.engazcrm.data.store.regions.RegionsRemoteDataStore
import com.garvino.engazcrm.domain.repository.BrandRepository
import com.garvino.engazcrm.domain.repository.BrokersRepository
import com.garvino.engazcrm.domain.repository.ChannelRepository
import com.garvino.engazcrm.domain.repository.CheckedInLocationRepository
import com.garvino.engazcrm.domain.repository.ClientsRepository
import com.garvino.engazcrm.domain.repository.CommentsRepository
import com.garvino.engazcrm.domain.repository.CommunicationWayRepository
import com.garvino.engazcrm.domain.repository.CompanyRepository
import com.garvino.engazcrm.domain.repository.DashboardRepository
import com.garvino.engazcrm.domain.repository.DeviceRepository
import com.garvino.engazcrm.domain.repository.FileRepository
import com.garvino.engazcrm.domain.repository.LoginRepository
import com.garvino.engazcrm.domain.repository.NotificationsRepository
import com.garvino.engazcrm.domain.repository.ProjectRepository
import com.garvino.engazcrm.domain.repository.ReasonRepository
import com.garvino.engazcrm.domain.repository.RegionsRepository
import com.garvino.engazcrm.domain.repository.SmsRepository
import com.garvino.engazcrm.domain.repository.StageRepository
import com.garvino.engazcrm.domain.repository.UnitsRepository
import com.garvino.engazcrm.domain.repository.UserRepository
import com.garvino.engazcrm.domain.repository.VehicleModelRepository
import com.garvino.engazcrm.domain.repository.VehicleTypeRepository
import com.google.gson.Gson
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Nothing here is a `single`, so no instance is shared between two holders. A helper or mapper
 * that keeps state in fields keeps it only for the object that received it.
 */
val dataModule: Module = module {

    // Needs no dependencies, so resolving it can never fail for a missing definition.
    factory<CompanyInfoEntityMapper> {
        CompanyInfoEntityMapper()
    }

    // A bare `get()` takes its type from the constructor parameter it fills. Koin looks up a
    // definition for that type only when a `ClientListEntityMapper` is requested, and throws then
    // if none is registered.
    factory<ClientListEntityMapper> {
        ClientListEntityMapper(
            get()
        )
    }

    // Each of the three `get()` calls is typed by its own constructor parameter. If that
    // constructor gains, loses or reorders a parameter, these calls still match by type, but their
    // count must change with it.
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

    // The type argument is the key under which Koin registers the object. Callers must ask for
    // `CommunicationWayRepository`; a request for `CommunicationWayDataRepoImpl` itself finds
    // nothing. This is the only registration of that repository in the module.
    factory<CommunicationWayRepository> {
        CommunicationWayDataRepoImpl(
            get(),
            get()
        )
    }

    // The brokers feature follows the three-part pattern with explicit lambdas. The data store is
    // registered under its interface, the factory under its own class, and the repository under
    // its domain interface.
    factory<BrokersDataStore> {
        BrokersRemoteDataStore(
            get()
        )
    }

    // There is no type argument, so it is keyed by `BrokersDataStoreFactory`. Its `get()` is
    // filled by whatever type that constructor asks for.
    factory<BrokersDataStoreFactory> {
        BrokersDataStoreFactory(
            get()
        )
    }

    // Both arguments are resolved again on every request. A repository obtained here never shares
    // its collaborators with one obtained elsewhere.
    factory<BrokersRepository> {
        BrokersDataRepoImpl(
            get(),
            get()
        )
    }

    // The regions feature uses the same pattern as brokers. The data store is keyed by the
    // `RegionsDataStore` interface, so anything asking for that interface receives the remote
    // implementation.
    factory<RegionsDataStore> {
        RegionsRemoteDataStore(
            get()
        )
    }

    // Keyed by its own class, like the other data store factories.
    factory<RegionsDataStoreFactory> {
        RegionsDataStoreFactory(
            get()
        )
    }

    // Bound to the domain interface `RegionsRepository`; the implementation class itself cannot be
    // requested.
    factory<RegionsRepository> {
        RegionsDataRepoImpl(
            get(),
            get()
        )
    }

    // Being a factory, every holder of `PreferencesHelper` gets a separate helper, built from its
    // two dependencies at that moment.
    factory<PreferencesHelper> {
        PreferencesHelper(
            get(),
            get()
        )
    }

    // `UserManager` receives a new `PreferencesHelper`-typed or other dependency through `get()`
    // each time it is created. It shares no instance with other holders unless the dependency's
    // own definition is a `single` elsewhere.
    factory<UserManager> {
        UserManager(
            get()
        )
    }

    // Each request gets a new `Gson()` with default settings. Any custom type adapter or naming
    // policy would have to be configured here for every injected `Gson` to see it.
    factory<Gson> {
        Gson()
    }

    // Mappers and data store factories are asked for by their own class; data stores and
    // repositories by the interface their users ask for.
    factory(definition = AddActionParamsEntityMapperDefinition)
    // With no type argument, the registered key is the result type `T` of the definition value's
    // `Definition<T>` type.
    factory(definition = AddClientEntityMapperDefinition)
    factory(definition = BrandEntityMapperDefinition)
    factory(definition = BrandListEntityMapperDefinition)
    factory(definition = BrokerEntityMapperDefinition)
    factory(definition = ChannelEntityMapperDefinition)
    factory(definition = ChannelListEntityMapperDefinition)
    factory(definition = CheckedInLocationEntityMapperDefinition)
    // A definition value may be named in lowercase or uppercase; only its result type affects how
    // it is looked up.
    factory(definition = clientEntityMapperDefinition)
    factory(definition = ClientInputEntityMapperDefinition)
    factory(definition = CommentEntityMapperDefinition)
    factory(definition = CommentListEntityMapperDefinition)
    factory(definition = CommunicationWayEntityMapperDefinition)
    factory(definition = CompanyEntityMapperDefinition)
    factory(definition = DashboardCounterEntityMapperDefinition)
    factory(definition = DashboardItemEntityMapperDefinition)
    factory(definition = GalleryEntityMapperDefinition)
    // Registered under the result type of `loginDateEntityMapperDefinition`, the same way as the
    // other mapper entries.
    factory(definition = loginDateEntityMapperDefinition)
    factory(definition = LoginEntityMapperDefinition)
    factory(definition = MobileEntityMapperDefinition)
    factory(definition = NotificationEntityMapperDefinition)
    factory(definition = ProjectEntityMapperDefinition)
    factory(definition = ProjectListEntityMapperDefinition)
    factory(definition = ReasonEntityMapperDefinition)
    factory(definition = RegionEntityMapperDefinition)
    factory(definition = SearchParamsEntityMapperDefinition)
    factory(definition = StageEntityMapperDefinition)
    factory(definition = StageListEntityMapperDefinition)
    factory(definition = UnitEntityMapperDefinition)
    factory(definition = UnitFilterParamsEntityMapperDefinition)
    // A `Provider`-suffixed value is passed exactly like the `Definition` ones. Its result type
    // alone decides the lookup key.
    factory(definition = UserInfoEntityMapperProvider)
    factory(definition = VehicleInfoEntityMapperDefinition)
    factory(definition = VehicleModelEntityMapperDefinition)
    factory(definition = VehicleModelListEntityMapperDefinition)
    factory(definition = VehicleTypeEntityMapperDefinition)
    factory(definition = VehicleTypeListEntityMapperDefinition)

    // The explicit type argument widens the key to `BrandDataStore`. A definition returning the
    // concrete remote store is accepted because a function's return type may be a subtype. Without
    // the argument, the store would be registered only under the concrete class.
    factory<BrandDataStore>(definition = BrandRemoteDataStoreProvider)
    // With no type argument, the brand data store factory is keyed by the definition's own result
    // type.
    factory(definition = BrandDataStoreFactoryProvider)
    factory<BrandRepository>(definition = BrandDataRepoImplProvider)
    factory<ChannelDataStore>(definition = channelRemoteDataStoreDefinition)
    factory(definition = channelDataStoreFactoryDefinition)
    factory<ChannelRepository>(definition = channelDataRepoImplDefinition)
    factory<CheckedInLocationDataStore>(definition = CheckedInLocationRemoteDataStoreDefinition)
    factory(definition = CheckedInLocationDataStoreFactoryProvider)
    factory<CheckedInLocationRepository>(definition = CheckedInLocationDataRepoImplProvider)
    factory<ClientsDataStore>(definition = ClientsRemoteDataStoreDefinition)
    factory(definition = ClientsDataStoreFactoryDefinition)
    factory<ClientsRepository>(definition = ClientsDataRepoImplDefinition)
    factory<CommentsDataStore>(definition = commentsRemoteDataStoreDefinition)
    factory(definition = commentsDataStoreFactoryDefinition)
    factory<CommentsRepository>(definition = commentsDataRepoImplDefinition)
    // This feature lists only a data store and its factory here. Its repository is the explicit
    // `CommunicationWayDataRepoImpl` entry above.
    factory<CommunicationWayDataStore>(definition = CommunicationWayRemoteDataStoreDefinition)
    factory(definition = CommunicationWayDataStoreFactoryDefinition)
    factory<CompanyDataStore>(definition = CompanyRemoteDataStoreDefinition)
    factory(definition = CompanyDataStoreFactoryDefinition)
    factory<CompanyRepository>(definition = CompanyDataRepoImplDefinition)
    factory<DashboardDataStore>(definition = DashboardRemoteDataStoreDefinition)
    factory(definition = DashboardDataStoreFactoryDefinition)
    factory<DashboardRepository>(definition = DashboardDataRepoImplDefinition)
    factory<DeviceDataStore>(definition = DeviceRemoteDataStoreDefinition)
    factory(definition = DeviceDataStoreFactoryDefinition)
    // Registered under `DeviceRepository`, so callers never see the implementation type.
    factory<DeviceRepository>(definition = DeviceDataRepoDefinition)
    factory<FileDataStore>(definition = FileRemoteDataStoreDefinition)
    factory(definition = FileDataStoreFactoryDefinition)
    factory<FileRepository>(definition = FileDataRepoDefinition)
    factory<LoginDataStore>(definition = LoginRemoteDataStoreDefinition)
    factory(definition = LoginDataStoreFactoryDefinition)
    factory<LoginRepository>(definition = LoginDataRepoImplDefinition)
    factory<NotificationsDataStore>(definition = NotificationsRemoteDataStoreDefinition)
    factory(definition = NotificationsDataStoreFactoryDefinition)
    factory<NotificationsRepository>(definition = NotificationsDataRepoDefinition)
    factory<ProjectDataStore>(definition = ProjectRemoteDataStoreProvider)
    factory(definition = ProjectDataStoreFactoryProvider)
    // Registered under `ProjectRepository`; it resolves its own dependencies through the
    // definition value on each request.
    factory<ProjectRepository>(definition = ProjectDataRepoImplProvider)
    factory<ReasonDataStore>(definition = ReasonRemoteDataStoreDefinition)
    factory(definition = ReasonDataStoreFactoryDefinition)
    factory<ReasonRepository>(definition = ReasonDataRepoDefinition)
    factory<SmsDataStore>(definition = SmsRemoteDataStoreDefinition)
    factory(definition = SmsDataStoreFactoryDefinition)
    factory<SmsRepository>(definition = SmsDataRepoDefinition)
    factory<StageDataStore>(definition = stageRemoteDataStoreDefinition)
    factory(definition = StageDataStoreFactoryDefinition)
    factory<StageRepository>(definition = stageDataRepoImplDefinition)
    factory<UnitsDataStore>(definition = unitsRemoteDataStoreDefinition)
    factory(definition = UnitsDataStoreFactoryDefinition)
    // Bound to `UnitsRepository`, like the other repository entries.
    factory<UnitsRepository>(definition = UnitsDataRepoDefinition)
    factory<UserDataStore>(definition = UserRemoteDataStoreDefinition)
    factory(definition = UserDataStoreFactoryDefinition)
    factory<UserRepository>(definition = UserDataRepoImplDefinition)
    factory<VehicleModelDataStore>(definition = VehicleModelRemoteDataStoreProvider)
    factory(definition = VehicleModelDataStoreFactoryProvider)
    factory<VehicleModelRepository>(definition = VehicleModelDataRepoImplProvider)
    factory<VehicleTypeDataStore>(definition = VehicleTypeRemoteDataStoreProvider)
    factory(definition = VehicleTypeDataStoreFactoryDefinition)
    // Last feature triple, for vehicle types. Each type key must be registered only once in this
    // module, so a new feature needs its own data store, factory and repository keys.
    factory<VehicleTypeRepository>(definition = vehicleTypeDataRepoImplDefinition)

}
