/*
 * Callback contract receiving one FirstbeatProfileMesg per handle call.
 */
package fit.messages;

public interface MesgHandler10 {
    public void handle(FirstbeatProfileMesg mesg);
}
