/*
 * Callback interface whose single onMesg method receives a TrainingBalanceResultsMesg.
 */
package fit.messages;

public interface MesgDataListener {
    void onMesg(TrainingBalanceResultsMesg mesg);
}
