/*
 * Declares the singleton Dagger graph, built from a Context supplied at creation, with injection
 * entry points for both fragments and ModActivity.
 */
package com.mibero.pennywisemod.di

import android.content.Context

import com.mibero.pennywisemod.ui.main.favourites.FavouritesFragment
import com.mibero.pennywisemod.ui.main.mods.ModsFragment
import com.mibero.pennywisemod.ui.mod.ModActivity

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component
interface AppComponent {
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): AppComponent
    }

    fun inject(fragment: FavouritesFragment)
    fun inject(fragment: ModsFragment)
    fun inject(activity: ModActivity)
}
