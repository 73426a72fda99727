/*
 * Wires an AssignLeadToSalesmanViewModel with a use case that lists a manager's salesmen, one that
 * assigns leads to a salesman, and a user-info mapper, all resolved from the Koin scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.domain.interactors.user.AssignLeadsToSalesmanUseCase
import com.garvino.engazcrm.domain.interactors.user.GetSalesmenOfManagerUseCase
import com.garvino.engazcrm.presentation.mapper.user.UserInfoViewMapper
import com.garvino.engazcrm.presentation.viewmodels.AssignLeadToSalesmanViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AssignLeadToSalesmanViewModelFactory {
    /**
     * DefinitionParameters is ignored, so each instance built here gets only scope-resolved
     * dependencies.
     */
    val module: Scope.(DefinitionParameters) -> AssignLeadToSalesmanViewModel = {
        val getSalesmenOfManagerUseCase: GetSalesmenOfManagerUseCase = get()
        val assignLeadsToSalesmanUseCase: AssignLeadsToSalesmanUseCase = get()
        val mapper: UserInfoViewMapper = get()
        AssignLeadToSalesmanViewModel(getSalesmenOfManagerUseCase, assignLeadsToSalesmanUseCase, mapper)
    }
}
