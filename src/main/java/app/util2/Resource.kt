package app.util2

/**
 * The state of a piece of data being loaded: nothing yet (loading), the data, or the error that
 * stopped it. The flags record what the screen has already shown of it.
 */
data class Resource<out T>(
    /** The data, null while loading or after an error. */
    val data: T? = null,
    /** What went wrong, null when nothing did. */
    val error: Throwable? = null
) {
    /** The same data, under the name server results use. */
    val result: T?
        get() = data

    /** Holds data or an error, so loading is over. */
    val isComplete: Boolean
        get() = data != null || error != null

    /** Set once the screen has acted on the data. */
    var hasHandledResult: Boolean = false

    /** Set once the screen has shown the error. */
    var hasDisplayedError: Boolean = false
}
