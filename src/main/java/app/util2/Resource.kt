package app.util2

/**
 * The state of a piece of data being loaded: nothing yet (loading), the data, or the error that
 * stopped it. The flags record what the screen has already shown of it.
 */
data class Resource<out T>(
    /** The data, null while loading or after an error. */
    val data: T? = null,
    /** What went wrong, null when nothing did. */
    val error: Throwable? = null,
    /** Loading is over: by default once there is data or an error; a caller may mark a null result complete. */
    val isComplete: Boolean = data != null || error != null
) {
    /** The same data, under the name server results use. */
    val result: T?
        get() = data

    /** Set once the screen has acted on the data. */
    var hasHandledResult: Boolean = false

    /** Set once the screen has shown the error. */
    var hasDisplayedError: Boolean = false
}
