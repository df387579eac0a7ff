/*
 * Single-method callback that receives a MesgEvent9 through onMesg.
 */
package fit.messages;

public interface MesgListener93 {
    void onMesg(MesgEvent9 event9);
}
