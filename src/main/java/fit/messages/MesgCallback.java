/*
 * Single-method callback that takes an IopDataMesg; usable as a lambda.
 */
package fit.messages;

public interface MesgCallback {
    void onMesg(IopDataMesg iopDataMesg);
}
