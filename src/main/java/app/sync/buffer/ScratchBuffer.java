package app.sync.buffer;

/**
 * Shared holder of a scratch {@link StringBuffer}.
 */

public class ScratchBuffer {

    public static ScratchBuffer sInstance;
    public StringBuffer mBuffer = null;

    public boolean mDirty = false;

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static ScratchBuffer getInstance() {
        if (sInstance == null) {
            sInstance = new ScratchBuffer();
        }

        return sInstance;
    }

    /**
     * Empties and releases the buffer, if there is one.
     */
    public void clear() {
        // Without a buffer, clear leaves mDirty unchanged.
        if (mBuffer != null) {
            // The buffer is emptied before being dropped, so any other holder of the same
            // StringBuffer sees it empty.
            mBuffer.replace(0, mBuffer.length(), "");
            mBuffer = null;
            mDirty = false;
        }
    }
}
