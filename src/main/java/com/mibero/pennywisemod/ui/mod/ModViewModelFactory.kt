/*
 * Creates ModViewModel for ViewModelProvider, handing it the injected repository, favourites
 * storage and id provider. It checks the requested class, then calls the three-argument
 * constructor by reflection.
 */
package com.mibero.pennywisemod.ui.mod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mibero.pennywisemod.repo.Repo
import com.mibero.pennywisemod.repo.local.FavouritesStorage
import com.mibero.pennywisemod.utils.IdProvider
import javax.inject.Inject

class ModViewModelFactory @Inject constructor(
    private val repo: Repo,
    private val favouritesStorage: FavouritesStorage,
    private val idProvider: IdProvider
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(ModViewModel::class.java)) {
            throw IllegalArgumentException("You've passed wrong class")
        }
        // getConstructor needs a public constructor with exactly these parameter types in this
        // order; if ModViewModel's constructor changes, this throws at runtime.
        return modelClass.getConstructor(Repo::class.java, FavouritesStorage::class.java, IdProvider::class.java)
            .newInstance(repo, favouritesStorage, idProvider)
    }

}
