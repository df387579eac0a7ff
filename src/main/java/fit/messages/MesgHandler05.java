/*
 * Callback contract receiving one SpindleCoreStatusMesg per handle call.
 */
package fit.messages;

public interface MesgHandler05 {
    public void handle(SpindleCoreStatusMesg mesg);
}
