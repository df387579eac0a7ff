/*
 * Single-method callback taking a MesgA, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListenerA {
    public void onMesg(MesgA mesg);
}
