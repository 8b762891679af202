/*
 * Mod details holding paired titles and descriptions, a file and image ids.
 */
package com.mibero.pennywisemod.model

data class ModDetailsFacade(
    val descDef: String,
    val descRu: String,
    val file: String,
    val images: List<Int>,
    val titleDef: String,
    val titleRu: String
)
