/*
 * Callback contract receiving one SetSummaryMesg per handle call.
 */
package fit.messages;

public interface MesgHandler04 {
    public void handle(SetSummaryMesg mesg);
}
