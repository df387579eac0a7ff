package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cocos2d-x engine's activity, which is not served: it loads the game's native
 * libraries through {@link #onLoadNativeLibraries()} and hosts the game's views in a frame layout,
 * with no engine drawing into it.
 */
public abstract class Cocos2dxActivity extends Activity {

    private static Context sContext;

    /** The layout that holds the game's views. */
    protected FrameLayout mFrameLayout;

    /** The activity that runs the game, once it is created. */
    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onLoadNativeLibraries();
        sContext = this;
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    /** Loads the engine's native code; the stand-in has none. */
    protected void onLoadNativeLibraries() {
    }
}
