/*
 * Builds, once on first use, Locale objects for three fixed language codes.
 */
package com.mibero.pennywisemod.utils

import java.util.Locale

object SlavianinLocale {

    private val _locales = listOf("uk", "ru", "be")

    val locales: List<Locale> = _locales.map { Locale(it) }

}
