/*
 * Starts the Koin dependency graph from five modules when the process starts, and keeps the
 * application object in a static field. resetKoin tears that graph down and builds it again from
 * the same modules.
 */
package com.garvino.engazcrm.application

import android.app.Application
import com.garvino.engazcrm.data.di.dataModule
import com.garvino.engazcrm.di.appModule
import com.garvino.engazcrm.domain.di.domainModule
import com.garvino.engazcrm.presentation.di.presentationModule
import com.garvino.engazcrm.remote.di.remoteModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class GarvinoApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startAppKoin()
    }

    /**
     * Drops every single (Retrofit services bound to the old base URL, cached mappers) and starts
     * the graph again.
     */
    fun resetKoin() {
        // Koin must be stopped first, because starting it while it is already running throws.
        stopKoin()
        startAppKoin()
    }

    private fun startAppKoin() {
        startKoin {
            androidContext(this@GarvinoApplication)
            modules(appModule, domainModule, dataModule, remoteModule, presentationModule)
        }
    }

    companion object {
        /**
         * Only onCreate assigns it, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: GarvinoApplication
            private set
    }
}
