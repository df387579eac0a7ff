/*
 * Callback interface whose single method receives a Mesg10 to process.
 */
package fit.messages;

public interface Mesg10Handler {
	void handle(Mesg10 mesg10);
}
