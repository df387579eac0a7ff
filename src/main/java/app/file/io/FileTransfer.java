/*
 * Contract for a chunked transfer: its byte size, the chunk count for a given chunk size, and
 * moving a range of chunks with per-chunk progress.
 */
package app.file.io;

import com.garmin.gfdi.ResponseStatusException;
import com.garmin.gfdi.file.FileException;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import java.io.IOException;

public interface FileTransfer {
    int chunkCount(int chunkSize);

    int size();

    /**
     * Kotlin suspend form: returns a suspension marker or the result, a Triple of two ints and a
     * flag.
     */
    Object transferRange(int start, int count, boolean countOnly,
                         Function2<? super Integer, ? super Integer, Unit> onChunkTransferred,
                         Continuation<? super Triple<Integer, Integer, Boolean>> continuation)
            throws IOException,
            FileException,
            ResponseStatusException;
}
