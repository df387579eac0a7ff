/*
 * Callback interface whose single method receives a Vector3InterCalMessage to process.
 */
package fit.messages;

public interface Vector3InterCalMessageHandler {
	void handle(Vector3InterCalMessage vector3InterCalMessage);
}
