/*
 * Single-method callback taking a DebugSampleInfoMesg; usable as a lambda.
 */
package fit.messages;

public interface MesgListener {
    void onMesg(DebugSampleInfoMesg debugSampleInfoMesg);
}
