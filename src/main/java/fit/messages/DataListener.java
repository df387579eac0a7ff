/*
 * Callback contract whose single accept method takes a DogBarkQualityFactorMesg.
 */
package fit.messages;

public interface DataListener {
    void accept(DogBarkQualityFactorMesg mesg);

}
