/*
 * Shows drawable resource ids as image rows inflated from mod_activity_item, and hands each id to
 * ModImageViewHolder.
 */
package com.mibero.pennywisemod.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mibero.pennywisemod.R

class ModImageAdapter(private val imageList: List<Int>): RecyclerView.Adapter<ModImageViewHolder>() {
    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModImageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.mod_activity_item, parent, false)
        return ModImageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ModImageViewHolder, position: Int) {
        // Positions index imageList directly, and the row count equals its size.
        holder.bind(imageList[position])
    }
}
