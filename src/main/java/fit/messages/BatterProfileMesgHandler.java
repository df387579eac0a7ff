/*
 * Callback interface whose single method receives a BatterProfileMesg to process.
 */
package fit.messages;

public interface BatterProfileMesgHandler {
	void handle(BatterProfileMesg batterProfileMesg);
}
