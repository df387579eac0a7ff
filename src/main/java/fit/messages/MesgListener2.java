/*
 * Single-method callback taking a Mesg2, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListener2 {
    public void onMesg(Mesg2 mesg);
}
