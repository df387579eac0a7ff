/*
 * Callback contract receiving one MesgRef08 per handle call.
 */
package fit.messages;

public interface MesgHandler08 {
    public void handle(MesgRef08 mesg);
}
