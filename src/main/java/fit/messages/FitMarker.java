package fit.messages;

/**
 * Marks a listener for decoded FIT messages. FitMesgBroadcaster hands each message to the
 * listeners whose interface takes that message type.
 */
public interface FitMarker {
}
