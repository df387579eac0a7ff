package fit.messages;

/**
 * Callback with one method that takes a UiQuestion message and returns nothing.
 */
public interface MesgHandler3 { void accept(UiQuestion message); }
