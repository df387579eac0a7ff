package app.challenges.widgets;

/**
 * Marker interface without members.
 */
public interface Marker {
}
