/*
 * Single-method callback taking a Mesg8, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListener8 {
    public void onMesg(Mesg8 mesg);
}
