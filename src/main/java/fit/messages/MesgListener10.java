package fit.messages;

/**
 * Used for callback registration.
 */
public interface MesgListener10 { void accept(ListenedMesg message); }
