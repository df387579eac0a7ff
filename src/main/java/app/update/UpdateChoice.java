package app.update;

/**
 * Represents the user's chosen update action.
 */
public enum UpdateChoice {
    /**
     * indicate upgrade
     */
    UPDATE,

    /**
     * indicate skip for this version
     */
    SKIP,

    /**
     * Indicate canceled
     */
    CANCEL
}
