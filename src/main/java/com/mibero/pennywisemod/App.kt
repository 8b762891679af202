/*
 * Builds the Dagger application graph once, on first access, passing the application itself as the
 * Context.
 */
package com.mibero.pennywisemod

import android.app.Application

import com.mibero.pennywisemod.di.AppComponent
import com.mibero.pennywisemod.di.DaggerAppComponent

class App : Application() {
    val appComponent: AppComponent by lazy{
        DaggerAppComponent
            .factory()
            .create(this)
    }
}
