/*
 * Callback interface whose single onMesg method receives a WhrDiagMesg.
 */
package fit.messages;

public interface MesgAlertListener {
    void onMesg(WhrDiagMesg mesg);
}
