/*
 * Gson model for one mod entry; SerializedName maps the snake_case JSON keys to these properties,
 * and images arrive as Image objects.
 */
package com.mibero.pennywisemod.model

import com.google.gson.annotations.SerializedName

data class ModItem(
    @SerializedName("desc_def") val descDef: String,
    @SerializedName("desc_ru") val descRu: String,
    @SerializedName("file") val file: String,
    @SerializedName("images") val images: List<Image>,
    @SerializedName("title_def") val titleDef: String,
    @SerializedName("title_ru") val titleRu: String
)
