/*
 * Callback contract whose single accept method takes a DebugTagValueMesg.
 */
package fit.messages;

public interface FieldListener {
    void accept(DebugTagValueMesg mesg);

}
