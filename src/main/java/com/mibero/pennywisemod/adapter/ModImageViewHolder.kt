/*
 * Holds one image row and sets its icon from a drawable resource id, looking the view up on every
 * bind.
 */
package com.mibero.pennywisemod.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.mibero.pennywisemod.R

class ModImageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(iconId: Int) {
        view.findViewById<AppCompatImageView>(R.id.mod_activity_item_icon).setImageResource(iconId)
    }
}
