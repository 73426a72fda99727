/*
 * Lets an (Any) -> Any Kotlin lambda serve as an RxJava Function.
 */
package com.garvino.engazcrm.presentation.viewmodels

import io.reactivex.rxjava3.functions.Function

internal class Function1Adapter(
    private val function: (Any) -> Any
) : Function<Any, Any> {
    override fun apply(t: Any): Any = function(t)
}
