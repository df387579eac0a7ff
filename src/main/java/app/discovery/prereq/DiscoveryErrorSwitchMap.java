package app.discovery.prereq;

import device.discovery.DiscoveryError;

// Maps discovery errors to the case numbers of a switch over them.
public final class DiscoveryErrorSwitchMap {
    /**
     * The array is sized from values(), so every ordinal is a valid index. Errors not listed keep
     * 0 and match no case.
     */
    public static final int[] $SwitchMap$device$discovery$DiscoveryError = new int[DiscoveryError.values().length];

    static {
        $SwitchMap$device$discovery$DiscoveryError[DiscoveryError.DISCOVERY_PRE_REQS_NOT_MET_BT.ordinal()] = 1;
        $SwitchMap$device$discovery$DiscoveryError[DiscoveryError.DISCOVERY_PRE_REQS_NOT_MET_LOCATION.ordinal()] = 2;
    }
}
