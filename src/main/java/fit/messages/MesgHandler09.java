/*
 * Callback contract receiving one MesgRef09 per handle call.
 */
package fit.messages;

public interface MesgHandler09 {
    public void handle(MesgRef09 mesg);
}
