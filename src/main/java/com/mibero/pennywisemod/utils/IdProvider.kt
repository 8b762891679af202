package com.mibero.pennywisemod.utils

import android.content.Context
import com.mibero.pennywisemod.R
import javax.inject.Inject

class IdProvider @Inject constructor(
    context: Context
) {

    companion object {
        @JvmField
        val LIKE_ACTIVE_ID = R.drawable.like_active
        @JvmField
        val LIKE_ID = R.drawable.like
    }

    /**
     * Keeps only the application context so an injected Activity is not retained.
     */
    private val appContext: Context = context.applicationContext

    // Resolves a resource id by name, cutting the name off at its last '.' (or its last character)
    fun getId(name: String, nameOfDir: String = "drawable"): Int {
        // "like.png" resolves "like"; an empty name throws from last(), an unknown name yields 0.
        return appContext.resources.getIdentifier(
            name.substring(0, name.lastIndexOf(name.findLast { it == '.' } ?: name.last())),
            nameOfDir,
            appContext.packageName
        )
    }

}
