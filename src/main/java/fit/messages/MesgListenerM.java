/*
 * Single-method callback taking a MesgM, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListenerM {
    public void onMesg(MesgM mesg);
}
