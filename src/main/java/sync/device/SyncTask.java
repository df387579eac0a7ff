package sync.device;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A step in the sync sequence.
 */

public interface SyncTask {

    /**
     * Unique identifier for this execution step, matched against the actions of
     * notifications indicating completion.
     *
     * @return non null tag, uniquely identifying this operation.
     */
    @NonNull String getTag();

    /**
     * Start this sync operation.
     */
    void execute();

    /**
     * Resume this operation; used instead of execute() for operations that have an action name.
     */
    void resumeAfterWait();

    /**
     * Stop this previously started operation.
     */
    void cancel();

    /**
     * Apply current sync result statistics to the supplied bundle.
     *
     * @param extras non null.
     */
    void applyResult(@NonNull Bundle extras);

    /**
     * Receive broadcasts directed to this sync operation.
     *
     * @return the name of the broadcast action that this operation can respond to,
     * or null if no broadcast receivers are necessary.
     */
    @Nullable String getActionName();

}
