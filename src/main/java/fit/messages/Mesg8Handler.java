/*
 * Callback interface whose single method receives a Mesg8 to process.
 */
package fit.messages;

public interface Mesg8Handler {
	void handle(Mesg8 mesg8);
}
