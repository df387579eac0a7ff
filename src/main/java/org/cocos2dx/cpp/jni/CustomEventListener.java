/*
 * Pairs an event type and a Java callback with a native listener created from the type's event
 * name; call forwards the event type and its data string to the callback.
 */
package org.cocos2dx.cpp.jni;

import org.cocos2dx.cpp.GameEventCallback;
import org.cocos2dx.cpp.GameEventType;

public class CustomEventListener implements JniWrapper {
    public final GameEventType mEventType;
    public final GameEventCallback mCallback;
    public long mNativeHandle;

    public CustomEventListener(GameEventType eventType, GameEventCallback callback) {
        mEventType = eventType;
        mCallback = callback;
        mNativeHandle = initialize(mEventType.eventName);
    }


    public void call(String data) {
        mCallback.call(mEventType, data);
    }

    @Override
    public long getNativeHandle() {
        return mNativeHandle;
    }

    public void dispose() {
        // Skips the native release once the handle is zero, so a second dispose call does nothing.
        if (mNativeHandle != 0) {
            dispose(mNativeHandle);
        }
        mNativeHandle = 0;
    }


    private native long initialize(String eventType);

    private native void dispose(long nativeHandle);
}
