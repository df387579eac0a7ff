package fit.messages;

/**
 * Callback with one method that takes a MusicPlayerSettings message and returns nothing.
 */
public interface MesgDispatcher { void accept(MusicPlayerSettings message); }
