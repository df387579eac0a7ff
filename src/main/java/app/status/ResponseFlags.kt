/*
 * Wraps an optional flags value; toString shows it in hex, or Unused when null.
 */
package app.status

data class ResponseFlags(val value: Int?) {
    companion object {}

    override fun toString(): String {
        return when (value) {
            null -> "Unused"
            else -> Integer.toHexString(value)
        }
    }
}
