package fit.messages;

/**
 * Callback with one method that takes a NotifiedMesg message and returns nothing.
 */
public interface MesgNotifier { void accept(NotifiedMesg message); }
