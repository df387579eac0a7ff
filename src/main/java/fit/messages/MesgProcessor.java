package fit.messages;

/**
 * Callback with one method that takes a BikeRadarProfile message and returns nothing.
 */
public interface MesgProcessor { void accept(BikeRadarProfile message); }
