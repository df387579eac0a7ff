package fit.messages;

/**
 * Callback with one method that takes a StrideMesg message and returns nothing.
 */
public interface MesgEmitter { void accept(StrideMesg message); }
