package com.garvino.engazcrm.start

import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.remote.network.BaseUrlHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.KoinContextHandler

class KoinGraphTest : AppTest() {

    /** Every type the app's modules register (primary and bound types) resolves, with all it asks for. */
    @Test
    fun everyRegisteredTypeResolves() {
        val koin = KoinContextHandler.get()
        val failures = koin._scopeRegistry.rootScope._scopeDefinition.definitions
            // BaseUrlHolder is made only from a URL handed over with parametersOf, which no caller of the graph does.
            .filter { it.primaryType != BaseUrlHolder::class }
            .flatMap { definition -> (listOf(definition.primaryType) + definition.secondaryTypes).map { definition to it } }
            .mapNotNull { (definition, type) ->
                try {
                    koin.get<Any>(type, definition.qualifier, null).let { null }
                } catch (e: Throwable) {
                    "${type.qualifiedName}: ${generateSequence(e) { it.cause }.last()}"
                }
            }
        assertEquals("types that can't be resolved", "", failures.joinToString("\n"))
    }
}
