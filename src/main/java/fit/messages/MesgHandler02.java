/*
 * Callback contract receiving one MesgRef02 per handle call.
 */
package fit.messages;

public interface MesgHandler02 {
    public void handle(MesgRef02 mesg);
}
