package app.sync;

import androidx.annotation.Nullable;

/**
 * Listens to the first sync that ends a pairing.
 */
public interface PairingProgressListener {
    /**
     * Called once the first sync has finished.
     *
     * @param success whether the sync succeeded
     * @param message the failure reason, or null when there is none
     */
    void onSyncResult(boolean success, @Nullable String message);
}
