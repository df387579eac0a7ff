/*
 * Callback interface whose single onMesg method receives a UiCommentMesg.
 */
package fit.messages;

public interface MesgStateListener {
    void onMesg(UiCommentMesg mesg);
}
