package fit.messages;

/**
 * Callback with one method that takes a ValidatedMesg message and returns nothing.
 */
public interface MesgValidator { void accept(ValidatedMesg message); }
