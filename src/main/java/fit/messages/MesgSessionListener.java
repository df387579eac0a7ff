/*
 * Callback interface whose single onMesg method receives a BridgeTempCalConvergence.
 */
package fit.messages;

public interface MesgSessionListener {
    void onMesg(BridgeTempCalConvergence mesg);
}
