package app.ids;

import com.garmin.android.apps.vivokid.R;

/**
 * The app's styleable attribute arrays and their indexes, taken from R. Where views read an
 * attribute by raw index, the attrs of that styleable are named so that their ids sort in that order.
 */
public final class StyleableResources {

    private StyleableResources() {
    }

    public static final int[] ArcProgressView = R.styleable.ArcProgressView;
    public static final int ArcProgressView_APCenterBitmap = R.styleable.ArcProgressView_APCenterBitmap;
    public static final int ArcProgressView_AP_MEASURE_MODE = R.styleable.ArcProgressView_AP_MEASURE_MODE;
    public static final int ArcProgressView_apArcAngle = R.styleable.ArcProgressView_apArcAngle;
    public static final int ArcProgressView_apBarProgress = R.styleable.ArcProgressView_apBarProgress;
    public static final int ArcProgressView_apMax = R.styleable.ArcProgressView_apMax;
    public static final int ArcProgressView_apStrokeWidth = R.styleable.ArcProgressView_apStrokeWidth;
    public static final int ArcProgressView_apTextColor = R.styleable.ArcProgressView_apTextColor;
    public static final int ArcProgressView_apTextSize = R.styleable.ArcProgressView_apTextSize;
    public static final int ArcProgressView_apTextString = R.styleable.ArcProgressView_apTextString;
    public static final int ArcProgressView_arcEmptyColor = R.styleable.ArcProgressView_arcEmptyColor;
    public static final int ArcProgressView_arcFilledColor = R.styleable.ArcProgressView_arcFilledColor;
    public static final int ArcProgressView_completeFinishArcColor = R.styleable.ArcProgressView_completeFinishArcColor;
    public static final int ArcProgressView_completeStartArcColor = R.styleable.ArcProgressView_completeStartArcColor;
    public static final int ArcProgressView_definedColorsId = R.styleable.ArcProgressView_definedColorsId;
    public static final int ArcProgressView_dotBorderColor = R.styleable.ArcProgressView_dotBorderColor;
    public static final int ArcProgressView_drawDot = R.styleable.ArcProgressView_drawDot;
    public static final int ArcProgressView_finishArcColor = R.styleable.ArcProgressView_finishArcColor;
    public static final int ArcProgressView_startingArcColor = R.styleable.ArcProgressView_startingArcColor;

    /** 0 checked, 1 drawable direction, 2 drawable padding, 3 checkable. */
    public static final int[] CoinView = R.styleable.CoinView;

    /** 0 image resource. */
    public static final int[] Image = R.styleable.Image;

    /** 0 hint, 1 maximum length. */
    public static final int[] NotesEditTextView = R.styleable.NotesEditTextView;

    /** 0 font, a DefaultFontType ordinal. */
    public static final int[] StyledText = R.styleable.StyledText;

    /** 0 text, 1 title. */
    public static final int[] Text = R.styleable.Text;

    /** 0 end icon, 1 start icon. */
    public static final int[] VectorDrawableView = R.styleable.VectorDrawableView;

    /** 0 background color. */
    public static final int[] WindMill = R.styleable.WindMill;
}
