/*
 * Registers the presentation layer with Koin: view mappers as single instances and screen
 * ViewModels through the viewModel DSL. Declaring the module builds nothing. Each definition runs
 * the first time something asks for its type. Each get() inside a ViewModel block picks a
 * definition by the declared type of the constructor parameter it fills. Mapper singles are built
 * once per Koin container and handed to every ViewModel that needs them, while ViewModels follow
 * the Android lifecycle of the screen that requests them. The module has no effect until it is
 * loaded into a Koin application.
 */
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
    // Entries written as `definition =` pass a ready-made definition value instead of an inline
    // lambda. That value decides how the instance and its dependencies are built, so changing what
    // this mapper receives means editing the value, not this line.
    single(definition = CompanyViewMapperDefinition)
    // A single gives one instance per Koin container, created lazily on the first request. The
    // same object then reaches every ViewModel that asks for this type, so a mapper kept here must
    // not hold state that belongs to one screen.
    single { LoginViewMapper() }
    single { DashboardItemViewMapper() }
    single(definition = DashboardCounterViewMapperFactory.module)
    single(definition = UserInfoViewMapperFactory)
    single { LoginDateViewMapper() }
    single(definition = ClientViewMapperFactory)
    single(definition = ClientListViewMapperFactory)
    single(definition = ClientInfoViewMapperDefinition)
    single { ClientInputViewMapper() }
    single { MobileViewMapper() }
    single { VehicleInfoViewMapper() }
    single(definition = ProjectListViewMapperDefinition)
    single { ProjectViewMapper() }
    single(definition = StageListViewMapperDefinition)
    // For example, suppose two ViewModels each take a parameter typed StageViewMapper. The first
    // get() for that type constructs the instance through single { StageViewMapper() }. Every
    // later get() for it, from any ViewModel, returns that same object rather than a new one.
    single { StageViewMapper() }
    single { ChannelViewMapper() }
    single(definition = ChannelListViewMapperDefinition)
    single { SearchParamsViewMapper() }
    single { CommentViewMapper() }
    single(definition = CommentListViewMapperDefinition)
    single { GalleryViewMapper() }
    single(definition = UnitViewMapperFactory)
    single(definition = BrandListViewMapperFactory)
    single { BrandViewMapper() }
    single(definition = VehicleModelListViewMapperFactory)
    single { VehicleModelViewMapper() }
    single(definition = VehicleTypeListViewMapperFactory)
    single { VehicleTypeViewMapper() }
    single { NotificationViewMapper() }
    // ReasonViewMapper is imported from the data mappers package but is registered here like the
    // view mappers. Its get() lookups, such as the reasonViewMapper argument of
    // AddActionViewModel, therefore resolve against this module.
    single { ReasonViewMapper() }
    single { CheckedInLocationPresentationMapper() }
    single { UnitFilterParamsViewMapper() }
    single { BrokerViewMapper() }
    single { RegionViewMapper() }
    single { CommunicationWayViewMapper() }

    // ViewModels
    viewModel(definition = CompanyLoginViewModelFactory)
    // The viewModel DSL creates instances through the Android ViewModelProvider. One instance
    // lives per ViewModelStoreOwner, survives configuration changes and is cleared with its owner.
    // A different owner gets its own instance, unlike the singles above.
    viewModel(definition = LoginViewModelFactory)
    viewModel {
        // The argument names only aid reading, because each get() is resolved by the parameter's
        // declared type. Renaming a parameter is harmless. Changing its type needs a definition
        // for the new type in a loaded module, or construction fails when a screen first requests
        // this ViewModel.
        SplashViewModel(
                setCompanyUrlUseCase = get(),
                preferencesHelper = get(),
                schedulerThread = get()
        )
    }
    viewModel {
        // Use cases and preferencesHelper have no definition in this module. These get() calls
        // succeed only if some module loaded into the same Koin application supplies those types.
        // Otherwise Koin throws when DashboardViewModel is first created, not when the application
        // starts.
        DashboardViewModel(
                getDashboardUseCase = get(),
                getManagerDashboardAsSalesUseCase = get(),
                dashboardCounterViewMapper = get(),
                getUserInfoUseCase = get(),
                userInfoViewMapper = get(),
                getStagesUseCase = get(),
                stageListViewMapper = get(),
                preferencesHelper = get()
        )
    }
    viewModel {
        // All ten dependencies are resolved at construction. Every use case listed must therefore
        // be resolvable, even if a given screen only ever calls some of them.
        MyClientsViewModel(
                getMyClientsUseCase = get(),
                getStageClientsUseCase = get(),
                getQueueClientsUseCase = get(),
                getAllClientsForManagerUseCase = get(),
                getFreshClientsForManagerUseCase = get(),
                assignClientsUseCase = get(),
                clientsListViewMapper = get(),
                getDelayClientsUseCase = get(),
                searchParamsViewMapper = get(),
                preferencesHelper = get()
        )
    }
    viewModel {
        // This block resolves 27 dependencies. If two of its parameters share a declared type,
        // such as getSalesmenOfManagerUseCase and getSalesMen, both are served by the same
        // definition, because lookup goes by type alone. Of all the ViewModels in this module,
        // only this one requests userManager, so that lookup is the first to check if this screen
        // alone fails to build.
        ClientsFilterViewModel(
                getSalesmenOfManagerUseCase = get(),
                userInfoViewMapper = get(),
                getChannelsUseCase = get(),
                channelListViewMapper = get(),
                channelViewMapper = get(),
                getProjectsUseCase = get(),
                projectListViewMapper = get(),
                getStagesUseCase = get(),
                stageListViewMapper = get(),
                stageViewMapper = get(),
                getBrandsUseCase = get(),
                brandViewMapper = get(),
                getVehicleModelUseCase = get(),
                vehicleModelViewMapper = get(),
                getVehicleTypeUseCase = get(),
                vehicleTypeViewMapper = get(),
                clientsSearchInputsUseCase = get(),
                clientInputViewMapper = get(),
                getSalesMen = get(),
                getBrokersUseCase = get(),
                brokersMapper = get(),
                getCommunicationWaysUseCase = get(),
                communicationWayViewMapper = get(),
                getRegionsUseCase = get(),
                regionsViewMapper = get(),
                preferencesHelper = get(),
                userManager = get()
        )
    }
    viewModel {
        // This ViewModel needs only four dependencies. Like every viewModel entry, it is built
        // fresh for each owner, while any mappers it receives come from the shared singles above.
        ClientsSearchViewModel(
                filterClientsUseCase = get(),
                searchParamsViewMapper = get(),
                searchClientsUseCase = get(),
                clientListViewMapper = get()
        )
    }
    viewModel {
        // AddActionViewModel, CommentsViewModel, EditClientViewModel and ClientInfoViewModel all
        // request getClientDetailsUseCase and detailsMapper. If their parameter types match, they
        // share whatever lifetime those definitions give: one object when the definition is a
        // single, a new one per request otherwise.
        AddActionViewModel(
                getStagesUseCase = get(),
                stageListViewMapper = get(),
                getCommentsUseCase = get(),
                commentsListViewMapper = get(),
                getClientDetailsUseCase = get(),
                detailsMapper = get(),
                addActionUseCase = get(),
                doneActionUseCase = get(),
                getProjectsUseCase = get(),
                projectListViewMapper = get(),
                getReasonsUseCase = get(),
                reasonViewMapper = get(),
                preferencesHelper = get()
        )
    }
    viewModel {
        // Each CommentsViewModel gets its own instance per owner. Any comment state it holds is
        // therefore not shared with AddActionViewModel, even though both use getCommentsUseCase.
        CommentsViewModel(
                getCommentsUseCase = get(),
                commentsListViewMapper = get(),
                addCommentUseCase = get(),
                getClientDetailsUseCase = get(),
                detailsMapper = get(),
                preferencesHelper = get()
        )
    }
    viewModel {
        // EditClientViewModel resolves 28 dependencies, including both addClientUseCase and
        // editClientUseCase. Both must have definitions for the screen to open, whichever of the
        // two it ends up calling.
        EditClientViewModel(
                getChannelsUseCase = get(),
                channelListViewMapper = get(),
                channelViewMapper = get(),
                getProjectsUseCase = get(),
                projectListViewMapper = get(),
                getClientInputUseCase = get(),
                clientInputViewMapper = get(),
                addClientUseCase = get(),
                getClientDetailsUseCase = get(),
                detailsMapper = get(),
                editClientUseCase = get(),
                getBrandsUseCase = get(),
                brandListViewMapper = get(),
                brandViewMapper = get(),
                getVehicleModelUseCase = get(),
                vehicleModelViewMapper = get(),
                getVehicleTypeUseCase = get(),
                vehicleTypeViewMapper = get(),
                mobileViewMapper = get(),
                getSalesMen = get(),
                userInfoViewMapper = get(),
                getBrokersUseCase = get(),
                brokersMapper = get(),
                getCommunicationWaysUseCase = get(),
                communicationWayViewMapper = get(),
                getRegionsUseCase = get(),
                regionsViewMapper = get(),
                preferencesHelper = get()
        )
    }
    viewModel {
        // Unlike most ViewModels here, SelectedUnitViewModel requests no preferencesHelper, so it
        // can be built without that definition being loaded.
        SelectedUnitViewModel(
                getOwnerUnitsUseCase = get(),
                getUnitsByFilterUseCase = get(),
                unitViewMapper = get(),
                getProjectsUseCase = get(),
                projectListViewMapper = get()
        )
    }
    viewModel {
        // ClientInfoViewModel shares getClientDetailsUseCase and getClientInputUseCase with
        // EditClientViewModel. Changing the type of either use case affects both screens'
        // construction.
        ClientInfoViewModel(
                getClientDetailsUseCase = get(),
                getClientInputUseCase = get(),
                detailsMapper = get(),
                preferencesHelper = get()
        )
    }
    // From here on, each ViewModel comes from the `.module` value of a factory object. Koin calls
    // it exactly as it calls the inline blocks above, once per owner, so the same lifecycle
    // applies.
    viewModel(definition = SendMessageViewModelFactory.module)
    viewModel(definition = EditProfileViewModelFactory.module)
    viewModel(definition = NotificationsViewModelFactory.module)
    viewModel(definition = ActionsContainerViewModelFactory.module)
    viewModel(definition = AssignLeadToSalesmanViewModelFactory.module)
    viewModel(definition = FindClientViewModelFactory.module)
    viewModel(definition = CheckInViewModelFactory.module)
    viewModel(definition = AllCheckInLocationsViewModelFactory.module)
    viewModel(definition = AllUnitsViewModelFactory.module)
    // Adding a screen means adding its entry to this list and making sure every type its
    // constructor asks for has a definition in a loaded module. Koin does not check this until
    // that ViewModel is first requested.
    viewModel(definition = UnitsFilterViewModelFactory.module)

    // Declared with the interface as its type so that every PostExecutionThread get() (the use
    // cases, SplashViewModel) resolves. Without the <PostExecutionThread> type argument, Koin would
    // register only PostExecutionThreadImp, and each of those lookups would fail when its owner
    // is first created. Koin resolves definitions lazily, so declaring this
    // after the ViewModels that need it is fine. One instance is shared by every ViewModel.
    single<PostExecutionThread>(definition = PostExecutionThreadFactory)

}
