package fit.messages;

/**
 * Callback with one method that takes a VectorSettings message and returns nothing.
 */
public interface MesgCallback2 { void accept(VectorSettings message); }
