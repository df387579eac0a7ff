/*
 * Single-method callback that takes a GunProfileMesg; usable as a lambda.
 */
package fit.messages;

public interface MesgObserver {
    void onMesg(GunProfileMesg gunProfileMesg);
}
