package fit.messages;

/**
 * Callback with one method that takes a BridgeTempCalVex message and returns nothing.
 */
public interface MesgReceiver3 { void accept(BridgeTempCalVex message); }
