/*
 * Single-method callback taking a MesgK, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListenerK {
    public void onMesg(MesgK mesg);
}
