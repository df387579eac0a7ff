/*
 * Wraps one already-open InputStream as a Guava ByteSource. openStream returns that same stream
 * object on every call.
 */
package app.ui.more.settings.handlers;

import com.garmin.android.apps.vivokid.ui.more.settings.CopyrightActivity;
import com.google.common.io.ByteSource;

import java.io.IOException;
import java.io.InputStream;

public class StreamByteSource extends ByteSource {
    public final InputStream stream;

    public StreamByteSource(CopyrightActivity activity, InputStream stream) {
        this.stream = stream;
    }

    /**
     * Guava's read methods close the stream they open. A second read through this source gets the
     * same, already closed stream.
     */
    @Override
    public InputStream openStream() throws IOException {
        return stream;
    }
}
