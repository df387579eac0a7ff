/*
 * Single-method callback that takes a LevProfileMesg; usable as a lambda.
 */
package fit.messages;

public interface MesgSink2 {
    void onMesg(LevProfileMesg levProfileMesg);
}
