/*
 * Single-method callback that takes a MesgItem; usable as a lambda.
 */
package fit.messages;

public interface MesgConsumer {
    void onMesg(MesgItem mesgItem);
}
