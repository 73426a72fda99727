/*
 * Registers the data layer's object graph in a Koin module: entity mappers first, then for each
 * feature a data store, its data store factory and its repository, and last the preference helpers
 * and a Gson instance. Every constructor argument is written as get(), so Koin picks each instance
 * by the parameter's declared type when the definition is first resolved, not when this code runs.
 * Most definitions are single, which keeps one shared instance per Koin container. The Company,
 * Login and Device groups use factory, which builds a new object on every request. Calling invoke
 * only records definitions, and no object is built until something asks for it.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.SearchParamsEntityMapper
import com.garvino.engazcrm.data.mappers.brand.BrandEntityMapper
import com.garvino.engazcrm.data.mappers.brand.BrandListEntityMapper
import com.garvino.engazcrm.data.mappers.brokers.BrokerEntityMapper
import com.garvino.engazcrm.data.mappers.channel.ChannelEntityMapper
import com.garvino.engazcrm.data.mappers.channel.ChannelListEntityMapper
import com.garvino.engazcrm.data.mappers.checkedinlocation.CheckedInLocationEntityMapper
import com.garvino.engazcrm.data.mappers.clients.AddActionParamsEntityMapper
import com.garvino.engazcrm.data.mappers.clients.AddClientEntityMapper
import com.garvino.engazcrm.data.mappers.clients.AddClientParamsEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientInfoEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientInputEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientListEntityMapper
import com.garvino.engazcrm.data.mappers.clients.MobileEntityMapper
import com.garvino.engazcrm.data.mappers.clients.VehicleInfoEntityMapper
import com.garvino.engazcrm.data.mappers.comments.CommentEntityMapper
import com.garvino.engazcrm.data.mappers.comments.CommentListEntityMapper
import com.garvino.engazcrm.data.mappers.communicationway.CommunicationWayEntityMapper
import com.garvino.engazcrm.data.mappers.company.CompanyEntityMapper
import com.garvino.engazcrm.data.mappers.company.CompanyInfoEntityMapper
import com.garvino.engazcrm.data.mappers.dashbboard.DashboardCounterEntityMapper
import com.garvino.engazcrm.data.mappers.dashbboard.DashboardItemEntityMapper
import com.garvino.engazcrm.data.mappers.login.LoginEntityMapper
import com.garvino.engazcrm.data.mappers.notification.NotificationEntityMapper
import com.garvino.engazcrm.data.mappers.project.ProjectEntityMapper
import com.garvino.engazcrm.data.mappers.project.ProjectListEntityMapper
import com.garvino.engazcrm.data.mappers.reason.ReasonEntityMapper
import com.garvino.engazcrm.data.mappers.regions.RegionEntityMapper
import com.garvino.engazcrm.data.mappers.stage.StageEntityMapper
import com.garvino.engazcrm.data.mappers.stage.StageListEntityMapper
import com.garvino.engazcrm.data.mappers.unit.GalleryEntityMapper
import com.garvino.engazcrm.data.mappers.unit.UnitEntityMapper
import com.garvino.engazcrm.data.mappers.unit.UnitFilterParamsEntityMapper
import com.garvino.engazcrm.data.mappers.user.LoginDateEntityMapper
import com.garvino.engazcrm.data.mappers.user.UserInfoEntityMapper
import com.garvino.engazcrm.data.mappers.vehicleModel.VehicleModelEntityMapper
import com.garvino.engazcrm.data.mappers.vehicleModel.VehicleModelListEntityMapper
import com.garvino.engazcrm.data.mappers.vehicleType.VehicleTypeEntityMapper
import com.garvino.engazcrm.data.mappers.vehicleType.VehicleTypeListEntityMapper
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
import com.garvino.engazcrm.data.store.brand.BrandDataStoreFactory
import com.garvino.engazcrm.data.store.brokers.BrokersDataStoreFactory
import com.garvino.engazcrm.data.store.channel.ChannelDataStoreFactory
import com.garvino.engazcrm.data.store.checkedinlocation.CheckedInLocationDataStoreFactory
import com.garvino.engazcrm.data.store.clients.ClientsDataStoreFactory
import com.garvino.engazcrm.data.store.comments.CommentsDataStoreFactory
import com.garvino.engazcrm.data.store.communicationway.CommunicationWayDataStoreFactory
import com.garvino.engazcrm.data.store.company.CompanyDataStoreFactory
import com.garvino.engazcrm.data.store.dashboard.DashboardDataStoreFactory
import com.garvino.engazcrm.data.store.device.DeviceDataStoreFactory
import com.garvino.engazcrm.data.store.file.FileDataStoreFactory
import com.garvino.engazcrm.data.store.login.LoginDataStoreFactory
import com.garvino.engazcrm.data.store.notifications.NotificationsDataStoreFactory
import com.garvino.engazcrm.data.store.project.ProjectDataStoreFactory
import com.garvino.engazcrm.data.store.reason.ReasonDataStoreFactory
import com.garvino.engazcrm.data.store.regions.RegionsDataStoreFactory
import com.garvino.engazcrm.data.store.sms.SmsDataStoreFactory
import com.garvino.engazcrm.data.store.stage.StageDataStoreFactory
import com.garvino.engazcrm.data.store.unit.UnitsDataStoreFactory
import com.garvino.engazcrm.data.store.user.UserDataStoreFactory
import com.garvino.engazcrm.data.store.vehicleModel.VehicleModelDataStoreFactory
import com.garvino.engazcrm.data.store.vehicleType.VehicleTypeDataStoreFactory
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

/**
 * Koin definitions of the data layer: entity mappers, data stores,
 * data store factories and repositories.
 */
internal object DataModuleConfig : Function1<Module, Unit> {
  /**
   * Because the object is a Function1<Module, Unit>, it fits where Koin expects a Module.() ->
   * Unit declaration and can be handed straight to the module builder; each call adds this whole
   * set of definitions to the given module.
   */
  override fun invoke(module: Module): Unit {
    // Mappers with no constructor arguments need nothing else, while those taking get() are built
    // from other definitions; Koin resolves these lazily, so a mapper may be declared before the
    // mappers it needs without breaking resolution.
    module.single { CompanyInfoEntityMapper() }
    // The get() here is matched by type against all loaded definitions; if no definition of that
    // parameter's type exists, Koin throws when this mapper is first requested, not when the
    // module is loaded.
    module.single { CompanyEntityMapper(get()) }
    module.single { LoginEntityMapper() }
    module.single { DashboardItemEntityMapper() }
    module.single { DashboardCounterEntityMapper() }
    module.single { UserInfoEntityMapper() }
    module.single { LoginDateEntityMapper() }
    module.single { ClientEntityMapper() }
    module.single { ClientInputEntityMapper() }
    module.single { ClientListEntityMapper(get()) }
    module.single { ClientInfoEntityMapper() }
    module.single { AddClientParamsEntityMapper() }
    module.single { AddActionParamsEntityMapper() }
    module.single { VehicleInfoEntityMapper() }
    module.single { AddClientEntityMapper() }
    module.single { MobileEntityMapper() }
    module.single { ProjectEntityMapper(get()) }
    module.single { ProjectListEntityMapper(get()) }
    module.single { BrandEntityMapper() }
    module.single { BrandListEntityMapper(get()) }
    module.single { VehicleModelEntityMapper(get()) }
    module.single { VehicleModelListEntityMapper(get()) }
    module.single { VehicleTypeEntityMapper() }
    module.single { VehicleTypeListEntityMapper(get()) }
    module.single { StageEntityMapper(get()) }
    module.single { StageListEntityMapper(get()) }
    module.single { ChannelEntityMapper() }
    module.single { ChannelListEntityMapper(get()) }
    module.single { CommunicationWayEntityMapper(get()) }
    module.single { BrokerEntityMapper(get()) }
    module.single { RegionEntityMapper(get()) }
    // The three get() calls fill three constructor parameters; since these definitions carry no
    // qualifiers, Koin keys them by type alone, so two parameters of the same type would receive
    // the same singleton.
    module.single { SearchParamsEntityMapper(get(), get(), get()) }
    module.single { CommentEntityMapper() }
    module.single { CommentListEntityMapper(get()) }
    module.single { GalleryEntityMapper() }
    // As a single, this mapper is created once and reused by every definition that needs it, so
    // any state it holds is shared by all of them.
    module.single { UnitEntityMapper(get(), get()) }
    module.single { UnitFilterParamsEntityMapper(get(), get(), get()) }
    module.single { NotificationEntityMapper(get()) }
    module.single { ReasonEntityMapper() }
    module.single { CheckedInLocationEntityMapper() }
    // Unlike single, factory runs its lambda on every request, so each injection of the Company
    // data store gets a new object and nothing is cached between callers.
    module.factory { CompanyDataStore() }
    module.factory { CompanyDataStoreFactory(get(), get()) }
    // A repository defined by factory resolves its arguments again each time it is built; any
    // factory-defined dependency among them is rebuilt too, while single-defined ones such as the
    // mappers are the shared instances.
    module.factory { CompanyRepository(get(), get()) }
    module.factory { LoginDataStore() }
    module.factory { LoginDataStoreFactory(get(), get()) }
    // The number of get() calls must equal the constructor's parameter count; adding a parameter
    // to LoginRepository means adding a get() here, or this line no longer compiles.
    module.factory { LoginRepository(get(), get(), get(), get()) }
    // From here on most feature groups are single: the object is built on the first request and
    // the same instance is returned for the rest of the container's lifetime.
    module.single { DashboardDataStore() }
    module.single { DashboardDataStoreFactory(get(), get()) }
    module.single { DashboardRepository(get(), get()) }
    module.single { UserDataStore() }
    // Each get() infers its type from the constructor parameter at its position, so reordering the
    // six parameters of UserDataStoreFactory needs no change here as long as their count stays the
    // same.
    module.single { UserDataStoreFactory(get(), get(), get(), get(), get(), get()) }
    module.single { UserRepository(get(), get(), get(), get(), get()) }
    module.single { ClientsDataStore() }
    module.single { ClientsDataStoreFactory(get(), get()) }
    // ClientsRepository takes eight resolved dependencies, the most of any definition in this
    // module; as a singleton it keeps the instances it receives for its whole life, including any
    // whose own definition is a factory.
    module.single { ClientsRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    module.single { CheckedInLocationDataStore() }
    module.single { CheckedInLocationDataStoreFactory(get(), get(), get()) }
    module.single { CheckedInLocationRepository(get(), get(), get(), get()) }
    module.single { ProjectDataStore() }
    module.single { ProjectDataStoreFactory(get(), get()) }
    module.single { ProjectRepository(get(), get(), get(), get()) }
    module.single { BrandDataStore() }
    module.single { BrandDataStoreFactory(get(), get()) }
    module.single { BrandRepository(get(), get(), get(), get(), get(), get()) }
    module.single { VehicleModelDataStore() }
    module.single { VehicleModelDataStoreFactory(get(), get()) }
    module.single { VehicleModelRepository(get(), get(), get()) }
    module.single { VehicleTypeDataStore() }
    module.single { VehicleTypeDataStoreFactory(get(), get(), get()) }
    module.single { VehicleTypeRepository(get(), get(), get(), get()) }
    module.single { StageDataStore() }
    module.single { StageDataStoreFactory(get(), get()) }
    module.single { StageRepository(get(), get(), get()) }
    module.single { ChannelDataStore() }
    module.single { ChannelDataStoreFactory(get(), get()) }
    module.single { ChannelRepository(get(), get(), get(), get()) }
    module.single { CommentsDataStore() }
    module.single { CommentsDataStoreFactory(get(), get(), get()) }
    module.single { CommentsRepository(get(), get(), get(), get()) }
    module.single { UnitsDataStore() }
    module.single { UnitsDataStoreFactory(get(), get(), get()) }
    module.single { UnitsRepository(get(), get(), get(), get(), get(), get()) }
    // Device, like Company and Login, is rebuilt on each request; a singleton that injects
    // DeviceRepository still holds only the one copy it received when that singleton was created.
    module.factory { DeviceDataStore() }
    module.factory { DeviceDataStoreFactory(get(), get()) }
    module.factory { DeviceRepository(get(), get()) }
    module.single { FileDataStore() }
    module.single { FileDataStoreFactory(get()) }
    module.single { FileRepository(get(), get()) }
    module.single { SmsDataStore() }
    module.single { SmsDataStoreFactory(get(), get()) }
    module.single { SmsRepository(get(), get(), get()) }
    module.single { NotificationsDataStore() }
    module.single { NotificationsDataStoreFactory(get(), get()) }
    module.single { NotificationsRepository(get(), get()) }
    module.single { ReasonDataStore() }
    module.single { ReasonDataStoreFactory(get(), get()) }
    module.single { ReasonRepository(get(), get(), get()) }
    module.single { CommunicationWayDataStore() }
    module.single { CommunicationWayDataStoreFactory(get(), get()) }
    module.single { CommunicationWayRepository(get(), get(), get(), get()) }
    module.single { BrokersDataStore() }
    module.single { BrokersDataStoreFactory(get(), get()) }
    module.single { BrokersRepository(get(), get(), get(), get()) }
    module.single { RegionsDataStore() }
    module.single { RegionsDataStoreFactory(get(), get()) }
    module.single { RegionsRepository(get(), get()) }
    // These three definitions come last, but that has no effect on the definitions above that may
    // receive them through get(), because Koin looks definitions up only when an instance is
    // requested.
    module.single { PreferencesHelper(get()) }
    // UserManager is created once, so any state it holds is shared by everything that injects it.
    module.single { UserManager() }
    // Every get() whose type is Gson receives this one instance, so the default configuration from
    // the no-argument constructor applies to all of its users.
    module.single { Gson() }
  }
}
