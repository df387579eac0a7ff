/*
 * Holds the one-shot completion for a Smart protobuf exchange, along with its extension registry,
 * a byte buffer and a start time. pending starts true, and tryDeliver clears it atomically. Only
 * the first delivery, whether a result or an onError failure, reaches the completion function.
 * Later calls return false without invoking it. The completion's Boolean answer goes back to
 * whoever made that first delivery.
 */
package g.e.g.status;

import android.os.SystemClock;

import com.garmin.gfdi.protobuf.ProtobufException;
import com.garmin.proto.generated.GDISmartProto;
import com.google.protobuf.ExtensionRegistryLite;

import kotlin.Result;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class SmartCallback {
    public final ByteArrayOutputStream buffer;
    public final Function1<Result<GDISmartProto.Smart>, Boolean> completion;
    public final ExtensionRegistryLite extensionRegistry;
    public final AtomicBoolean pending;
    public final AtomicLong startTimeMillis;

    public SmartCallback(ExtensionRegistryLite extensionRegistry, Function1<? super Result<GDISmartProto.Smart>, Boolean> completion) {
        Intrinsics.checkNotNullParameter(extensionRegistry, "extensionRegistry");
        Intrinsics.checkNotNullParameter(completion, "completion");
        this.extensionRegistry = extensionRegistry;
        this.completion = (Function1<Result<GDISmartProto.Smart>, Boolean>) completion;
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // durations measured from it stay valid.
        this.startTimeMillis = new AtomicLong(SystemClock.elapsedRealtime());
        this.pending = new AtomicBoolean(true);
        this.buffer = new ByteArrayOutputStream();
    }

    public final void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Throwable th = new ProtobufException(message, null);
        tryDeliver(SmartResultsKt.smartFailure(th));
    }

    public final boolean tryDeliver(Object obj) {
        AtomicBoolean atomicBoolean = this.pending;
        // compareAndSet(true, false) succeeds for exactly one caller, even across threads.
        if (atomicBoolean.compareAndSet(true, false)) {
            return this.completion.invoke((Result<GDISmartProto.Smart>) obj).booleanValue();
        }
        return false;
    }
}
