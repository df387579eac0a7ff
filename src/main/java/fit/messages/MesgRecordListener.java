/*
 * Callback interface whose single onMesg method receives a RecordMesg.
 */
package fit.messages;

public interface MesgRecordListener {
    void onMesg(RecordMesg mesg);
}
