package fit.messages;

/**
 * Callback with one method that takes a ConnectIqDataFields message and returns nothing.
 */
public interface MesgSink3 { void accept(ConnectIqDataFields message); }
