/*
 * A singleton repository that passes mod lists straight through from the injected ModProvider,
 * with no caching or changes of its own.
 */
package com.mibero.pennywisemod.repo

import com.mibero.pennywisemod.model.Mods
import com.mibero.pennywisemod.repo.local.ModProvider

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Repo @Inject constructor(private val modProvider: ModProvider) {

    fun getMods(): Mods = modProvider.getMods()

}
