/*
 * Callback contract whose single accept method takes an EventMesg.
 */
package fit.messages;

public interface EventListener2 {
    void accept(EventMesg mesg);

}
