/*
 * The possible outcomes when a discovery filter judges one device.
 */
package app.rule;

public enum FilterResult {
    ACCEPT,
    REJECT,
    NOT_MATCH
}
