/*
 * Creates ModsViewModel for ViewModelProvider by reflection, passing in the injected repository,
 * id provider and favourites storage.
 */
package com.mibero.pennywisemod.ui.main.mods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mibero.pennywisemod.repo.Repo
import com.mibero.pennywisemod.repo.local.FavouritesStorage
import com.mibero.pennywisemod.utils.IdProvider
import javax.inject.Inject

class ModsViewModelFactory @Inject constructor(private val repo: Repo, private val idProvider: IdProvider, private val favouritesStorage: FavouritesStorage) : ViewModelProvider.Factory{
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(ModsViewModel::class.java)) throw IllegalArgumentException("Illegal arg!")
        // This lookup needs ModsViewModel's constructor to keep exactly these three parameter
        // types in this order. Otherwise getConstructor throws NoSuchMethodException.
        return modelClass
            .getConstructor(Repo::class.java, IdProvider::class.java, FavouritesStorage::class.java)
            .newInstance(repo, idProvider, favouritesStorage)
    }

}
