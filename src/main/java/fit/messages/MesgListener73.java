/*
 * Single-method callback that receives a MesgEvent7 through onMesg.
 */
package fit.messages;

public interface MesgListener73 {
    void onMesg(MesgEvent7 event7);
}
