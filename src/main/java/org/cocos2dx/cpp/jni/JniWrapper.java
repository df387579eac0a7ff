package org.cocos2dx.cpp.jni;

/**
 * Wrapper interface around an object that has pointer to native object
 * */
public interface JniWrapper {

    /**
     * @return The pointer to the native class instance or handle to resource.
     * */
    long getNativeHandle();
}
