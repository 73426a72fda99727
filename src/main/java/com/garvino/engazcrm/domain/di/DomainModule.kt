/*
 * Registers the app's domain use cases with Koin so that view models and other callers can inject
 * them by type. Each entry is a `factory`, so Koin builds a new use case on every injection, and
 * none of them are kept as singletons. Each constructor argument comes from `get()`, which finds a
 * binding for the parameter's type anywhere in the loaded Koin graph. This means the modules that
 * supply those bindings must be loaded together with this one. Some entries pass a prebuilt
 * `definition` value instead of an inline lambda.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.interactors.broker.GetAllBrokersUseCase
import com.garvino.engazcrm.domain.interactors.channel.GetChannelsUseCase
import com.garvino.engazcrm.domain.interactors.checkedinlocation.CheckInForClientUseCase
import com.garvino.engazcrm.domain.interactors.checkedinlocation.GetCheckedInLocationsUseCase
import com.garvino.engazcrm.domain.interactors.clients.AddActionUseCase
import com.garvino.engazcrm.domain.interactors.clients.AddClientUseCase
import com.garvino.engazcrm.domain.interactors.clients.AssignClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.DoneActionUseCase
import com.garvino.engazcrm.domain.interactors.clients.EditClientUseCase
import com.garvino.engazcrm.domain.interactors.clients.FilterClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetAllClientsForManagerUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetClientByPhoneNumberUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetClientDetailsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetClientInputUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetClientSearchInputsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetDelayClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetFreshClientsForManagerUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetMyClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetQueueClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetStageClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.SearchClientsUseCase
import com.garvino.engazcrm.domain.interactors.comments.AddCommentUseCase
import com.garvino.engazcrm.domain.interactors.comments.GetCommentsUseCase
import com.garvino.engazcrm.domain.interactors.communicationway.GetAllCommunicationWaysUseCase
import com.garvino.engazcrm.domain.interactors.company.GetCompanyUseCase
import com.garvino.engazcrm.domain.interactors.company.SetCompanyUrlUseCase
import com.garvino.engazcrm.domain.interactors.dashboard.GetDashboardUseCase
import com.garvino.engazcrm.domain.interactors.device.RegisterDeviceUseCase
import com.garvino.engazcrm.domain.interactors.login.CheckLoginUseCase
import com.garvino.engazcrm.domain.interactors.project.GetProjectsUseCase
import com.garvino.engazcrm.domain.interactors.reason.GetReasonsUseCase
import com.garvino.engazcrm.domain.interactors.regions.GetRegionsUseCase
import com.garvino.engazcrm.domain.interactors.sms.SendMessageUseCase
import com.garvino.engazcrm.domain.interactors.stage.GetStagesUseCase
import com.garvino.engazcrm.domain.interactors.units.GetOwnerUnitsUseCase
import com.garvino.engazcrm.domain.interactors.units.GetUnitsByFilterUseCase
import com.garvino.engazcrm.domain.interactors.uploadFile.UploadFileUseCase
import com.garvino.engazcrm.domain.interactors.user.UpdateProfileDataUseCase
import org.koin.dsl.module

/**
 * `get()` is resolved lazily, when a use case is first requested rather than when the module
 * loads. A missing binding therefore shows up only at that injection point, as a Koin resolution
 * error.
 */
val domainModule = module {

    /**
     * Auth
     */
    factory { UpdateProfileDataUseCase(get(), get()) }
    factory { CheckLoginUseCase(get(), get()) }
    factory { RegisterDeviceUseCase(get(), get()) }

    /**
     * User
     */
    factory(definition = GetUserInfoUseCaseDefinition)
    factory(definition = ChangePasswordUseCaseDefinition)
    factory(definition = GetSalesmenOfManagerUseCaseDefinition)
    // Bindings are keyed by type, so each use case class should appear only once across the loaded
    // modules unless qualifiers are added.
    factory(definition = AssignLeadsToSalesmanUseCaseDefinition)


    /**
     * Companies
     */
    factory { GetCompanyUseCase(get(), get()) }
    // This constructor takes a single dependency, unlike the two-argument pattern most use cases
    // here follow.
    factory { SetCompanyUrlUseCase(get()) }

    /**
     * Files
     */
    factory { UploadFileUseCase(get(), get()) }


    /**
     * Clients
     */
    factory { AssignClientsUseCase(get(), get()) }

    factory { GetStageClientsUseCase(get(), get()) }
    factory { SearchClientsUseCase(get(), get()) }

    // Extra spaces after `factory` do not matter, because this is the same trailing-lambda call as
    // the other entries.
    factory  { GetAllClientsForManagerUseCase(get(), get()) }
    factory  { GetDelayClientsUseCase(get(), get()) }

    factory { GetFreshClientsForManagerUseCase(get(), get()) }

    factory { GetMyClientsUseCase(get(), get()) }

    factory { GetQueueClientsUseCase(get(), get()) }

    factory { FilterClientsUseCase(get(), get()) }
    factory { GetClientDetailsUseCase(get(), get()) }
    factory { GetClientInputUseCase(get(), get()) }
    factory { GetClientSearchInputsUseCase(get(), get()) }
    factory { GetClientByPhoneNumberUseCase(get(), get()) }
    factory { AddClientUseCase(get(), get()) }
    factory { EditClientUseCase(get(), get()) }
    factory { AddActionUseCase(get(), get()) }
    factory { DoneActionUseCase(get(), get()) }

    /**
     * Check in
     */
    factory { CheckInForClientUseCase(get(), get()) }
    factory { GetCheckedInLocationsUseCase(get(), get()) }

    /**
     * Dashboard
     */
    factory { GetDashboardUseCase(get(), get()) }
    // This dashboard use case comes from a named definition value, while `GetDashboardUseCase` is
    // built inline. Both are still per-request factories.
    factory(definition = GetManagerDashboardAsSalesUseCaseDefinition)

    /**
     * Lookups
     */
    factory { GetStagesUseCase(get(), get()) }
    factory { GetProjectsUseCase(get(), get()) }
    factory { GetChannelsUseCase(get(), get()) }
    factory { GetReasonsUseCase(get(), get()) }
    factory { GetRegionsUseCase(get(), get()) }
    factory { GetAllBrokersUseCase(get(), get()) }
    factory { GetAllCommunicationWaysUseCase(get(), get()) }
    // Adding a lookup that uses a definition value requires declaring that value in this package,
    // or importing it, before it can be referenced here.
    factory(definition = GetBrandsUseCaseDefinition)
    factory(definition = GetVehicleModelUseCaseDefinition)
    factory(definition = GetVehicleTypeUseCaseDefinition)

    /**
     * Units
     */
    factory { GetUnitsByFilterUseCase(get(), get()) }
    factory { GetOwnerUnitsUseCase(get(), get()) }

    /**
     * Comments
     */
    factory { GetCommentsUseCase(get(), get()) }
    factory { AddCommentUseCase(get(), get()) }

    /**
     * Sms and notifications
     */
    factory { SendMessageUseCase(get(), get()) }
    // Notification use cases come from definition values, while `SendMessageUseCase` is
    // constructed inline with two injected dependencies.
    factory(definition = GetNotificationListUseCaseDefinition)
    factory(definition = MarkNotificationAsReadUseCaseDefinition)

}
