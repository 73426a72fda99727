/*
 * Declares the Koin dependency graph for the remote layer: model mappers, remote data sources and
 * services, all collected in one module value. Each entry hands Koin either a definition value or
 * the result of a call that builds one. Koin runs that definition when the type is first needed
 * and supplies whatever it asks for from the graph. Remotes are bound to the data-layer types
 * named in angle brackets, while mappers and services are bound to whatever type their definitions
 * return. Most entries are singletons, and six (two remotes and one service for each of Company
 * and Login, plus DeviceRemote and DeviceService) are rebuilt on every lookup.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.data.repository.brand.BrandRemote
import com.garvino.engazcrm.data.repository.brokers.BrokersRemote
import com.garvino.engazcrm.data.repository.channel.ChannelRemote
import com.garvino.engazcrm.data.repository.checkedinlocation.CheckedLocationInRemote
import com.garvino.engazcrm.data.repository.clients.ClientsRemote
import com.garvino.engazcrm.data.repository.comments.CommentsRemote
import com.garvino.engazcrm.data.repository.communicationway.CommunicationWayRemote
import com.garvino.engazcrm.data.repository.company.CompanyRemote
import com.garvino.engazcrm.data.repository.dashboard.DashboardRemote
import com.garvino.engazcrm.data.repository.device.DeviceRemote
import com.garvino.engazcrm.data.repository.file.FileRemote
import com.garvino.engazcrm.data.repository.login.LoginRemote
import com.garvino.engazcrm.data.repository.notification.NotificationsRemote
import com.garvino.engazcrm.data.repository.project.ProjectRemote
import com.garvino.engazcrm.data.repository.reason.ReasonRemote
import com.garvino.engazcrm.data.repository.regions.RegionsRemote
import com.garvino.engazcrm.data.repository.sms.SmsRemote
import com.garvino.engazcrm.data.repository.stage.StageRemote
import com.garvino.engazcrm.data.repository.unit.UnitsRemote
import com.garvino.engazcrm.data.repository.user.UserRemote
import com.garvino.engazcrm.data.repository.vehicleModel.VehicleModelRemote
import com.garvino.engazcrm.data.repository.vehicleType.VehicleTypeRemote
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.mappers.brand.BrandListModelMapper
import com.garvino.engazcrm.remote.mappers.brand.BrandModelMapper
import com.garvino.engazcrm.remote.mappers.brokers.BrokerModelMapper
import com.garvino.engazcrm.remote.mappers.channel.ChannelListModelMapper
import com.garvino.engazcrm.remote.mappers.channel.ChannelModelMapper
import com.garvino.engazcrm.remote.mappers.checkedinlocation.CheckedInLocationModelMapper
import com.garvino.engazcrm.remote.mappers.clients.AddClientModelMapper
import com.garvino.engazcrm.remote.mappers.clients.AddClientRequestModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientInfoModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientInfoModelMapperV2
import com.garvino.engazcrm.remote.mappers.clients.ClientInputModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientInputModelMapperV2
import com.garvino.engazcrm.remote.mappers.clients.ClientListModelMapper
import com.garvino.engazcrm.remote.mappers.clients.ClientModelMapper
import com.garvino.engazcrm.remote.mappers.clients.MobileModelMapper
import com.garvino.engazcrm.remote.mappers.clients.VehicleInfoModelMapper
import com.garvino.engazcrm.remote.mappers.comments.CommentListModelMapper
import com.garvino.engazcrm.remote.mappers.comments.CommentModelMapper
import com.garvino.engazcrm.remote.mappers.communicationway.CommunicationWayModelMapper
import com.garvino.engazcrm.remote.mappers.company.CompanyInfoModelMapper
import com.garvino.engazcrm.remote.mappers.company.CompanyModelMapper
import com.garvino.engazcrm.remote.mappers.dashboard.DashboardItemModelMapper
import com.garvino.engazcrm.remote.mappers.dashboard.DashboardModelResponseMapper
import com.garvino.engazcrm.remote.mappers.login.LoginModelMapper
import com.garvino.engazcrm.remote.mappers.notification.NotificationModelMapper
import com.garvino.engazcrm.remote.mappers.project.ProjectListModelMapper
import com.garvino.engazcrm.remote.mappers.project.ProjectModelMapper
import com.garvino.engazcrm.remote.mappers.reason.ReasonModelMapper
import com.garvino.engazcrm.remote.mappers.regions.RegionModelMapper
import com.garvino.engazcrm.remote.mappers.stage.StageListModelMapper
import com.garvino.engazcrm.remote.mappers.stage.StageModelMapper
import com.garvino.engazcrm.remote.mappers.unit.GalleryModelMapper
import com.garvino.engazcrm.remote.mappers.unit.UnitFilterParamsModelMapper
import com.garvino.engazcrm.remote.mappers.unit.UnitModelMapper
import com.garvino.engazcrm.remote.mappers.uploadFile.UploadFileResponseMapper
import com.garvino.engazcrm.remote.mappers.user.LoginDateModelMapper
import com.garvino.engazcrm.remote.mappers.user.UserInfoModelMapper
import com.garvino.engazcrm.remote.mappers.vehicleModel.VehicleModelListModelMapper
import com.garvino.engazcrm.remote.mappers.vehicleModel.VehicleModelModelMapper
import com.garvino.engazcrm.remote.mappers.vehicleType.VehicleTypeListModelMapper
import com.garvino.engazcrm.remote.mappers.vehicleType.VehicleTypeModelMapper
import com.garvino.engazcrm.remote.service.BrandService
import com.garvino.engazcrm.remote.service.BrokersService
import com.garvino.engazcrm.remote.service.ChannelService
import com.garvino.engazcrm.remote.service.CheckedInLocationService
import com.garvino.engazcrm.remote.service.ClientService
import com.garvino.engazcrm.remote.service.CommentsService
import com.garvino.engazcrm.remote.service.CommunicationWayService
import com.garvino.engazcrm.remote.service.CompanyService
import com.garvino.engazcrm.remote.service.DashboardService
import com.garvino.engazcrm.remote.service.DeviceService
import com.garvino.engazcrm.remote.service.LoginService
import com.garvino.engazcrm.remote.service.NotificationsService
import com.garvino.engazcrm.remote.service.ProjectService
import com.garvino.engazcrm.remote.service.ReasonService
import com.garvino.engazcrm.remote.service.RegionsService
import com.garvino.engazcrm.remote.service.SmsService
import com.garvino.engazcrm.remote.service.StageService
import com.garvino.engazcrm.remote.service.UnitService
import com.garvino.engazcrm.remote.service.UploadFileService
import com.garvino.engazcrm.remote.service.UserService
import com.garvino.engazcrm.remote.service.VehicleModelService
import com.garvino.engazcrm.remote.service.VehicleTypeService

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for the remote layer. Definitions are resolved lazily, when first requested, so
 * their order here does not matter. A definition can depend on one declared further down, such as
 * a service below its remote. Each entry is registered under the type in angle brackets, else the
 * type its definition returns, and callers must request exactly that type.
 */
val remoteModule: Module = module {
    // Mappers are singletons: Koin creates one instance on the first lookup and returns that same
    // object to every later caller. Any state a mapper holds is therefore shared by every class
    // that injects it. None of these entries names a type, so a caller asking for a mapper by an
    // interface or supertype will not find it. It must ask for the exact type the definition
    // returns.
    single(definition = companyInfoModelMapperDefinition)
    single(definition = companyModelMapperDefinition)
    single(definition = LoginMapperDefinition)
    single(definition = DashboardItemMapperDefinition)
    single(definition = DashboardModelResponseMapperDefinition)
    // Unlike the named definition values around it, this entry passes the result of calling
    // UserInfoModelFactory. That call runs once, while the module block itself executes. Koin
    // still waits until the mapper is first requested before creating the mapper instance.
    single(definition = UserInfoModelFactory())
    single(definition = LoginDateModelMapperDefinition)
    single(definition = ClientModelMapperProvider)
    single(definition = ClientInfoModelMapperV2Provider)
    single(definition = addClientRequestModelMapperDefinition)
    single(definition = mobileModelMapperDefinition)
    single(definition = addClientModelMapperDefinition)
    single(definition = clientListModelMapperDefinition)
    // The plain and V2 client mappers (info and input) are separate untyped entries. Each pair
    // must return different types, or the later definition would collide with the earlier one
    // under the same key.
    single(definition = clientInfoModelMapperDefinition)
    single(definition = clientInputModelMapperDefinition)
    single(definition = clientInputModelMapperV2Definition)
    single(definition = vehicleInfoModelMapperDefinition)
    single(definition = stageModelMapperDefinition)
    single(definition = stageListModelMapperDefinition)
    single(definition = projectModelMapperDefinition)
    single(definition = projectListModelMapperDefinition)
    single(definition = brandModelMapperDefinition)
    single(definition = brandListModelMapperDefinition)
    single(definition = VehicleModelMapperDefinition)
    single(definition = VehicleModelListMapperDefinition)
    single(definition = VehicleTypeMapperDefinition)
    single(definition = VehicleTypeListMapperDefinition)
    single(definition = ChannelMapperDefinition)
    single(definition = ChannelListMapperDefinition)
    single(definition = CommentMapperDefinition)
    single(definition = CommentListMapperDefinition)
    single(definition = GalleryMapperDefinition)
    single(definition = UnitMapperDefinition)
    single(definition = NotificationMapperDefinition)
    single(definition = UploadFileResponseMapperDefinition)
    single(definition = ReasonMapperDefinition)
    single(definition = UnitFilterParamsMapperDefinition)
    // BaseResponseModelMapper sits among the per-feature mappers but is a single shared instance
    // like the rest, so every remote that injects it receives the same object.
    single(definition = BaseResponseMapperDefinition)
    single(definition = CheckedInLocationMapperDefinition)
    single(definition = BrokerModelMapperDefinition)
    single(definition = RegionModelMapperDefinition)
    single(definition = CommunicationWayModelMapperDefinition)

        // The Company and Login remotes are factories. Every lookup runs the definition again and
        // yields a new instance, and nothing is cached between callers.
        factory<CompanyRemote>(definition = CompanyRemoteDefinition)
    factory<LoginRemote>(definition = LoginRemoteDefinition)
    // From here the remotes are singletons, each created once and shared. If a singleton resolves
    // a factory entry while it is being built, it keeps the one instance it received at creation.
    // It does not get a fresh one per use.
    single<DashboardRemote>(definition = DashboardRemoteDefinition)
    single<UserRemote>(definition = UserRemoteDefinition)
    single<ClientsRemote>(definition = ClientsRemoteDefinition)
    single<ProjectRemote>(definition = ProjectRemoteDefinition)
    single<StageRemote>(definition = StageRemoteDefinition)
    single<ChannelRemote>(definition = ChannelRemoteDefinition)
    // From this entry most remote definitions come from calls such as CommentsRemoteFactory().
    // Those calls are evaluated once when the module is built, whereas the entries above pass
    // definition values directly. Both forms register the same way, under the type in angle
    // brackets.
    single<CommentsRemote>(definition = CommentsRemoteFactory())
    single<UnitsRemote>(definition = UnitsRemoteFactory())
    // DeviceRemote is the only factory among the remotes from DashboardRemote onward. Its service,
    // DeviceServiceDefinition further down, is registered as a factory too.
    factory<DeviceRemote>(definition = DeviceRemoteFactory())
    single<FileRemote>(definition = FileRemoteFactory())
    single<SmsRemote>(definition = SmsRemoteFactory())
    single<NotificationsRemote>(definition = NotificationsRemoteFactory())
    single<BrandRemote>(definition = BrandRemoteFactory())
    single<VehicleModelRemote>(definition = VehicleModelRemoteFactory())
    single<VehicleTypeRemote>(definition = VehicleTypeRemoteFactory())
    single<ReasonRemote>(definition = ReasonRemoteFactory())
    // The bound type is spelled CheckedLocationInRemote while its factory is
    // CheckedInLocationRemoteFactory. Consumers must inject the bound spelling, or Koin reports no
    // definition for the type they asked for.
    single<CheckedLocationInRemote>(definition = CheckedInLocationRemoteFactory())
    // The last three remotes go back to passing definition values instead of calling a factory
    // function.
    single<CommunicationWayRemote>(definition = CommunicationWayRemoteDefinition)
    single<BrokersRemote>(definition = BrokersRemoteDefinition)
    single<RegionsRemote>(definition = RegionsRemoteDefinition)

        // The services repeat the lifetime pattern of their remotes. The Company, Login and Device
        // services are factories, so each lookup builds a new service object, and the others are
        // shared singletons. Without type parameters, each service is keyed by the type its
        // definition returns.
        factory(definition = CompanyServiceDefinition)
    factory(definition = LoginServiceDefinition)
    single(definition = DashboardServiceDefinition)
    single(definition = UserServiceDefinition)
    single(definition = ClientServiceDefinition)
    single(definition = ProjectServiceDefinition)
    single(definition = StageServiceDefinition)
    single(definition = ChannelServiceDefinition)
    single(definition = CommentsServiceDefinition)
    single(definition = UnitServiceDefinition)
    // Device is the third service built anew on every request. Any remote holding a DeviceService
    // got it when that remote was created.
    factory(definition = DeviceServiceDefinition)
    single(definition = SmsServiceDefinition)
    single(definition = NotificationsServiceDefinition)
    // The file upload service is registered under the type UploadFileServiceDefinition returns.
    // The matching remote above is bound as FileRemote, so the two names differ.
    single(definition = UploadFileServiceDefinition)
    // From here the service definitions are named Provider rather than Definition. They are still
    // passed as values, not called, and register exactly like the entries above.
    single(definition = BrandServiceProvider)
    single(definition = VehicleModelServiceProvider)
    single(definition = VehicleTypeServiceProvider)
    single(definition = ReasonServiceProvider)
    single(definition = CheckedInLocationServiceProvider)
    single(definition = CommunicationWayServiceProvider)
    single(definition = BrokersServiceProvider)
    // Last entry of the module; a new definition belongs inside these braces to become part of
    // remoteModule. Listing a type that is already registered here would give it a second
    // conflicting definition.
    single(definition = RegionsServiceProvider)

}
