/*
 * Single-method callback interface that receives a SessionConfigMesg through onMesg.
 */
package fit.messages;

public interface SessionConfigListener {
   void onMesg(SessionConfigMesg sessionConfigMesg);
}
