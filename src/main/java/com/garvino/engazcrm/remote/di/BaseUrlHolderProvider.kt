package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.BaseUrlHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BaseUrlHolderProvider : (Scope, DefinitionParameters) -> BaseUrlHolder {
    /**
     * Resolving without a String first parameter fails, so callers must supply the URL through
     * parametersOf.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseUrlHolder {
        // The base URL is passed as the first definition parameter
        val defaultBaseUrl: String = parameters.component1()
        return BaseUrlHolder(defaultBaseUrl)
    }
}
