/*
 * Registers the domain layer's use cases with a Koin module, so that each one is built on demand
 * from repositories bound elsewhere in the container. Every use case has a private builder lambda
 * whose receiver is a Koin Scope, and that lambda calls get() once for each constructor argument.
 * invoke hands each builder to a factory definition, so Koin runs the builder only when something
 * requests that use case, and each request gets a new instance. The object holds no state beyond
 * these builder values, which are fixed once the object is initialized.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.interactors.brand.GetBrandsUseCase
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
import com.garvino.engazcrm.domain.interactors.dashboard.GetManagerDashboardAsSalesUseCase
import com.garvino.engazcrm.domain.interactors.device.RegisterDeviceUseCase
import com.garvino.engazcrm.domain.interactors.login.CheckLoginUseCase
import com.garvino.engazcrm.domain.interactors.notification.GetNotificationListUseCase
import com.garvino.engazcrm.domain.interactors.notification.MarkNotificationAsReadUseCase
import com.garvino.engazcrm.domain.interactors.project.GetProjectsUseCase
import com.garvino.engazcrm.domain.interactors.reason.GetReasonsUseCase
import com.garvino.engazcrm.domain.interactors.regions.GetRegionsUseCase
import com.garvino.engazcrm.domain.interactors.sms.SendMessageUseCase
import com.garvino.engazcrm.domain.interactors.stage.GetStagesUseCase
import com.garvino.engazcrm.domain.interactors.units.GetOwnerUnitsUseCase
import com.garvino.engazcrm.domain.interactors.units.GetUnitsByFilterUseCase
import com.garvino.engazcrm.domain.interactors.uploadFile.UploadFileUseCase
import com.garvino.engazcrm.domain.interactors.user.AssignLeadsToSalesmanUseCase
import com.garvino.engazcrm.domain.interactors.user.ChangePasswordUseCase
import com.garvino.engazcrm.domain.interactors.user.GetSalesmenOfManagerUseCase
import com.garvino.engazcrm.domain.interactors.user.GetUserInfoUseCase
import com.garvino.engazcrm.domain.interactors.user.UpdateProfileDataUseCase
import com.garvino.engazcrm.domain.interactors.vehicleModel.GetVehicleModelUseCase
import com.garvino.engazcrm.domain.interactors.vehicleType.GetVehicleTypeUseCase

import org.koin.core.module.Module
import org.koin.core.scope.Scope

// Builds a use case from the dependencies resolvable in the given scope
private typealias InstanceFactory<T> = Scope.() -> T

/**
 * Because the object is itself a (Module) -> Unit, it can be called directly with a module or
 * passed wherever a module-configuring function is expected. It holds no mutable state, so calling
 * it on two modules registers the same definitions in both.
 */
internal object DomainModuleRegistration : (Module) -> Unit {

    //Company
    private val getCompanyFactory: InstanceFactory<GetCompanyUseCase> = {
        GetCompanyUseCase(
            companyRepository = get()
        )
    }

    /**
     * Unlike the company lookup above, this use case receives a userRepository, so it depends on a
     * different binding from GetCompanyUseCase.
     */
    private val setCompanyUrlFactory: InstanceFactory<SetCompanyUrlUseCase> = {
        SetCompanyUrlUseCase(
            userRepository = get()
        )
    }


    /**
     * This is the only builder here with two constructor dependencies, and both get() calls run
     * when the use case is created. If either type has no binding, the whole construction fails at
     * that point.
     */
    private val checkLoginFactory: InstanceFactory<CheckLoginUseCase> = {
        CheckLoginUseCase(
            userRepository = get(),
            sharedPrefRepository = get()
        )
    }

    //Dashboard
    private val getDashboardFactory: InstanceFactory<GetDashboardUseCase> = {
        GetDashboardUseCase(
            userRepository = get()
        )
    }
    /**
     * This builder resolves the same userRepository binding as the dashboard builder above. The
     * two use cases are still registered as separate factory definitions, each under its own
     * class.
     */
    private val getManagerDashboardAsSalesFactory: InstanceFactory<GetManagerDashboardAsSalesUseCase> =
        {
            GetManagerDashboardAsSalesUseCase(
                userRepository = get()
            )
        }

    //Salesmen
    private val assignLeadsToSalesmanFactory: InstanceFactory<AssignLeadsToSalesmanUseCase> = {
        AssignLeadsToSalesmanUseCase(
            repository = get()
        )
    }
    /**
     * The constructor parameter here is named repository rather than userRepository. Because the
     * builders use named arguments, renaming a use case's constructor parameter breaks compilation
     * in this file instead of failing at runtime.
     */
    private val getSalesmenOfManagerFactory: InstanceFactory<GetSalesmenOfManagerUseCase> = {
        GetSalesmenOfManagerUseCase(
            repository = get()
        )
    }

    //User
    private val getUserInfoFactory: InstanceFactory<GetUserInfoUseCase> = {
        GetUserInfoUseCase(
            repository = get()
        )
    }
    /**
     * As in every builder, get() infers the requested type from the declared type of the
     * parameter, so no type argument is written. If that type has no binding, the failure shows
     * only when this use case is requested.
     */
    private val changePasswordFactory: InstanceFactory<ChangePasswordUseCase> = {
        ChangePasswordUseCase(
            repository = get()
        )
    }
    /**
     * Each get() call resolves afresh whenever Koin builds a new instance. Whether two use cases
     * share one repository object therefore depends on how the repository itself is bound, not on
     * anything in this file.
     */
    private val updateProfileDataFactory: InstanceFactory<UpdateProfileDataUseCase> = {
        UpdateProfileDataUseCase(
            repository = get()
        )
    }
    /**
     * This builder sits under the User group, but its dependency is set only by the declared type
     * of UploadFileUseCase's repository parameter.
     */
    private val uploadFileFactory: InstanceFactory<UploadFileUseCase> = {
        UploadFileUseCase(
            repository = get()
        )
    }
    //Clients
    private val getDelayClientsFactory: InstanceFactory<GetDelayClientsUseCase> = {
        GetDelayClientsUseCase(
            userRepository = get()
        )
    }

    /**
     * The Clients group mixes three constructor parameter names: userRepository here and in most
     * list-style use cases, clientsRepository for the stage list, and clientDetailsRepository for
     * the per-client operations further down.
     */
    private val getAllClientsForManagerFactory: InstanceFactory<GetAllClientsForManagerUseCase> =
        {
            GetAllClientsForManagerUseCase(
                userRepository = get()
            )
        }

    /**
     * This builder is identical in shape to the one above. Only the class it constructs differs,
     * and that class is the key Koin registers it under.
     */
    private val getFreshClientsForManagerFactory: InstanceFactory<GetFreshClientsForManagerUseCase> =
        {
            GetFreshClientsForManagerUseCase(
                userRepository = get()
            )
        }

    /**
     * This builder resolves userRepository by that parameter's declared type.
     */
    private val getMyClientsFactory: InstanceFactory<GetMyClientsUseCase> =
        {
            GetMyClientsUseCase(
                userRepository = get()
            )
        }

    /**
     * This builder has the same single-dependency shape as the other client list builders.
     */
    private val getQueueClientsFactory: InstanceFactory<GetQueueClientsUseCase> =
        {
            GetQueueClientsUseCase(
                userRepository = get()
            )
        }

    /**
     * This use case resolves its userRepository the same way as the list use cases above it.
     */
    private val assignClientsFactory: InstanceFactory<AssignClientsUseCase> =
        {
            AssignClientsUseCase(
                userRepository = get()
            )
        }

    /**
     * Of the client list use cases, this is the only one whose parameter is named
     * clientsRepository. Its dependency is whatever type that parameter declares.
     */
    private val getStageClientsFactory: InstanceFactory<GetStageClientsUseCase> =
        {
            GetStageClientsUseCase(
                clientsRepository = get()
            )
        }

    /**
     * This builder resolves userRepository by type, like its neighbours.
     */
    private val searchClientsFactory: InstanceFactory<SearchClientsUseCase> =
        {
            SearchClientsUseCase(
                userRepository = get()
            )
        }

    /**
     * This builder has the same shape as the search builder above, with one userRepository lookup
     * at creation time.
     */
    private val filterClientsFactory: InstanceFactory<FilterClientsUseCase> =
        {
            FilterClientsUseCase(
                userRepository = get()
            )
        }

    /**
     * From here through the phone-number lookup, every builder except the search-inputs one passes
     * a clientDetailsRepository.
     */
    private val getClientDetailsFactory: InstanceFactory<GetClientDetailsUseCase> =
        {
            GetClientDetailsUseCase(
                clientDetailsRepository = get()
            )
        }
    /**
     * This builder resolves clientDetailsRepository by that parameter's declared type.
     */
    private val getClientInputFactory: InstanceFactory<GetClientInputUseCase> =
        {
            GetClientInputUseCase(
                clientDetailsRepository = get()
            )
        }
    /**
     * The constructor takes no arguments, so the Scope receiver goes unused. This use case can be
     * built even when no repository is bound.
     */
    private val getClientSearchInputsFactory: InstanceFactory<GetClientSearchInputsUseCase> =
        {
            GetClientSearchInputsUseCase(
            )
        }
    /**
     * This builder has the same clientDetailsRepository dependency as the details and input
     * builders above.
     */
    private val addClientFactory: InstanceFactory<AddClientUseCase> =
        {
            AddClientUseCase(
                clientDetailsRepository = get()
            )
        }
    /**
     * This builder mirrors the add-client builder, with one clientDetailsRepository lookup.
     */
    private val editClientFactory: InstanceFactory<EditClientUseCase> =
        {
            EditClientUseCase(
                clientDetailsRepository = get()
            )
        }
    /**
     * This builder resolves clientDetailsRepository at creation time.
     */
    private val addActionFactory: InstanceFactory<AddActionUseCase> =
        {
            AddActionUseCase(
                clientDetailsRepository = get()
            )
        }
    /**
     * This builder has the same single-dependency shape as the add-action builder.
     */
    private val doneActionFactory: InstanceFactory<DoneActionUseCase> =
        {
            DoneActionUseCase(
                clientDetailsRepository = get()
            )
        }
    /**
     * This builder is the last in the group that uses the clientDetailsRepository parameter name.
     */
    private val getClientByPhoneNumberFactory: InstanceFactory<GetClientByPhoneNumberUseCase> =
        {
            GetClientByPhoneNumberUseCase(
                clientDetailsRepository = get()
            )
        }

    //CheckIn
    private val checkInForClientFactory: InstanceFactory<CheckInForClientUseCase> =
        {
            CheckInForClientUseCase(
                userRepository = get()
            )
        }
    /**
     * Both check-in builders take userRepository, so they rely on the same binding as the
     * dashboard and client list use cases.
     */
    private val getCheckedInLocationsFactory: InstanceFactory<GetCheckedInLocationsUseCase> =
        {
            GetCheckedInLocationsUseCase(
                userRepository = get()
            )
        }
    //Stages
    private val getStagesFactory: InstanceFactory<GetStagesUseCase> =
        {
            GetStagesUseCase(
                userRepository = get()
            )
        }

    //Communication Way
    private val getAllCommunicationWaysFactory: InstanceFactory<GetAllCommunicationWaysUseCase> =
        {
            GetAllCommunicationWaysUseCase(
                repository = get()
            )
        }
    //Brokers
    private val getAllBrokersFactory: InstanceFactory<GetAllBrokersUseCase> =
        {
            GetAllBrokersUseCase(
                repository = get()
            )
        }
    //Regions
    private val getRegionsFactory: InstanceFactory<GetRegionsUseCase> =
        {
            GetRegionsUseCase(
                repository = get()
            )
        }
    //Reasons
    private val getReasonsFactory: InstanceFactory<GetReasonsUseCase> =
        {
            GetReasonsUseCase(
                repository = get()
            )
        }
    //Project
    private val getProjectsFactory: InstanceFactory<GetProjectsUseCase> =
        {
            GetProjectsUseCase(
                repository = get()
            )
        }
    //Channels
    private val getChannelsFactory: InstanceFactory<GetChannelsUseCase> =
        {
            GetChannelsUseCase(
                repository = get()
            )
        }
    //Units
    private val getUnitsByFilterFactory: InstanceFactory<GetUnitsByFilterUseCase> =
        {
            GetUnitsByFilterUseCase(
                repository = get()
            )
        }
    /**
     * This builder and the units-by-filter builder above each take a parameter named repository.
     * Its type comes from each constructor, so the two may resolve different bindings.
     */
    private val getOwnerUnitsFactory: InstanceFactory<GetOwnerUnitsUseCase> =
        {
            GetOwnerUnitsUseCase(
                repository = get()
            )
        }
    //Comments
    private val getCommentsFactory: InstanceFactory<GetCommentsUseCase> =
        {
            GetCommentsUseCase(
                repository = get()
            )
        }
    /**
     * This builder shares the repository parameter name with the comments reader above. Which
     * binding it resolves is set by AddCommentUseCase's constructor type.
     */
    private val addCommentFactory: InstanceFactory<AddCommentUseCase> =
        {
            AddCommentUseCase(
                repository = get()
            )
        }

    //Devices
    private val registerDeviceFactory: InstanceFactory<RegisterDeviceUseCase> =
        {
            RegisterDeviceUseCase(
                repository = get()
            )
        }
    //Sms
    private val sendMessageFactory: InstanceFactory<SendMessageUseCase> =
        {
            SendMessageUseCase(
                repository = get()
            )
        }

    //Notification
    private val getNotificationListFactory: InstanceFactory<GetNotificationListUseCase> =
        {
            GetNotificationListUseCase(
                repository = get()
            )
        }
    /**
     * This builder has the same single-repository shape as the notification list builder.
     */
    private val markNotificationAsReadFactory: InstanceFactory<MarkNotificationAsReadUseCase> =
        {
            MarkNotificationAsReadUseCase(
                repository = get()
            )
        }

    //Brands
    private val getBrandsFactory: InstanceFactory<GetBrandsUseCase> =
        {
            GetBrandsUseCase(
                repository = get()
            )
        }
    //Vehicle Model
    private val getVehicleModelFactory: InstanceFactory<GetVehicleModelUseCase> =
        {
            GetVehicleModelUseCase(
                repository = get()
            )
        }
    //Vehicle Type
    private val getVehicleTypeFactory: InstanceFactory<GetVehicleTypeUseCase> =
        {
            GetVehicleTypeUseCase(
                repository = get()
            )
        }

    /**
     * Registration only records the builders, and no get() runs here. The order of the factory
     * calls below therefore does not matter, and a missing repository binding surfaces only when
     * the affected use case is requested.
     */
    override fun invoke(module: Module) {
        // Inside each factory block, this refers to the Koin Scope given by the definition lambda,
        // not to the Module from apply. That Scope is what each InstanceFactory expects as its
        // receiver.
        module.apply {
            // Koin infers each definition's type from the builder's return type, so every use case
            // is bound under its concrete class. For example, this call makes GetCompanyUseCase
            // resolvable by that class.
            factory { getCompanyFactory(this) }
            factory { setCompanyUrlFactory(this) }
            factory { checkLoginFactory(this) }
            factory { getDashboardFactory(this) }
            factory { getManagerDashboardAsSalesFactory(this) }
            factory { assignLeadsToSalesmanFactory(this) }
            factory { getSalesmenOfManagerFactory(this) }
            factory { getUserInfoFactory(this) }
            factory { changePasswordFactory(this) }
            factory { updateProfileDataFactory(this) }
            factory { uploadFileFactory(this) }
            // The client definitions begin here and follow the same order as the builders above.
            // Keeping the two lists aligned makes it easy to spot a builder that was declared but
            // never registered.
            factory { getDelayClientsFactory(this) }
            factory { getAllClientsForManagerFactory(this) }
            factory { getFreshClientsForManagerFactory(this) }
            factory { getMyClientsFactory(this) }
            factory { getQueueClientsFactory(this) }
            factory { assignClientsFactory(this) }
            factory { getStageClientsFactory(this) }
            factory { searchClientsFactory(this) }
            factory { filterClientsFactory(this) }
            factory { getClientDetailsFactory(this) }
            factory { getClientInputFactory(this) }
            // Because this builder ignores its scope, requesting this use case never touches the
            // container beyond creating the instance.
            factory { getClientSearchInputsFactory(this) }
            factory { addClientFactory(this) }
            factory { editClientFactory(this) }
            factory { addActionFactory(this) }
            factory { doneActionFactory(this) }
            factory { getClientByPhoneNumberFactory(this) }
            factory { checkInForClientFactory(this) }
            factory { getCheckedInLocationsFactory(this) }
            factory { getStagesFactory(this) }
            factory { getAllCommunicationWaysFactory(this) }
            factory { getAllBrokersFactory(this) }
            factory { getRegionsFactory(this) }
            factory { getReasonsFactory(this) }
            factory { getProjectsFactory(this) }
            factory { getChannelsFactory(this) }
            factory { getUnitsByFilterFactory(this) }
            factory { getOwnerUnitsFactory(this) }
            factory { getCommentsFactory(this) }
            factory { addCommentFactory(this) }
            factory { registerDeviceFactory(this) }
            factory { sendMessageFactory(this) }
            factory { getNotificationListFactory(this) }
            factory { markNotificationAsReadFactory(this) }
            factory { getBrandsFactory(this) }
            factory { getVehicleModelFactory(this) }
            // Each use case class appears once in this list. A builder declared above but left out
            // here would never be reachable from the container.
            factory { getVehicleTypeFactory(this) }
        }
    }

}
