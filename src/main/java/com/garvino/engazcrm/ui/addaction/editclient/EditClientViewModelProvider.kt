/*
 * Function object that resolves EditClientViewModel from Koin's root scope with the stored
 * qualifier and parameter supplier. It can be passed wherever a () -> EditClientViewModel is
 * expected, such as a lazy delegate.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.content.ComponentCallbacks
import com.garvino.engazcrm.presentation.viewmodels.EditClientViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * resolves the [EditClientViewModel] from the Koin root scope
 */
class EditClientViewModelProvider (private val callbacks: ComponentCallbacks,
                                     private val qualifier: Qualifier?,
                                     private val parameters: (() -> DefinitionParameters)?) : (() -> EditClientViewModel) {

    override fun invoke(): EditClientViewModel {
        // Each call performs a fresh lookup.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(EditClientViewModel::class, qualifier, parameters)
    }

}
