package fit.messages;

/**
 * Callback with one method that takes a TransformedMesg message and returns nothing.
 */
public interface MesgTransformer { void accept(TransformedMesg message); }
