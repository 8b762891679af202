/*
 * Builds FavouritesViewModel for ViewModelProvider from the repository, id provider and favourites
 * storage injected into this factory. The view model gets its dependencies through its constructor
 * instead of the framework's default creation.
 */
package com.mibero.pennywisemod.ui.main.favourites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mibero.pennywisemod.repo.Repo
import com.mibero.pennywisemod.repo.local.FavouritesStorage
import com.mibero.pennywisemod.utils.IdProvider
import javax.inject.Inject

class FavouritesViewModelFactory @Inject constructor(
    private val repo: Repo,
    private val idProvider: IdProvider,
    private val favouritesStorage: FavouritesStorage
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(FavouritesViewModel::class.java)) {
            // Reflection looks up the public constructor taking Repo, IdProvider and
            // FavouritesStorage in that order, matching FavouritesViewModel's primary constructor.
            return modelClass.getConstructor(
                    Repo::class.java,
                    IdProvider::class.java,
                    FavouritesStorage::class.java
            ).newInstance(
                repo,
                idProvider,
                favouritesStorage
            )
        } else {
            // Any unrelated class is rejected.
            throw IllegalArgumentException("Illegal arg!")
        }
    }
}
