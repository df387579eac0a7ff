/*
 * Callback contract receiving one SsSpinCalDataMesg per handle call.
 */
package fit.messages;

public interface MesgHandler06 {
    public void handle(SsSpinCalDataMesg mesg);
}
