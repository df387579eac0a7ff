/*
 * Single-method interface, so a lambda can handle each UiActiveQuestionMesg passed to accept.
 */
package fit.messages;

public interface FieldCallback {
	void accept(UiActiveQuestionMesg message);
}
