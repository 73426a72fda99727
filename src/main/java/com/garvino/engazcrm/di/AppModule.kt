/*
 * Registers Koin singletons for preferences, a preference wrapper, a Boolean, the call tracer and
 * a Retrofit handler.
 */
package com.garvino.engazcrm.di

import android.content.Context
import android.content.SharedPreferences

import com.garvino.engazcrm.data.pref.SharedPrefWrapper
import com.garvino.engazcrm.recivers.CallTracer
import com.garvino.engazcrm.remote.network.RetrofitDebuggableHandler
import com.garvino.engazcrm.util.SharedPrefWrapperImpl

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {

    single<SharedPreferences> {

        // Opens a private preferences file from the context Koin was started with;
        // SharedPrefWrapperImpl receives this same instance.
        androidContext().getSharedPreferences("GarvinoCrm", Context.MODE_PRIVATE)
    }

    single<SharedPrefWrapper> { SharedPrefWrapperImpl(get()) }

    // Any Boolean that this graph resolves by type comes out as true.
    single<Boolean> { true }

    single {
        // Koin resolves all five arguments by their types, and creation fails if any type has no
        // definition.
        CallTracer(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single { RetrofitDebuggableHandler(false) }


}
