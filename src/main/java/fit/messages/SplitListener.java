/*
 * Single-method callback interface that receives a PlayerHoleStatsMesg through onMesg.
 */
package fit.messages;

public interface SplitListener {
   void onMesg(PlayerHoleStatsMesg playerHoleStatsMesg);
}
