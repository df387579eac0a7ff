/*
 * Callback interface whose single onMesg method receives an AutomotiveDataMesg.
 */
package fit.messages;

public interface MesgTimerListener {
    void onMesg(AutomotiveDataMesg mesg);
}
