/*
 * Resolves an AddActionViewModel lazily from Koin's root scope, using the qualifier and parameters
 * captured at construction, so the fragment can defer creation until first use.
 */
package com.garvino.engazcrm.ui.addaction

import android.content.ComponentCallbacks
import com.garvino.engazcrm.presentation.viewmodels.AddActionViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class AddActionFragmentInject2(
	private val callbacks : ComponentCallbacks,
	private val qualifier : Qualifier?,
	private val parameters: (() -> DefinitionParameters)?) : () -> AddActionViewModel
{
	// The lookup goes through the root scope, so the instance's lifetime follows its Koin
	// definition, not the fragment's lifecycle.
	override fun invoke() = callbacks.getKoin()._scopeRegistry.rootScope.get<AddActionViewModel>(
		qualifier,
		parameters)
}
