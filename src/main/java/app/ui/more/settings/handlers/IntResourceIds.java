package app.ui.more.settings.handlers;

/**
 * Each getter returns an Android resource id as a plain int, unchecked here.
 */
public interface IntResourceIds {
    int getTitleResId();
    int getSubtitleResId();
    int getIconResId();
    int getLayoutResId();
    int getBackgroundResId();
    int getTextColorResId();
    int getAccentColorResId();
    int getDividerResId();
    int getStyleResId();
}
