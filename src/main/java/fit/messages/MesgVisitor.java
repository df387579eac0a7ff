package fit.messages;

/**
 * Callback with one method that takes an AvtnSettings message and returns nothing.
 */
public interface MesgVisitor { void accept(AvtnSettings message); }
