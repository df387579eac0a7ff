package g.e.c.d.f.devicelookup;

import com.sdk.region.RegionEnum;

// Maps region ordinals to switch case indices
public final class RegionSwitchMap {
    /**
     * Only CHINA maps to 1; every other region keeps the default 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[RegionEnum.values().length];

    static {
        $EnumSwitchMapping$0[RegionEnum.CHINA.ordinal()] = 1;
    }
}
