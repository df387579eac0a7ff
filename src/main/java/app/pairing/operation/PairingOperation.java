/*
 * Adds coroutine support to a pairing operation. Each instance owns a supervisor job and a scope
 * built from it, and the reset, complete and error hooks run the parent hook first and then cancel
 * the job. getPairingData narrows the inherited device to JrPairingData and fails fast otherwise.
 */
package app.pairing.operation;

import android.content.Context;

import androidx.annotation.CallSuper;

import app.device.PairedDevice;
import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData;

import device.pairing.listener.PairingStateListener;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public abstract class PairingOperation extends pairing.operation2.PairingOperation {
    /**
     * A SupervisorJob with no parent, so a failing child does not cancel its siblings; once
     * cancelled, it stays cancelled for this instance.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob((Job) null);

    public final CoroutineScope scope = CommonUtils.toLifecycleScope(this.job);

    public PairingOperation(Context context, JrPairingData pairingData,
                            PairingStateListener pairingStateListener, String operationName) {
        super(context, pairingData, pairingStateListener, operationName);
    }

    @Override
    @CallSuper
    public void onReset() {
        super.onReset();
        this.job.cancel((CancellationException) null);
    }

    @Override
    @CallSuper
    public void onComplete() {
        super.onComplete();
        this.job.cancel((CancellationException) null);
    }

    @Override
    @CallSuper
    public void onError() {
        super.onError();
        this.job.cancel((CancellationException) null);
    }

    public final JrPairingData getPairingData() {
        PairedDevice current = device;
        if (!(current instanceof JrPairingData)) {
            current = null;
        }

        // A null device also reaches the throw, because instanceof is false for null.
        JrPairingData data = (JrPairingData)current;
        if (data == null) {
            throw new IllegalStateException("Operation has invalid pairing state.");
        } else {
            return data;
        }
    }
}
