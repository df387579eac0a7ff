/*
 * Single-method callback interface that receives a SessionId through onMesg.
 */
package fit.messages;

public interface FileIdListener {
   void onMesg(SessionId sessionId);
}
