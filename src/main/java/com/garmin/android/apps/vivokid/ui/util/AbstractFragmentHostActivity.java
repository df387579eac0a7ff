/*
 * Answers DimensionProvider with four ids drawn at construction from the inherited nextId counter.
 * That counter starts at 1000 and two codes are already taken, so height is 1003, start offset
 * 1004, width 1005 and end offset 1006.
 */
package com.garmin.android.apps.vivokid.ui.util;

import app.challenges.widgets.DimensionProvider;

public abstract class AbstractFragmentHostActivity extends AbstractActivity implements DimensionProvider {

    public final int firstRequestId = nextId();
    public final int secondRequestId = nextId();
    public final int thirdRequestId = nextId();
    public final int fourthRequestId = nextId();

    @Override
    public int getPageWidth() {
        return thirdRequestId;
    }

    @Override
    public int getPageHeight() {
        return firstRequestId;
    }

    @Override
    public int getStartOffset() {
        return secondRequestId;
    }

    @Override
    public int getEndOffset() {
        return fourthRequestId;
    }
}
