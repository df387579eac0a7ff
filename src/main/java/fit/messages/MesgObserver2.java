package fit.messages;

/**
 * Callback with one method that takes an ObservedMesg message and returns nothing.
 */
public interface MesgObserver2 { void accept(ObservedMesg message); }
