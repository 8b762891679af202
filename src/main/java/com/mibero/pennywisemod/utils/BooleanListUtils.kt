package com.mibero.pennywisemod.utils

/**
 * Returns the absolute index of the [relativePosition]-th element equal to [matcher],
 * or null if there is no such element.
 */
inline fun <T> Collection<T>.getAbsolutePositionOrNull(
    relativePosition: Int,
    matcher: T
): Int? {
    // Counter starts at -1 so the first match is position 0, e.g. [a,b,a] with a, 1 gives 2.
    var targetPosition = -1

    forEachIndexed { currentAbsolutePosition, element ->
        if (element == matcher) {
            targetPosition++
        }

        if (relativePosition == targetPosition) {
            return currentAbsolutePosition
        }
    }

    return null
}
