/*
 * Single-method callback that receives a MesgEvent6 through onMesg.
 */
package fit.messages;

public interface MesgListener62 {
    void onMesg(MesgEvent6 event6);
}
