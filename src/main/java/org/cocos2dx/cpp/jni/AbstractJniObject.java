/*
 * Holds a native handle supplied by the caller; this class never creates or releases it.
 */
package org.cocos2dx.cpp.jni;

public abstract class AbstractJniObject implements JniWrapper {
    public final long mNativeHandle;

    public AbstractJniObject(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    @Override
    public final long getNativeHandle() {
        return mNativeHandle;
    }
}
