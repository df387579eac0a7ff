/*
 * Single-method callback that receives a MesgEvent8 through onMesg.
 */
package fit.messages;

public interface MesgListener83 {
    void onMesg(MesgEvent8 event8);
}
