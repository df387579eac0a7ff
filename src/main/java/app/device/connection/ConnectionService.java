/*
 * Declares no methods; ConnectionManager implements it, so it serves only as a type.
 */
package app.device.connection;

public interface ConnectionService {
}
