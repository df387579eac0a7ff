/*
 * Lists the dashboard tabs, each pairing a tab position with a string resource for its title, and
 * fills a static position-to-tab lookup once when the enum class is initialized.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia;

import android.util.SparseArray;

import com.garmin.android.apps.vivokid.R;

import java.util.EnumSet;

public enum KidTabItem {
    ACTIVITY(0, R.string.activity_title),
    SLEEP(1, R.string.sleep);

    public static final SparseArray<KidTabItem> lookupPosition = new SparseArray<>();
    public int position;
    public int title;

    KidTabItem(int position, int title) {
        this.position = position;
        this.title = title;
    }

    static {
        // EnumSet.allOf iterates in declaration order, so keys 0 then 1 are appended in ascending
        // order, which is the order SparseArray.append handles most cheaply.
        for (KidTabItem tabItem : EnumSet.allOf(KidTabItem.class)) {
            lookupPosition.append(tabItem.getPosition(), tabItem);
        }
    }

    public int getPosition() {
        return position;
    }

}
