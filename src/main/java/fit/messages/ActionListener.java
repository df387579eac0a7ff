/*
 * Callback contract whose single accept method takes a GlucoseInfluencerMesg.
 */
package fit.messages;

public interface ActionListener {
    void accept(GlucoseInfluencerMesg mesg);

}
