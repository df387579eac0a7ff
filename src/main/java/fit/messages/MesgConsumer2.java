package fit.messages;

/**
 * Callback with one method that takes a WhrmAntDeviceData message and returns nothing.
 */
public interface MesgConsumer2 { void accept(WhrmAntDeviceData message); }
