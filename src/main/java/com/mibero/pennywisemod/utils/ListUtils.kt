/*
 * Extension returning the view from startIndex through the list's last element.
 */
package com.mibero.pennywisemod.utils

fun <T> List<T>.subList(startIndex: Int): List<T> {
    return subList(startIndex, size)
}
