/*
 * Supplies the favourites screen. It loads all mods once, reads the stored like flags sized to
 * that list and hands ModAdapter only the liked ones. As the adapter's bind callback, it draws
 * every heart as active. A tap removes the like from storage, after the row position is translated
 * back to the mod's index.
 */
package com.mibero.pennywisemod.ui.main.favourites

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModel
import com.mibero.pennywisemod.R
import com.mibero.pennywisemod.adapter.ModAdapter
import com.mibero.pennywisemod.model.ModFacade
import com.mibero.pennywisemod.repo.Repo
import com.mibero.pennywisemod.repo.local.FavouritesStorage
import com.mibero.pennywisemod.utils.IdProvider
import com.mibero.pennywisemod.utils.getAbsolutePositionOrNull

class FavouritesViewModel(
    repo: Repo,
    private val idProvider: IdProvider,
    override val favouritesStorage: FavouritesStorage
) : ViewModel(), ModAdapter.BindCallback {

    private val mods = repo.getMods()
    /**
     * Reread in getMods; click handlers read this property at click time, so they see the flags
     * from the last getMods call.
     */
    private var favouritesList = favouritesStorage.getBooleanList(mods.size)
    val likesList: List<Boolean>
        get() = favouritesStorage.getBooleanList(mods.size)

    fun getMods(): List<ModFacade> {
        favouritesList = favouritesStorage.getBooleanList(mods.size)
        // Example: four mods with flags false, true, false, true yield mods 1 and 3, in that
        // order. first() throws if a mod has no images.
        return mods.filterIndexed { index, _ ->
            favouritesList[index]
        }.map {
            ModFacade(
                it.titleDef,
                idProvider.getId(it.images.first().image),
                R.drawable.like
            )
        }
    }

    override fun heartInit(imageView: AppCompatImageView, isFavourite: Boolean) {
        // Every row shown here is liked, so the active heart is set whatever isFavourite is.
        imageView.setImageResource(R.drawable.like_active)
    }

    override fun getOnHeartClickListener(imageView: AppCompatImageView, position: Int): View.OnClickListener {
        return View.OnClickListener {
            Log.d(TAG, "getOnClickListener: clicked, position=${position}")
            // Null means no mod matched the position, and the click is ignored.
            val absolutePosition = favouritesList.getAbsolutePositionOrNull(position, true) ?: return@OnClickListener
            val isFavourite = favouritesStorage.getBoolean(absolutePosition)
            // Only removing a like is handled; a tap on a mod whose stored flag is already false
            // does nothing.
            if (isFavourite) {
                imageView.setImageResource(R.drawable.like)
                favouritesStorage.inverseBoolean(absolutePosition)
            }
        }
    }

    companion object {
        private const val TAG = "FavouritesViewModel"
    }
}
