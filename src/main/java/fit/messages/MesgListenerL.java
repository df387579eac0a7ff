/*
 * Single-method callback taking a MesgL, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListenerL {
    public void onMesg(MesgL mesg);
}
