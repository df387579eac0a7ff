/*
 * Marker interface with no members; InAppReviewPrompt implements it.
 */
package app.rating.prompt;

public interface RatingPrompt {
}
