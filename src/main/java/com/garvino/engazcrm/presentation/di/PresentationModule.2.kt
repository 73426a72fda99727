package com.garvino.engazcrm.presentation.di

import org.koin.dsl.module

/**
 * Koin module whose definitions all come from presentationModuleDeclaration, applied inside the
 * DSL block.
 */
val presentationModule = module { presentationModuleDeclaration() }
