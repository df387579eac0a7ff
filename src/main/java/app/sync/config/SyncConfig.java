/*
 * Declares an empty interface; implementations need no methods at all.
 */
package app.sync.config;

public interface SyncConfig {

}
