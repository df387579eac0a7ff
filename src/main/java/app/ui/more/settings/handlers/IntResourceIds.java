package app.ui.more.settings.handlers;

/**
 * The request codes and dialog ids a host activity hands to RegisterProductCoordinator. Each getter
 * returns a code of the host's own (from its nextId()), distinct from the host's other codes, so
 * the results the coordinator starts come back to it through the host.
 */
public interface IntResourceIds {
    int getSyncPromptDialogId();
    int getUnlockBandRequestId();
    int getPairDeviceRequestId();
    int getChildSelectorRequestCode();
    int getRegisterRequestCode();
    int getNewMapUnlockedDialogId();
    int getMelmeRelRequestCode();
    int getReadyToPairDialogId();
    int getPairingRequestCode();
}
