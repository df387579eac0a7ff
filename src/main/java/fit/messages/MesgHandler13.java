/*
 * Callback contract receiving one MesgRef13 per handle call.
 */
package fit.messages;

public interface MesgHandler13 {
    public void handle(MesgRef13 mesg);
}
