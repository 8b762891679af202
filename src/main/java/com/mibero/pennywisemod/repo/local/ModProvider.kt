/*
 * Parses the bundled mods.json asset into Mods with Gson each time getMods is called, then adapts
 * the result to the device language. The primary locale's language code is checked against
 * SlavianinLocale.locales. On a match, each item is rebuilt into a new Mods with the Russian
 * description and title in the first and fifth constructor slots and empty strings in the second
 * and sixth. The file and images are carried over unchanged. Otherwise the parsed list is returned
 * as it is.
 */
package com.mibero.pennywisemod.repo.local

import android.content.Context
import android.os.Build
import android.util.Log

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.mibero.pennywisemod.model.ModItem
import com.mibero.pennywisemod.model.Mods
import com.mibero.pennywisemod.utils.SlavianinLocale

import java.io.InputStreamReader

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ModProvider @Inject constructor(private val context: Context) {
    /**
     * Created on the first getMods call and reused after that.
     */
    private val gson: Gson by lazy { Gson() }

    companion object {
        private const val TAG = "ModProvider"
    }

    fun getMods(): Mods {
        val inputStream = context.assets.open(
            "mods.json"
        )

        val reader = JsonReader(
            InputStreamReader(
                inputStream
            )
        )

        val gsonResult: Mods = gson.fromJson(reader, Mods::class.java)
        Log.d(TAG, "getMods: ${gsonResult.size}")

        // Configuration.locales exists only from API 24 (N); older versions fall back to the
        // single deprecated locale field.
        val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.applicationContext.resources.configuration.locales[0].language
        } else {
            context.applicationContext.resources.configuration.locale.language
        }

        // For Slavic locales the Russian texts replace the default ones
        return if (SlavianinLocale.locales.any { it.language == language }) {
            gsonResult.map {
                ModItem(
                    it.descRu,
                    "",
                    it.file,
                    it.images,
                    it.titleRu,
                    ""
                )
            }
                .let {
                    // map returns a plain List, so its items are copied back into a fresh Mods to
                    // keep the return type.
                    Mods().apply {
                        addAll(it)
                    }
                }
        } else {
            gsonResult
        }
    }

}
