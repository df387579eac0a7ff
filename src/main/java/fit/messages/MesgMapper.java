package fit.messages;

/**
 * Callback with one method that takes a PadMessage message and returns nothing.
 */
public interface MesgMapper { void accept(PadMessage message); }
