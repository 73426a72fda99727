/*
 * Resolves the projects use case and the project-list mapper, then builds a UnitsFilterViewModel
 * from them, ignoring the definition parameters.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.domain.interactors.project.GetProjectsUseCase
import com.garvino.engazcrm.presentation.mapper.project.ProjectListViewMapper
import com.garvino.engazcrm.presentation.viewmodels.UnitsFilterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnitsFilterViewModelFactory {
    /**
     * A missing registration for either type surfaces as a Koin resolution error here.
     */
    val module: Scope.(DefinitionParameters) -> UnitsFilterViewModel = {
        val getProjectsUseCase: GetProjectsUseCase = get()
        val mapper: ProjectListViewMapper = get()
        UnitsFilterViewModel(getProjectsUseCase, mapper)
    }
}
