/*
 * Single-method callback interface that receives a SourcesMesg through onMesg.
 */
package fit.messages;

public interface SourcesListener {
   void onMesg(SourcesMesg sourcesMesg);
}
