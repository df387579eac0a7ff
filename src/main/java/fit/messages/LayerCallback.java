/*
 * Single-method interface, so a lambda can handle each VectorCommandMesg passed to accept.
 */
package fit.messages;

public interface LayerCallback {
	void accept(VectorCommandMesg message);
}
