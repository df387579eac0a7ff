package org.cocos2dx.lib;

import android.content.Context;

/**
 * Stand-in for the Cocos2d-x engine's helper, which is not served: it keeps the context it is
 * set up with and whether the game's sound is paused; it plays no sound.
 */
public final class Cocos2dxHelper {

    private static Context sContext;
    private static boolean sEffectsPaused;
    private static boolean sMusicPaused;

    private Cocos2dxHelper() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void pauseAllEffects() {
        sEffectsPaused = true;
    }

    public static void pauseBackgroundMusic() {
        sMusicPaused = true;
    }

    public static void resumeAllEffects() {
        sEffectsPaused = false;
    }

    public static void resumeBackgroundMusic() {
        sMusicPaused = false;
    }
}
