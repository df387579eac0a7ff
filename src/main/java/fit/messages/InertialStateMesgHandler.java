/*
 * Callback interface whose single method receives an InertialStateMesg to process.
 */
package fit.messages;

public interface InertialStateMesgHandler {
	void handle(InertialStateMesg inertialStateMesg);
}
