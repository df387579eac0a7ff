package fit.messages;

/**
 * Callback with one method that takes a RoundInfo2Message message and returns nothing.
 */
public interface MesgFilter { void accept(RoundInfo2Message message); }
