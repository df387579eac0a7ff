package app.pairing.operation;

import android.content.Context;

import androidx.annotation.CallSuper;

import app.device.PairedDevice;
import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData;

import device.pairing.listener.PairingStateListener;

import java.util.concurrent.CancellationException;

import k.b.j0;
import k.b.q1;
import k.b.y;

import kotlin.reflect.jvm.internal.impl.types.TypeCapabilitiesKt;

public abstract class PairingOperation extends pairing.operation2.PairingOperation {
    public final y job = TypeCapabilitiesKt.b(null, 1);

    public final j0 scope = CommonUtils.toLifecycleScope(this.job);

    public PairingOperation(Context context, JrPairingData pairingData,
                            PairingStateListener pairingStateListener, String operationName) {
        super(context, pairingData, pairingStateListener, operationName);
    }

    @Override
    @CallSuper
    public void onReset() {
        super.onReset();
        TypeCapabilitiesKt.a((q1) this.job, (CancellationException) null, 1, (Object) null);
    }

    @Override
    @CallSuper
    public void onComplete() {
        super.onComplete();
        TypeCapabilitiesKt.a((q1) this.job, (CancellationException) null, 1, (Object) null);
    }

    @Override
    @CallSuper
    public void onError() {
        super.onError();
        TypeCapabilitiesKt.a((q1) this.job, (CancellationException) null, 1, (Object) null);
    }

    public final JrPairingData getPairingData() {
        PairedDevice current = device;
        if (!(current instanceof JrPairingData)) {
            current = null;
        }

        JrPairingData data = (JrPairingData)current;
        if (data == null) {
            throw new IllegalStateException("Operation has invalid pairing state.");
        } else {
            return data;
        }
    }
}
