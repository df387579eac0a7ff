/*
 * Enumerates the developer settings menu entries, each pairing a string resource used as its title
 * with an optional subtitle. Enum constants are single shared instances, so a subtitle set on one
 * entry is seen by every holder of that entry.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import com.garmin.android.apps.vivokid.R

enum class DeveloperMenuItem(val titleResId: Int, var subtitle: String? = null) {
    Server(R.string.lbl_server),
    Country(R.string.lbl_country),
    UrlSecurity(R.string.lbl_url_security),
    Logging(R.string.lbl_logging),
    RateApp(R.string.lbl_rate_app_tests),
    GameSettings(R.string.lbl_game_settings),
    LaunchCocos2dx(R.string.lbl_launch_cocos2dx),
    EmailLogs(R.string.lbl_email_logs),
    QuickAddKid(R.string.lbl_quick_add_kid),
    Onboarding(R.string.lbl_display_onboarding),
    Upsell(R.string.lbl_upsell),
    BatteryState(R.string.lbl_battery_state),
    Crash(R.string.lbl_crash)
}
