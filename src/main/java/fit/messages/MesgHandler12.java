/*
 * Callback contract receiving one HsaEventMesg per handle call.
 */
package fit.messages;

public interface MesgHandler12 {
    public void handle(HsaEventMesg mesg);
}
