package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.interactors.clients.AssignClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetAllClientsForManagerUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetDelayClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetFreshClientsForManagerUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetMyClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetQueueClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetStageClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.SearchClientsUseCase
import com.garvino.engazcrm.domain.interactors.company.GetCompanyUseCase
import com.garvino.engazcrm.domain.interactors.company.SetCompanyUrlUseCase
import com.garvino.engazcrm.domain.interactors.uploadFile.UploadFileUseCase
import com.garvino.engazcrm.domain.interactors.user.CheckLoginUseCase
import com.garvino.engazcrm.domain.interactors.user.LoginUseCase
import com.garvino.engazcrm.domain.interactors.user.LogoutUseCase
import com.garvino.engazcrm.domain.interactors.user.ResetPasswordUseCase
import com.garvino.engazcrm.domain.interactors.user.UpdateProfileDataUseCase
import org.koin.dsl.module

/**
 * Every use case is a factory, so each injection gets a new instance and none keeps state between
 * callers. Each get() is resolved by its constructor parameter type when the use case is
 * requested, so a type with no definition fails then, not at startup.
 */
val domainModule = module {

    /**
     * Auth
     */
    factory { UpdateProfileDataUseCase(get(), get()) }
    factory { LogoutUseCase(get(), get()) }
    factory { CheckLoginUseCase(get(), get()) }

    factory { LoginUseCase(get(), get()) }
    factory { ResetPasswordUseCase(get(), get()) }


    /**
     * Companies
     */
    factory { GetCompanyUseCase(get(), get()) }
    // This takes one dependency, unlike the others, which take two.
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

    factory  { GetAllClientsForManagerUseCase(get(), get()) }
    factory  { GetDelayClientsUseCase(get(), get()) }

    factory { GetFreshClientsForManagerUseCase(get(), get()) }

    factory { GetMyClientsUseCase(get(), get()) }

    factory { GetQueueClientsUseCase(get(), get()) }

}
