package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.data.mappers.reason.ReasonViewMapper
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.presentation.mapper.SearchParamsViewMapper
import com.garvino.engazcrm.presentation.mapper.brand.BrandListViewMapper
import com.garvino.engazcrm.presentation.mapper.brand.BrandViewMapper
import com.garvino.engazcrm.presentation.mapper.brokers.BrokerViewMapper
import com.garvino.engazcrm.presentation.mapper.channel.ChannelListViewMapper
import com.garvino.engazcrm.presentation.mapper.channel.ChannelViewMapper
import com.garvino.engazcrm.presentation.mapper.checkedinlocation.CheckedInLocationPresentationMapper
import com.garvino.engazcrm.presentation.mapper.clients.ClientInfoViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.ClientInputViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.ClientListViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.ClientViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.MobileViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.VehicleInfoViewMapper
import com.garvino.engazcrm.presentation.mapper.comments.CommentListViewMapper
import com.garvino.engazcrm.presentation.mapper.comments.CommentViewMapper
import com.garvino.engazcrm.presentation.mapper.communicationway.CommunicationWayViewMapper
import com.garvino.engazcrm.presentation.mapper.company.CompanyInfoViewMapper
import com.garvino.engazcrm.presentation.mapper.company.CompanyViewMapper
import com.garvino.engazcrm.presentation.mapper.dashboard.DashboardCounterViewMapper
import com.garvino.engazcrm.presentation.mapper.dashboard.DashboardItemViewMapper
import com.garvino.engazcrm.presentation.mapper.login.LoginViewMapper
import com.garvino.engazcrm.presentation.mapper.project.ProjectListViewMapper
import com.garvino.engazcrm.presentation.mapper.project.ProjectViewMapper
import com.garvino.engazcrm.presentation.mapper.regions.RegionViewMapper
import com.garvino.engazcrm.presentation.mapper.stage.StageListViewMapper
import com.garvino.engazcrm.presentation.mapper.stage.StageViewMapper
import com.garvino.engazcrm.presentation.mapper.unit.GalleryViewMapper
import com.garvino.engazcrm.presentation.mapper.unit.UnitFilterParamsViewMapper
import com.garvino.engazcrm.presentation.mapper.unit.UnitViewMapper
import com.garvino.engazcrm.presentation.mapper.user.LoginDateViewMapper
import com.garvino.engazcrm.presentation.mapper.user.UserInfoViewMapper
import com.garvino.engazcrm.presentation.mappers.notification.NotificationViewMapper
import com.garvino.engazcrm.presentation.mappers.vehicleModel.VehicleModelListViewMapper
import com.garvino.engazcrm.presentation.mappers.vehicleModel.VehicleModelViewMapper
import com.garvino.engazcrm.presentation.mappers.vehicleType.VehicleTypeListViewMapper
import com.garvino.engazcrm.presentation.mappers.vehicleType.VehicleTypeViewMapper
import com.garvino.engazcrm.presentation.viewmodels.ActionsContainerViewModel
import com.garvino.engazcrm.presentation.viewmodels.AddActionViewModel
import com.garvino.engazcrm.presentation.viewmodels.AllCheckInLocationsViewModel
import com.garvino.engazcrm.presentation.viewmodels.AllUnitsViewModel
import com.garvino.engazcrm.presentation.viewmodels.AssignLeadToSalesmanViewModel
import com.garvino.engazcrm.presentation.viewmodels.CheckInViewModel
import com.garvino.engazcrm.presentation.viewmodels.ClientInfoViewModel
import com.garvino.engazcrm.presentation.viewmodels.ClientsFilterViewModel
import com.garvino.engazcrm.presentation.viewmodels.ClientsSearchViewModel
import com.garvino.engazcrm.presentation.viewmodels.CommentsViewModel
import com.garvino.engazcrm.presentation.viewmodels.CompanyLoginViewModel
import com.garvino.engazcrm.presentation.viewmodels.DashboardViewModel
import com.garvino.engazcrm.presentation.viewmodels.EditClientViewModel
import com.garvino.engazcrm.presentation.viewmodels.EditProfileViewModel
import com.garvino.engazcrm.presentation.viewmodels.FindClientViewModel
import com.garvino.engazcrm.presentation.viewmodels.LoginViewModel
import com.garvino.engazcrm.presentation.viewmodels.MyClientsViewModel
import com.garvino.engazcrm.presentation.viewmodels.NotificationsViewModel
import com.garvino.engazcrm.presentation.viewmodels.SelectedUnitViewModel
import com.garvino.engazcrm.presentation.viewmodels.SendMessageViewModel
import com.garvino.engazcrm.presentation.viewmodels.SplashViewModel
import com.garvino.engazcrm.presentation.viewmodels.UnitsFilterViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Presentation module definitions
 */
val presentationModule = module {

    // mappers
    single { CompanyInfoViewMapper() }
    // Every mapper is a single, so one instance is built on first request and reused by every
    // ViewModel that injects its type for as long as the Koin container lives. A mapper that kept
    // data between calls would therefore carry it from one screen to another. Each mapper class
    // must be registered only once here; a second definition of the same type would change which
    // instance get() returns.
    single { CompanyViewMapper() }
    single { LoginViewMapper() }
    single { DashboardItemViewMapper() }
    single { DashboardCounterViewMapper() }
    single { UserInfoViewMapper() }
    single { LoginDateViewMapper() }
    single { ClientViewMapper() }
    single { ClientListViewMapper() }
    single { ClientInfoViewMapper() }
    single { ClientInputViewMapper() }
    single { MobileViewMapper() }
    single { VehicleInfoViewMapper() }
    single { ProjectListViewMapper() }
    single { ProjectViewMapper() }
    single { StageListViewMapper() }
    single { StageViewMapper() }
    single { ChannelViewMapper() }
    single { ChannelListViewMapper() }
    single { SearchParamsViewMapper() }
    single { CommentViewMapper() }
    single { CommentListViewMapper() }
    single { GalleryViewMapper() }
    single { UnitViewMapper() }
    single { BrandListViewMapper() }
    single { BrandViewMapper() }
    single { VehicleModelListViewMapper() }
    single { VehicleModelViewMapper() }
    single { VehicleTypeListViewMapper() }
    single { VehicleTypeViewMapper() }
    single { NotificationViewMapper() }
    single { ReasonViewMapper() }
    single { CheckedInLocationPresentationMapper() }
    single { UnitFilterParamsViewMapper() }
    single { BrokerViewMapper() }
    single { RegionViewMapper() }
    single { CommunicationWayViewMapper() }

    // ViewModels
    viewModel {
        // Each get() is resolved by the declared type of the matching constructor parameter, not
        // by the argument name, and only when the ViewModel is built. A type with no definition in
        // this module or another loaded module fails at that moment rather than at app start. The
        // named arguments only pair values with parameters, so reordering them changes nothing.
        // Renaming a constructor parameter has to be mirrored here or this stops compiling.
        CompanyLoginViewModel(
                getCompanyInfoUseCase = get(),
                companyViewMapper = get(),
                postExecutionThread = get()
        )
    }
    // A viewModel definition is kept in the requesting screen's ViewModelStore. The instance
    // survives configuration changes, and each owner gets its own instance. Two screens asking for
    // LoginViewModel do not share state the way they share the singles above.
    viewModel {
        LoginViewModel(
                loginUseCase = get(),
                loginViewMapper = get(),
                getUserInfoUseCase = get(),
                userInfoViewMapper = get(),
                getLanguageUseCase = get(),
                getCommunicationWaysUseCase = get(),
                communicationWayViewMapper = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        SplashViewModel(
                isLoggedInUseCase = get(),
                logoutUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        DashboardViewModel(
                logoutUseCase = get(),
                getDashboardItemsUseCase = get(),
                getDashboardCounterUseCase = get(),
                dashboardItemViewMapper = get(),
                dashboardCounterViewMapper = get(),
                getUserInfoUseCase = get(),
                userInfoViewMapper = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        MyClientsViewModel(
                allClientsStages = get(),
                allClientsUseCase = get(),
                allClientsListUseCase = get(),
                stageIdsContainer = get(),
                stagesMappers = get(),
                getStageListUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        ClientsFilterViewModel(
                getStageListUseCase = get(),
                stagesMappers = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        ClientsSearchViewModel(
                clientsSearchStages = get(),
                allClientsSearchListUseCase = get(),
                clientsSearchUseCase = get(),
                stageIdsContainer = get(),
                stagesMappers = get(),
                getStageListUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        AddActionViewModel(
                updateClientStageUseCase = get(),
                addOfferUseCase = get(),
                addNoteUseCase = get(),
                addSalesCallUseCase = get(),
                updateClientUseCase = get(),
                channelIdsContainer = get(),
                channelsMappers = get(),
                getChannelsUseCase = get(),
                trendIdsContainer = get(),
                trendsMappers = get(),
                getTrendsUseCase = get(),
                getDistanceUseCase = get(),
                getCheckInLocationUseCase = get(),
                getNotificationSettingsUseCase = get(),
                cancelNotificationUseCase = get(),
                buildAndroidNotificationUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        CommentsViewModel(
                stageIdsContainer = get(),
                stagesMappers = get(),
                getStageListUseCase = get(),
                commentListViewMapper = get(),
                getCommentsUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        EditClientViewModel(
                channelIdsContainer = get(),
                channelsMappers = get(),
                getChannelsUseCase = get(),
                trendIdsContainer = get(),
                trendsMappers = get(),
                getTrendsUseCase = get(),
                stageIdsContainer = get(),
                stagesMappers = get(),
                getStageListUseCase = get(),
                updateClientUseCase = get(),
                postEventBusUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        SelectedUnitViewModel(
                isFavouriteUnitUseCase = get(),
                getBookingPeriodUseCase = get(),
                selectUnitToBookUseCase = get(),
                getUnitLockTimeTypeUseCase = get(),
                getSelectedUnitUseCase = get(),
                bookUnitUseCase = get(),
                getClientInfoUseCase = get(),
                getCommentsByClientIdUseCase = get(),
                commentListViewMapper = get(),
                galleryViewMapper = get(),
                unitModelListMapper = get(),
                unitModelMapper = get(),
                unitTypeListMapper = get(),
                unitTypeMapper = get(),
                getBrandListUseCase = get(),
                brandListViewMapper = get(),
                getFavouriteUnitsUseCase = get(),
                getUserInfoUseCase = get(),
                userInfoViewMapper = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        ClientInfoViewModel(
                getClientInfoUseCase = get(),
                getStageListUseCase = get(),
                stagesMappers = get(),
                commentListViewMapper = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        SendMessageViewModel(
                sendMessageUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        EditProfileViewModel(
                getMobilesUseCase = get(),
                mobileViewMapper = get(),
                getRegionsUseCase = get(),
                regionViewMapper = get(),
                getBrokersUseCase = get(),
                brokerViewMapper = get(),
                getCommunicationWaysUseCase = get(),
                communicationWayViewMapper = get(),
                editProfileUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        NotificationsViewModel(
                getNotificationsUseCase = get(),
                notificationViewMapper = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        ActionsContainerViewModel(
                logoutUseCase = get(),
                getCountNotificationsUseCase = get(),
                getDashboardCounterUseCase = get(),
                dashboardCounterViewMapper = get(),
                getUserInfoUseCase = get(),
                userInfoViewMapper = get(),
                getLookupsUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        AssignLeadToSalesmanViewModel(
                allClientsStages = get(),
                allClientsUseCase = get(),
                allClientsListUseCase = get(),
                stageIdsContainer = get(),
                stagesMappers = get(),
                getStageListUseCase = get(),
                userInfoViewMapper = get(),
                getSalesmenUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        FindClientViewModel(
                findClientUseCase = get(),
                getReasonsUseCase = get(),
                reasonsMapper = get(),
                postEventBusUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        CheckInViewModel(
                checkInUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        AllCheckInLocationsViewModel(
                getCheckedInLocationsUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        AllUnitsViewModel(
                getFavouriteUnitsUseCase = get(),
                getAllUnitsUseCase = get(),
                getEDUnitUseCase = get(),
                selectUnitToBookUseCase = get(),
                unitFilterParamsViewMapper = get(),
                unitListMapper = get(),
                getUnitLockTimeTypeUseCase = get(),
                bookUnitUseCase = get(),
                getMyUnitsUseCase = get(),
                postExecutionThread = get()
        )
    }
    viewModel {
        // getUnitTypesUseCaze is spelled as the constructor parameter is spelled. A named argument
        // must match it exactly, so correcting the spelling in only one of the two places breaks
        // the build.
        UnitsFilterViewModel(
                getRegionsUseCase = get(),
                regionViewMapper = get(),
                getUnitTypesUseCaze = get(),
                unitTypeListMapper = get(),
                getClientsUseCase = get(),
                clientListViewMapper = get(),
                postExecutionThread = get()
        )
    }

    // Declared with the interface as its type so that every postExecutionThread = get() in the
    // ViewModels above resolves. Without the <PostExecutionThread> type argument, Koin would
    // register only PostExecutionThreadFactory's own class, and each of those lookups would fail
    // when its ViewModel is first created. Koin resolves definitions lazily, so declaring this
    // after the ViewModels that need it is fine. One instance is shared by every ViewModel.
    single<PostExecutionThread> { PostExecutionThreadFactory() }

}
