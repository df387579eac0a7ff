/*
 * Parses a dotted version string into integer segments and orders, compares and hashes versions by
 * those segments alone. Equal versions therefore share a hash, while the text as given is kept for
 * display.
 */
package app.util2

import kotlin.math.max

class AppVersion(version: String) : Comparable<AppVersion> {
    /**
     * A segment that is not a number becomes 0, and trailing zeros are dropped, so "1.2.0" gives
     * [1, 2] and equals "1.2".
     */
    val segments = version.split(".")
        .map { it.toIntOrNull() ?: 0}
        .dropLastWhile { it == 0 }
    var version: String? = version

    override fun compareTo(other: AppVersion): Int {
        val maxLen = max(segments.size, other.segments.size)
        for (i in 0 until maxLen) {
            // A missing segment counts as 0. Comparing "1.2" with "1.10" compares 2 with 10, so
            // 1.2 sorts first.
            val thisSegment = segments.getOrNull(i) ?: 0
            val otherSegment = other.segments.getOrNull(i) ?: 0
            if (thisSegment != otherSegment) return thisSegment.compareTo(otherSegment)
        }
        return 0
    }

    /**
     * If version is later set to null, the rebuilt text drops the trimmed zeros.
     */
    override fun toString() = version ?: segments.joinToString(".")

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is AppVersion) {
                return segments == other.segments
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return segments.hashCode()
    }

    companion object {
        fun zero(): AppVersion = AppVersion("0")

        /**
         * The app's first released version, 1.0.
         */
        fun firstVersion(): AppVersion = AppVersion("1.0")
    }
}
