/*
 * Single-method callback taking a Mesg3, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListener3 {
    public void onMesg(Mesg3 mesg);
}
