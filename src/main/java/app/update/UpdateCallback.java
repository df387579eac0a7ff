/*
 * Declares an empty interface; implementers have no methods to provide.
 */
package app.update;

public interface UpdateCallback {
}
