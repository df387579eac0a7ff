/*
 * Single-method callback taking a Mesg1, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListener1 {
    public void onMesg(Mesg1 mesg);
}
