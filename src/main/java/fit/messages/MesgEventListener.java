/*
 * Callback interface whose single onMesg method receives a VectorResearchLogMesg.
 */
package fit.messages;

public interface MesgEventListener {
    void onMesg(VectorResearchLogMesg mesg);
}
