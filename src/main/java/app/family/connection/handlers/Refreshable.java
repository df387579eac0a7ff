/*
 * Single-method contract for objects that can be asked to refresh their content.
 */
package app.family.connection.handlers;

public interface Refreshable {
    void refresh();
}
