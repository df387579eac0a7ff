/*
 * Callback interface whose single method receives a Mesg15 to process.
 */
package fit.messages;

public interface Mesg15Handler {
	void handle(Mesg15 mesg15);
}
