/*
 * A SessionHandler subtype that declares no members of its own.
 */
package app.message;

import app.rensalia.device.SessionHandler;

public interface Response2 extends SessionHandler {
}
