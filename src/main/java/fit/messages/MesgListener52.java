/*
 * Single-method callback that receives a MesgEvent5 through onMesg.
 */
package fit.messages;

public interface MesgListener52 {
    void onMesg(MesgEvent5 event5);
}
