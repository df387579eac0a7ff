package app.util2

/**
 * Contains the result of a server response
 */
data class ServerResponse<out T : Any>(
        /**
         * The result of the network operation, will be null if there is an error
         */
        val result: T? = null,

        /**
         * Throwable (exception) from the operation. Will be null if there is no error.
         */
        val error: Throwable? = null,

        /**
         * Does this server resource contain a result or error
         */
        val isComplete: Boolean = (result != null || error != null),

        /**
         * Has the view handled the result?
         */
        var hasHandledResult: Boolean = false,

        /**
         * has the view handled and displayed any errors
         */
        var hasDisplayedError : Boolean = false) {

    /**
     * Turns false once hasDisplayedError is set even though error stays non-null; check error
     * directly to test for failure regardless of display.
     */
    val hasError : Boolean
        get() = error != null && !hasDisplayedError
}
