/*
 * Lists device categories, and keeps NOTFOUND_CATEGORY out of the published name list.
 */
package app.device.ble;

import java.util.ArrayList;
import java.util.EnumSet;

public enum DeviceCategory 
{
	ALL_CATEGORIES,
 	AVIATION, 
	FITNESS, 
	GOLF, 
	OUTDOOR,
	WELLNESS,
    NOTFOUND_CATEGORY;

    /**
     * Holds every constant name except NOTFOUND_CATEGORY, in declaration order, sized to fit
     * exactly.
     */
    public static final ArrayList<String> CATEGORY_NAMES = new ArrayList<String>(DeviceCategory.values().length - 1);
    static {
        for (DeviceCategory cat : EnumSet.allOf(DeviceCategory.class)) {
            if (cat == DeviceCategory.NOTFOUND_CATEGORY) continue;
            CATEGORY_NAMES.add(cat.name());
        }
    }
}
