/*
 * Callback contract receiving one MesgRef01 per handle call.
 */
package fit.messages;

public interface MesgHandler01 {
    public void handle(MesgRef01 mesg);
}
