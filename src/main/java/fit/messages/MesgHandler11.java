/*
 * Callback contract receiving one GraphDataPointMesg per handle call.
 */
package fit.messages;

public interface MesgHandler11 {
    public void handle(GraphDataPointMesg mesg);
}
