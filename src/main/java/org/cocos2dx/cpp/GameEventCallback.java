package org.cocos2dx.cpp;

import androidx.annotation.Nullable;

/**
 * Receives an event the game engine sends, with the event's JSON data when it has any.
 */
public interface GameEventCallback {
    void call(GameEventType eventType, @Nullable String data);
}
