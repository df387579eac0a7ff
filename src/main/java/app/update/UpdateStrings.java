/*
 * Holds int constants and nothing else: no methods and no instance state. Each field is a static
 * final int set from a literal, so it is a compile-time constant that the Java compiler copies
 * into every class that reads it; a changed value reaches a caller only after that caller is
 * recompiled.
 */
package app.update;

/**
 * Final, so it cannot be subclassed; with no declared constructor the default public one still
 * exists, though an instance carries nothing.
 */
public final class UpdateStrings {
    /**
     * Constants are read by name only; nothing here checks that values stay distinct, and at
     * present no two fields share a value.
     */
    public static final int status_bar_notification_info_overflow = 2131757701;
    public static final int action_settings = 2131755045;
    public static final int software_update_channel_name = 2131757656;
    public static final int software_update_channel_description = 2131757655;

    /**
     * Names are plain identifiers; no code in this class ties a field to the text its name
     * suggests.
     */
    public static final int lbl_install_now = 2131756501;
    public static final int title_update_available = 2131757881;

    public static final int lbl_skip_version = 2131756572;

    public static final int lbl_update = 2131756590;

    public static final int lbl_ok = 2131756527;

    public static final int lbl_cancel = 2131756437;

    public static final int lbl_check_update = 2131756441;

    public static final int msg_app_up_to_date = 2131756791;

    public static final int msg_update_app_desc = 2131756799;
    public static final int msg_manual_check_update_app_desc = 2131756795;

    /**
     * In this run of abc_ names each value is one more than the one before it, in the order the
     * names appear.
     */
    public static final int abc_action_bar_home_description = 2131755013;
    public static final int abc_action_bar_up_description = 2131755014;
    public static final int abc_action_menu_overflow_description = 2131755015;
    public static final int abc_action_mode_done = 2131755016;
    public static final int abc_activity_chooser_view_see_all = 2131755017;
    public static final int abc_activitychooserview_choose_application = 2131755018;
    public static final int abc_capital_off = 2131755019;
    public static final int abc_capital_on = 2131755020;
    public static final int abc_menu_alt_shortcut_label = 2131755021;
    public static final int abc_menu_ctrl_shortcut_label = 2131755022;
    public static final int abc_menu_delete_shortcut_label = 2131755023;
    public static final int abc_menu_enter_shortcut_label = 2131755024;
    public static final int abc_menu_function_shortcut_label = 2131755025;
    public static final int abc_menu_meta_shortcut_label = 2131755026;
    public static final int abc_menu_shift_shortcut_label = 2131755027;
    public static final int abc_menu_space_shortcut_label = 2131755028;
    public static final int abc_menu_sym_shortcut_label = 2131755029;
    public static final int abc_prepend_shortcut_label = 2131755030;
    public static final int abc_search_hint = 2131755031;
    public static final int abc_searchview_description_clear = 2131755032;
    public static final int abc_searchview_description_query = 2131755033;
    public static final int abc_searchview_description_search = 2131755034;
    public static final int abc_searchview_description_submit = 2131755035;
    public static final int abc_searchview_description_voice = 2131755036;
    public static final int abc_shareactionprovider_share_with = 2131755037;
    public static final int abc_shareactionprovider_share_with_application = 2131755038;
    public static final int abc_toolbar_collapse_description = 2131755039;
    /**
     * From here to the material names the values still rise with declaration order, but with gaps.
     */
    public static final int appbar_scrolling_view_behavior = 2131755194;
    public static final int bottom_sheet_behavior = 2131755431;
    public static final int bottomsheet_action_expand_halfway = 2131755433;
    public static final int character_counter_content_description = 2131755511;
    public static final int character_counter_overflowed_content_description = 2131755512;
    public static final int character_counter_pattern = 2131755513;
    public static final int chip_text = 2131755522;
    public static final int clear_text_end_icon_content_description = 2131755586;
    public static final int error_icon_content_description = 2131756002;
    public static final int exposed_dropdown_menu_content_description = 2131756040;
    public static final int fab_transformation_scrim_behavior = 2131756041;
    public static final int fab_transformation_sheet_behavior = 2131756042;
    public static final int hide_bottom_view_on_scroll_behavior = 2131756254;
    public static final int icon_content_description = 2131756293;
    public static final int item_view_role_description = 2131756347;
    /**
     * The material_ names form another gap-free run, each value one above its predecessor.
     */
    public static final int material_clock_display_divider = 2131756711;
    public static final int material_clock_toggle_content_description = 2131756712;
    public static final int material_hour_selection = 2131756713;
    public static final int material_hour_suffix = 2131756714;
    public static final int material_minute_selection = 2131756715;
    public static final int material_minute_suffix = 2131756716;
    public static final int material_slider_range_end = 2131756717;
    public static final int material_slider_range_start = 2131756718;
    public static final int material_timepicker_am = 2131756719;
    public static final int material_timepicker_clock_mode_description = 2131756720;
    public static final int material_timepicker_hour = 2131756721;
    public static final int material_timepicker_minute = 2131756722;
    public static final int material_timepicker_pm = 2131756723;
    public static final int material_timepicker_select_time = 2131756724;
    public static final int material_timepicker_text_input_mode_description = 2131756725;
    /**
     * The mtrl_ names continue the rising order as one unbroken run of consecutive values.
     */
    public static final int mtrl_badge_numberless_content_description = 2131756800;
    public static final int mtrl_chip_close_icon_content_description = 2131756801;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131756802;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131756803;
    public static final int mtrl_picker_a11y_next_month = 2131756804;
    public static final int mtrl_picker_a11y_prev_month = 2131756805;
    public static final int mtrl_picker_announce_current_selection = 2131756806;
    public static final int mtrl_picker_cancel = 2131756807;
    public static final int mtrl_picker_confirm = 2131756808;
    public static final int mtrl_picker_date_header_selected = 2131756809;
    public static final int mtrl_picker_date_header_title = 2131756810;
    public static final int mtrl_picker_date_header_unselected = 2131756811;
    public static final int mtrl_picker_day_of_week_column_header = 2131756812;
    public static final int mtrl_picker_invalid_format = 2131756813;
    public static final int mtrl_picker_invalid_format_example = 2131756814;
    public static final int mtrl_picker_invalid_format_use = 2131756815;
    public static final int mtrl_picker_invalid_range = 2131756816;
    public static final int mtrl_picker_navigate_to_year_description = 2131756817;
    public static final int mtrl_picker_out_of_range = 2131756818;
    public static final int mtrl_picker_range_header_only_end_selected = 2131756819;
    public static final int mtrl_picker_range_header_only_start_selected = 2131756820;
    public static final int mtrl_picker_range_header_selected = 2131756821;
    public static final int mtrl_picker_range_header_title = 2131756822;
    public static final int mtrl_picker_range_header_unselected = 2131756823;
    public static final int mtrl_picker_save = 2131756824;
    public static final int mtrl_picker_text_input_date_hint = 2131756825;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131756826;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131756827;
    public static final int mtrl_picker_text_input_day_abbr = 2131756828;
    public static final int mtrl_picker_text_input_month_abbr = 2131756829;
    public static final int mtrl_picker_text_input_year_abbr = 2131756830;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131756831;
    public static final int mtrl_picker_toggle_to_day_selection = 2131756832;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131756833;
    public static final int mtrl_picker_toggle_to_year_selection = 2131756834;
    /**
     * The password and path names also rise, with one value skipped between the first and second.
     */
    public static final int password_toggle_content_description = 2131757067;
    public static final int path_password_eye = 2131757069;
    public static final int path_password_eye_mask_strike_through = 2131757070;
    public static final int path_password_eye_mask_visible = 2131757071;
    public static final int path_password_strike_through = 2131757072;
    /**
     * Closes the rising sequence that begins with abc_action_bar_home_description.
     */
    public static final int search_menu_title = 2131757447;
}
