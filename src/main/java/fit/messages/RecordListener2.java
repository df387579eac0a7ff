/*
 * Single-method callback interface that receives a RecordMesg2 through onMesg.
 */
package fit.messages;

public interface RecordListener2 {
   void onMesg(RecordMesg2 recordMesg2);
}
