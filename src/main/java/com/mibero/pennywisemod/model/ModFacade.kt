/*
 * Row data for one list entry: its title, icon resource and like value.
 */
package com.mibero.pennywisemod.model

data class ModFacade(
    val title: String,
    val icon: Int,
    val like: Int
)
