/*
 * Binds a fixed list of mods into RecyclerView rows, each showing an icon, a title and a heart
 * toggle. Favourite state comes from the FavouritesStorage exposed by BindCallback. It is read as
 * a Boolean list sized to the mod list and indexed by row position. The callback also styles the
 * heart and supplies its click listener, so the host owns the favourite logic. When favourites
 * change, the host calls retrieveAndUpdateFavourites to redraw every row.
 */
package com.mibero.pennywisemod.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mibero.pennywisemod.R
import com.mibero.pennywisemod.databinding.ItemModBinding
import com.mibero.pennywisemod.model.ModFacade
import com.mibero.pennywisemod.repo.local.FavouritesStorage

class ModAdapter(
    private val list: List<ModFacade>,
    private val callback: BindCallback,
    private val itemClickListener: (position: Int) -> ((clickedView: View) -> Unit)
) :
    RecyclerView.Adapter<ModAdapter.ModViewHolder>() {

    private var isFavouriteList: List<Boolean> = callback.favouritesStorage.getBooleanList(list.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModViewHolder {
        val binding: ItemModBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_mod,
                parent,
                false
            )
        return ModViewHolder(binding)
    }

    override fun getItemCount(): Int {
        Log.d(TAG, "getItemCount: ${list.size}")
        return list.size
    }

    override fun onBindViewHolder(holder: ModViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ModViewHolder(private val binding: ItemModBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            Log.d(TAG, "bind: $isFavouriteList")
            val item = list[position]
            // Storage is re-read on every bind, so a recycled row shows the saved state at bind
            // time.
            val isFavourite = callback.favouritesStorage.getBooleanList(list.size)[position]
            binding.modIcon.setImageResource(item.icon)
            binding.modTitle.text = item.title

            callback.heartInit(binding.modLike, isFavourite)

            val onClickListener = callback.getOnHeartClickListener(binding.modLike, position)
            binding.modLike.setOnClickListener(onClickListener)
            // The heart and its background share one listener, so a tap on either acts on the same
            // position.
            binding.modLikeBg.setOnClickListener(onClickListener)

            binding.modItem.setOnClickListener(itemClickListener(position))
        }
    }

    interface BindCallback {
        fun heartInit(imageView: AppCompatImageView, isFavourite: Boolean)
        fun getOnHeartClickListener(imageView: AppCompatImageView, position: Int): View.OnClickListener
        val favouritesStorage: FavouritesStorage
    }

    fun retrieveAndUpdateFavourites() {
        isFavouriteList = callback.favouritesStorage.getBooleanList(list.size)
        // Redrawing all rows makes each bind query storage again.
        notifyDataSetChanged()
    }


    companion object {
        private const val TAG = "ModAdapter"
    }
}
