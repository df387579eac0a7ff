/*
 * Single-method callback interface that receives a CallbackDelayMesg through onMesg.
 */
package fit.messages;

public interface ZoneListener {
   void onMesg(CallbackDelayMesg callbackDelayMesg);
}
