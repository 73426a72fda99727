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
import com.garvino.engazcrm.remote.network.BaseUrlHolder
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

import org.koin.dsl.module

/**
 * Koin module for the remote layer. Definitions are resolved lazily, when first requested, so
 * their order here does not matter. A definition can depend on one declared further down, such as
 * BaseUrlHolder at the end. Each entry is registered under the type in angle brackets, and callers
 * must request exactly that type.
 */
val remoteModule = module {
    // Every mapper is a single: Koin builds it on first request and then hands the same instance
    // to all consumers for the life of the container. Any state a mapper keeps is therefore shared
    // by every remote that uses it.
    single<CompanyInfoModelMapper> { companyInfoModelMapperDefinition() }
    single<CompanyModelMapper> { companyModelMapperDefinition() }
    single<LoginModelMapper> { loginModelMapperDefinition() }
    single<DashboardItemModelMapper> { dashboardItemModelMapperDefinition() }
    single<DashboardModelResponseMapper> { dashboardModelResponseMapperDefinition() }
    single<UserInfoModelMapper> { userInfoModelMapperDefinition() }
    single<LoginDateModelMapper> { loginDateModelMapperDefinition() }
    single<ClientModelMapper> { clientModelMapperDefinition() }
    single<ClientInfoModelMapperV2> { clientInfoModelMapperV2Definition() }
    single<AddClientRequestModelMapper> { addClientRequestModelMapperDefinition() }
    single<MobileModelMapper> { mobileModelMapperDefinition() }
    single<AddClientModelMapper> { addClientModelMapperDefinition() }
    single<ClientListModelMapper> { clientListModelMapperDefinition() }
    single<ClientInfoModelMapper> { clientInfoModelMapperDefinition() }
    single<ClientInputModelMapper> { clientInputModelMapperDefinition() }
    single<ClientInputModelMapperV2> { clientInputModelMapperV2Definition() }
    single<VehicleInfoModelMapper> { vehicleInfoModelMapperDefinition() }
    single<StageModelMapper> { stageModelMapperDefinition() }
    single<StageListModelMapper> { stageListModelMapperDefinition() }
    single<ProjectModelMapper> { projectModelMapperDefinition() }
    single<ProjectListModelMapper> { projectListModelMapperDefinition() }
    single<BrandModelMapper> { brandModelMapperDefinition() }
    single<BrandListModelMapper> { brandListModelMapperDefinition() }
    single<VehicleModelModelMapper> { vehicleModelModelMapperDefinition() }
    single<VehicleModelListModelMapper> { vehicleModelListModelMapperDefinition() }
    single<VehicleTypeModelMapper> { vehicleTypeModelMapperDefinition() }
    single<VehicleTypeListModelMapper> { vehicleTypeListModelMapperDefinition() }
    single<ChannelModelMapper> { channelModelMapperDefinition() }
    single<ChannelListModelMapper> { channelListModelMapperDefinition() }
    single<CommentModelMapper> { commentModelMapperDefinition() }
    single<CommentListModelMapper> { commentListModelMapperDefinition() }
    single<GalleryModelMapper> { galleryModelMapperDefinition() }
    single<UnitModelMapper> { unitModelMapperDefinition() }
    single<NotificationModelMapper> { notificationModelMapperDefinition() }
    single<UploadFileResponseMapper> { uploadFileResponseMapperDefinition() }
    single<ReasonModelMapper> { reasonModelMapperDefinition() }
    single<UnitFilterParamsModelMapper> { unitFilterParamsModelMapperDefinition() }
    single<BaseResponseModelMapper> { baseResponseModelMapperDefinition() }
    single<CheckedInLocationModelMapper> { checkedInLocationModelMapperDefinition() }
    single<BrokerModelMapper> { brokerModelMapperDefinition() }
    single<RegionModelMapper> { regionModelMapperDefinition() }
    single<CommunicationWayModelMapper> { communicationWayModelMapperDefinition() }

        // CompanyRemote, LoginRemote and DeviceRemote use factory, unlike the other remotes. Every
        // injection runs the definition again and gets a new instance. Switching them to single
        // would fix the first instance built for the life of the container.
        factory<CompanyRemote> { companyRemoteDefinition() }
    factory<LoginRemote> { loginRemoteDefinition() }
    // From here on the remotes are singles again: one instance each, created on first request and
    // reused afterwards.
    single<DashboardRemote> { dashboardRemoteDefinition() }
    single<UserRemote> { userRemoteDefinition() }
    single<ClientsRemote> { clientsRemoteDefinition() }
    single<ProjectRemote> { projectRemoteDefinition() }
    single<StageRemote> { stageRemoteDefinition() }
    single<ChannelRemote> { channelRemoteDefinition() }
    single<CommentsRemote> { commentsRemoteDefinition() }
    single<UnitsRemote> { unitsRemoteDefinition() }
    // DeviceRemote is a factory, like CompanyRemote and LoginRemote, so each consumer gets its own
    // newly built instance.
    factory<DeviceRemote> { deviceRemoteDefinition() }
    single<FileRemote> { fileRemoteDefinition() }
    single<SmsRemote> { smsRemoteDefinition() }
    single<NotificationsRemote> { notificationsRemoteDefinition() }
    single<BrandRemote> { brandRemoteDefinition() }
    single<VehicleModelRemote> { vehicleModelRemoteDefinition() }
    single<VehicleTypeRemote> { vehicleTypeRemoteDefinition() }
    single<ReasonRemote> { reasonRemoteDefinition() }
    single<CheckedLocationInRemote> { checkedLocationInRemoteDefinition() }
    single<CommunicationWayRemote> { communicationWayRemoteDefinition() }
    single<BrokersRemote> { brokersRemoteDefinition() }
    single<RegionsRemote> { regionsRemoteDefinition() }

        // The services for company, login and device are factories, matching their remotes, so
        // each injection builds a new service. The other services are singles, so each of those is
        // built once and then reused even if something it read at creation time changes later.
        factory<CompanyService> { companyServiceDefinition() }
    factory<LoginService> { loginServiceDefinition() }
    // Dashboard and the services below it are singles, built on first request and reused
    // afterwards.
    single<DashboardService> { dashboardServiceDefinition() }
    single<UserService> { userServiceDefinition() }
    single<ClientService> { clientServiceDefinition() }
    single<ProjectService> { projectServiceDefinition() }
    single<StageService> { stageServiceDefinition() }
    single<ChannelService> { channelServiceDefinition() }
    single<CommentsService> { commentsServiceDefinition() }
    single<UnitService> { unitServiceDefinition() }
    // DeviceService is a factory, matching DeviceRemote, so each injection builds a fresh
    // instance.
    factory<DeviceService> { deviceServiceDefinition() }
    single<SmsService> { smsServiceDefinition() }
    single<NotificationsService> { notificationsServiceDefinition() }
    single<UploadFileService> { uploadFileServiceDefinition() }
    single<BrandService> { brandServiceDefinition() }
    single<VehicleModelService> { vehicleModelServiceDefinition() }
    single<VehicleTypeService> { vehicleTypeServiceDefinition() }
    single<ReasonService> { reasonServiceDefinition() }
    single<CheckedInLocationService> { checkedInLocationServiceDefinition() }
    single<CommunicationWayService> { communicationWayServiceDefinition() }
    single<BrokersService> { brokersServiceDefinition() }
    single<RegionsService> { regionsServiceDefinition() }

    // BaseUrlHolder is a single, so every definition that resolves it from this container receives
    // the same instance.
    single<BaseUrlHolder> { baseUrlHolderDefinition() }

}
