/*
 * Callback interface whose single onMesg method receives a LapMesg.
 */
package fit.messages;

public interface MesgLapListener {
    void onMesg(LapMesg mesg);
}
