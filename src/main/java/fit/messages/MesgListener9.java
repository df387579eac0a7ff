/*
 * Single-method callback taking a Mesg9, so a lambda can implement it.
 */
package fit.messages;

public interface MesgListener9 {
    public void onMesg(Mesg9 mesg);
}
