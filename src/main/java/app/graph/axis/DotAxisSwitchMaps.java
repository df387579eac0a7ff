/*
 * Each table is indexed by an enum constant's ordinal and holds a case number that starts at 1.
 * Any constant without an entry keeps Java's default of 0. Every table is sized from
 * values().length, so each constant has a slot.
 */
package app.graph.axis;

import com.garmin.android.apps.vivokid.ui.controls.graphs.XDottedAxisRenderer;

/** Lookup tables from the XDottedAxisRenderer enum constants to switch case numbers. */
public final class DotAxisSwitchMaps {
    public static final int[] DOT_SIZE = new int[XDottedAxisRenderer.DotSize.values().length];
    public static final int[] LABEL_PATTERN;
    public static final int[] DOT_PATTERN;

    static {
        // DOT_SIZE is allocated at its declaration, while the other two tables are allocated
        // inside this block before they are filled.
        DOT_SIZE[XDottedAxisRenderer.DotSize.Small.ordinal()] = 1;
        DOT_SIZE[XDottedAxisRenderer.DotSize.Large.ordinal()] = 2;
        LABEL_PATTERN = new int[XDottedAxisRenderer.LabelPattern.values().length];
        LABEL_PATTERN[XDottedAxisRenderer.LabelPattern.Default.ordinal()] = 1;
        LABEL_PATTERN[XDottedAxisRenderer.LabelPattern.Boundary.ordinal()] = 2;
        LABEL_PATTERN[XDottedAxisRenderer.LabelPattern.Comb.ordinal()] = 3;
        DOT_PATTERN = new int[XDottedAxisRenderer.DotPattern.values().length];
        DOT_PATTERN[XDottedAxisRenderer.DotPattern.AllSmall.ordinal()] = 1;
        DOT_PATTERN[XDottedAxisRenderer.DotPattern.AllLarge.ordinal()] = 2;
        // For example, LargeBoundary.ordinal() indexes the slot that holds 3.
        DOT_PATTERN[XDottedAxisRenderer.DotPattern.LargeBoundary.ordinal()] = 3;
        DOT_PATTERN[XDottedAxisRenderer.DotPattern.OneBigThreeSmall.ordinal()] = 4;
    }
}
