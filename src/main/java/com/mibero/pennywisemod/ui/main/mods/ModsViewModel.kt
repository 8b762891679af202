/*
 * Turns repository items into display facades for the list and acts as the adapter's bind callback
 * for the heart icon. heartInit draws the icon from a given flag. The click listener reads the
 * flag from favouritesStorage by row position and then flips it, keeping the icon and the stored
 * value in step.
 */
package com.mibero.pennywisemod.ui.main.mods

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
import javax.inject.Inject

class ModsViewModel @Inject constructor(private val repo: Repo, private val idProvider: IdProvider, override val favouritesStorage: FavouritesStorage) : ViewModel(), ModAdapter.BindCallback {

    companion object {
        private const val TAG = "ModsViewModel"
    }

    /**
     * Each icon comes from the item's first image, and first() throws if an item has no images.
     * Every heart starts as the plain like icon.
     */
    fun getMods() = repo.getMods().map { //Fill the resource data into ModFacade from all ModItem
        ModFacade(title = it.titleDef,
            icon = idProvider.getId(it.images.first().image),
            like = R.drawable.like)
    }

    override fun heartInit(imageView: AppCompatImageView, isFavourite: Boolean) {
        if (isFavourite){ imageView.setImageResource(R.drawable.like_active)
        }else{ imageView.setImageResource(R.drawable.like) }
    }

    override fun getOnHeartClickListener(
        imageView: AppCompatImageView,
        position: Int
    ): View.OnClickListener{
        return View.OnClickListener {
            Log.d(TAG, "getOnClickListener: clicked")
            val isFavourite = favouritesStorage.getBoolean(position)
            // The icon shows the opposite of the stored value before the flip. For example, stored
            // false shows like_active, and the stored value then becomes true.
            if (isFavourite)imageView.setImageResource(R.drawable.like) else imageView.setImageResource(R.drawable.like_active)
            favouritesStorage.inverseBoolean(position)
        }
    }
}
