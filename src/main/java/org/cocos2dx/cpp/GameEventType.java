package org.cocos2dx.cpp;

/**
 * The events the game engine and the app send each other, each under the name the engine knows it by.
 */
public enum GameEventType {
    ActivityGoalMet("ActivityGoalMet"),
    AnalyticsUpdated("AnalyticsUpdated"),
    CloseEvent("CloseEvent"),
    DisplaySyncReminder("DisplaySyncReminder"),
    GameUiLoaded("GameUiLoaded"),
    Journal("Journal"),
    MoveConsumed("MoveConsumed"),
    PlayerProfile("PlayerProfile"),
    SyncFailed("SyncFailed"),
    SyncStarted("SyncStarted"),
    SyncSucceeded("SyncSucceeded"),
    UpdateDeviceIcon("UpdateDeviceIcon");

    public final String eventName;

    GameEventType(String eventName) {
        this.eventName = eventName;
    }
}
