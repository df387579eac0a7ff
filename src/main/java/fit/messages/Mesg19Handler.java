/*
 * Callback interface whose single method receives a Mesg19 to process.
 */
package fit.messages;

public interface Mesg19Handler {
	void handle(Mesg19 mesg19);
}
