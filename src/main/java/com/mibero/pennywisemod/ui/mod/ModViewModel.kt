/*
 * Supplies the details screen with one mod, built from the repository entry at a position, and
 * with per-position like flags kept in favourites storage. Each image entry is mapped to an id
 * through idProvider.
 */
package com.mibero.pennywisemod.ui.mod

import androidx.lifecycle.ViewModel
import com.mibero.pennywisemod.model.ModDetailsFacade
import com.mibero.pennywisemod.repo.Repo
import com.mibero.pennywisemod.repo.local.FavouritesStorage
import com.mibero.pennywisemod.utils.IdProvider

class ModViewModel(
    private val repo: Repo,
    private val favouritesStorage: FavouritesStorage,
    private val idProvider: IdProvider
) : ViewModel() {

    // Built once on first request and reused afterwards
    @Volatile
    private var mMod: ModDetailsFacade? = null

    /**
     * The mod is built on the first call and cached, so later calls return that same mod whatever
     * position they pass.
     */
    fun getMod(position: Int): ModDetailsFacade {
        if (mMod == null) {
            mMod = repo.getMods()[position].run {
                ModDetailsFacade(descDef, descRu, file, images.map {
                    idProvider.getId(it.image)
                }, titleDef, titleRu)
            }
        }
        // The cache was assigned just above whenever it was null.
        return mMod!!
    }

    fun getLike(position: Int): Boolean = favouritesStorage.getBoolean(position)

    fun inverseLike(position: Int) = favouritesStorage.inverseBoolean(position)
}
