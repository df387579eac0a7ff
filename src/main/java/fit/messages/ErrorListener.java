/*
 * Callback contract whose single accept method takes an HsaStepDataMesg.
 */
package fit.messages;

public interface ErrorListener {
    void accept(HsaStepDataMesg mesg);

}
