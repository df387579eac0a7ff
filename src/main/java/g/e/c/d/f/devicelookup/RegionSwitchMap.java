package g.e.c.d.f.devicelookup;

import app.endpoints.ServerEnvironment;

// Maps region ordinals to switch case indices
public final class RegionSwitchMap {
    /**
     * Only CHINA maps to 1; every other region keeps the default 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ServerEnvironment.values().length];

    static {
        $EnumSwitchMapping$0[ServerEnvironment.CHINA.ordinal()] = 1;
    }
}
