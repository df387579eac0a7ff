/*
 * Callback interface whose single method receives a Mesg7 to process.
 */
package fit.messages;

public interface Mesg7Handler {
	void handle(Mesg7 mesg7);
}
