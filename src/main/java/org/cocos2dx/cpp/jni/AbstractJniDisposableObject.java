/*
 * Base for objects that own a native resource: the constructor stores the handle returned by the
 * subclass's initialize, and dispose() releases it and then zeroes the field.
 */
package org.cocos2dx.cpp.jni;

public abstract class AbstractJniDisposableObject implements JniWrapper {
    public long mNativeHandle;

    public AbstractJniDisposableObject() {
        mNativeHandle = initialize();
    }

    @Override
    public final long getNativeHandle() {
        return mNativeHandle;
    }

    public abstract long initialize();

    public abstract void dispose(long handle);

    public final void dispose() {
        dispose(mNativeHandle);
        mNativeHandle = 0;
    }
}
