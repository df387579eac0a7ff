package app.update;

/**
 * Represents the result of a software update.
 */
public enum UpdateResult {
    /**
     * Only two outcomes exist. The trailing comma after FAIL is legal Java.
     */
    SUCCESS,
    FAIL,
}
