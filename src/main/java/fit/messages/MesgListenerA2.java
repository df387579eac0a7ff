/*
 * Single-method callback that receives a MesgEventA through onMesg.
 */
package fit.messages;

public interface MesgListenerA2 {
    void onMesg(MesgEventA eventA);
}
