/*
 * Holds integer drawable resource ids for notification backgrounds and icons, plus a logo. Because
 * these are static final int constants, the compiler copies each value into the code that uses it.
 * A changed value therefore only takes effect once that code is recompiled, and every value must
 * match the resource table the app is built with.
 */
package app.notification;

public final class DrawableIds {
    public static final int notification_action_background = 2131165851;
    public static final int notification_bg = 2131165852;
    public static final int notification_bg_low = 2131165853;
    public static final int notification_bg_low_normal = 2131165854;
    public static final int notification_bg_low_pressed = 2131165855;
    public static final int notification_bg_normal = 2131165856;
    public static final int notification_bg_normal_pressed = 2131165857;
    public static final int notification_icon_background = 2131165858;
    public static final int notification_template_icon_bg = 2131165859;
    public static final int notification_template_icon_low_bg = 2131165860;
    public static final int notification_tile_bg = 2131165861;
    public static final int notify_panel_notification_icon_bg = 2131165862;
    public static final int garmin_logo = 2131165522;
}
