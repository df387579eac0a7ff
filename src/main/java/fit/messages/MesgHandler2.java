/*
 * Single-method callback that takes a MesgState; usable as a lambda.
 */
package fit.messages;

public interface MesgHandler2 {
    void onMesg(MesgState mesgState);
}
