/*
 * Callback interface whose single method receives an EndOfFileMesg to process.
 */
package fit.messages;

public interface EndOfFileMesgHandler {
	void handle(EndOfFileMesg endOfFileMesg);
}
