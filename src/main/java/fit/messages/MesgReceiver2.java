/*
 * Single-method callback that takes an HsaPpgDataMesg; usable as a lambda.
 */
package fit.messages;

public interface MesgReceiver2 {
    void onMesg(HsaPpgDataMesg hsaPpgDataMesg);
}
