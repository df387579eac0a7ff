/*
 * Keeps one process-wide, weakly held pairing state. Callers can check for it or read it without
 * keeping it alive.
 */
package app.ui.pairing.wizard;

import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingState;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PairingStateHolder {
    public static final PairingStateHolder instance = new PairingStateHolder();
    /**
     * This field is static, so every caller of the holder shares it. It starts empty, and get
     * returns null once the state has been collected.
     */
    public static WeakReference<PairingState> pairingStateRef = new WeakReference<>(null);

    public static PairingStateHolder getInstance() {
        return instance;
    }

    /**
     * The pairing state while it is still held, else null.
     */
    public final PairingState get() {
        return pairingStateRef.get();
    }

    public final boolean hasPairingState() {
        return pairingStateRef.get() != null;
    }

    public final WeakReference<PairingState> getPairingStateRef() {
        return pairingStateRef;
    }

    /**
     * Replaces the reference outright, so storing a state means passing a new WeakReference, and a
     * null argument throws.
     */
    public final void setPairingStateRef(WeakReference<PairingState> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        pairingStateRef = weakReference;
    }
}
