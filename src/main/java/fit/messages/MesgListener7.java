/*
 * Single-method callback taking a Mesg7, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListener7 {
    public void onMesg(Mesg7 mesg);
}
