/*
 * Callback contract receiving one SdmData per handle call.
 */
package fit.messages;

public interface MesgHandler03 {
    public void handle(SdmData mesg);
}
