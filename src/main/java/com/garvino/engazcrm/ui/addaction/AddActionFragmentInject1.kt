/*
 * Resolves a PreferencesHelper lazily: nothing is looked up until invoke runs, and then Koin's
 * root scope supplies it with the qualifier and parameters stored at construction.
 */
package com.garvino.engazcrm.ui.addaction

import android.content.ComponentCallbacks
import com.garvino.engazcrm.data.pref.PreferencesHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class AddActionFragmentInject1(
	private val callbacks : ComponentCallbacks,
	private val qualifier : Qualifier?,
	private val parameters: (() -> DefinitionParameters)?) : () -> PreferencesHelper
{
	// Each invoke asks Koin again, so whether callers share one instance depends on how the
	// definition is registered.
	override fun invoke() = callbacks.getKoin()._scopeRegistry.rootScope.get<PreferencesHelper>(qualifier,
		parameters)
}
