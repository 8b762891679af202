/*
 * Gson model that wraps a single string read from the "image" key.
 */
package com.mibero.pennywisemod.model

import com.google.gson.annotations.SerializedName

data class Image(@SerializedName("image") val image: String)
