/*
 * Single-method callback taking a MesgJ, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListenerJ {
    public void onMesg(MesgJ mesg);
}
