/*
 * Keeps one boolean flag per integer position in a private SharedPreferences file. Each flag has
 * its own key, made from a fixed prefix and the position. Reads default to false, writes are
 * applied asynchronously, and toggling reads and then rewrites the same key.
 */
package com.mibero.pennywisemod.repo.local

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavouritesStorage @Inject constructor(context: Context) {
    companion object {
        const val KEY_TO_SHARED = "FavouritesStorage"
        const val KEY = "Boolean array1"
        const val KEY_SIZE = "size"
        private const val TAG = "FavouritesStorage"
    }

    private var sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(KEY_TO_SHARED, Context.MODE_PRIVATE)

    fun putBoolean(position: Int, elem: Boolean) {
        val sharedPreferencesEdit: SharedPreferences.Editor = sharedPreferences.edit()
        // The key for position 3 is "Boolean array1 - 3"; getBoolean builds the same string, so
        // both must keep this format.
        sharedPreferencesEdit.putBoolean("$KEY - $position", elem)
        sharedPreferencesEdit.apply()
    }


    fun getBoolean(position: Int): Boolean {
        return sharedPreferences.run { getBoolean("$KEY - $position", false) }
    }

    fun inverseBoolean(position: Int) {
        putBoolean(position, !getBoolean(position))
    }

    fun getBooleanList(size: Int): List<Boolean> {
        val booleans: MutableList<Boolean> = mutableListOf()
        // 0..size is inclusive, so size 3 returns four entries, positions 0 through 3.
        for (i in 0..size) {
            booleans.add(getBoolean(i))
        }
        return booleans
    }

}
