/*
 * Callback contract receiving one DebugEventMesg per handle call.
 */
package fit.messages;

public interface MesgHandler07 {
    public void handle(DebugEventMesg mesg);
}
