/*
 * Callback contract whose single accept method takes a StateMesg.
 */
package fit.messages;

public interface StateListener {
    void accept(StateMesg mesg);

}
