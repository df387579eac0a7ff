/*
 * Single-method callback taking a Mesg0, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListener0 {
    public void onMesg(Mesg0 mesg);
}
