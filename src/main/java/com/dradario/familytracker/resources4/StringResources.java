/*
 * Declares named int constants grouped by name prefix and listed in strictly ascending value
 * order, so no two names share a value. Each field is a static final int set from a literal, which
 * makes it a Java constant expression. A constant expression can serve as a switch case label, and
 * the compiler copies its number into every class that reads it. Changing a value here therefore
 * has no effect on callers compiled against the old one until they are rebuilt. The class holds no
 * state or behaviour beyond these fields.
 */
package com.dradario.familytracker.resources4;

public final class StringResources {

    /**
     * Values in this first run rise by exactly one per line, from 2131820546 here to 2131820572 at
     * abc_toolbar_collapse_description, giving 27 constants.
     */
    public static final int abc_action_bar_home_description = 2131820546;
    public static final int abc_action_bar_up_description = 2131820547;
    public static final int abc_action_menu_overflow_description = 2131820548;
    public static final int abc_action_mode_done = 2131820549;
    public static final int abc_activity_chooser_view_see_all = 2131820550;
    public static final int abc_activitychooserview_choose_application = 2131820551;
    public static final int abc_capital_off = 2131820552;
    public static final int abc_capital_on = 2131820553;
    public static final int abc_menu_alt_shortcut_label = 2131820554;
    public static final int abc_menu_ctrl_shortcut_label = 2131820555;
    public static final int abc_menu_delete_shortcut_label = 2131820556;
    public static final int abc_menu_enter_shortcut_label = 2131820557;
    public static final int abc_menu_function_shortcut_label = 2131820558;
    public static final int abc_menu_meta_shortcut_label = 2131820559;
    public static final int abc_menu_shift_shortcut_label = 2131820560;
    public static final int abc_menu_space_shortcut_label = 2131820561;
    public static final int abc_menu_sym_shortcut_label = 2131820562;
    public static final int abc_prepend_shortcut_label = 2131820563;
    public static final int abc_search_hint = 2131820564;
    public static final int abc_searchview_description_clear = 2131820565;
    public static final int abc_searchview_description_query = 2131820566;
    public static final int abc_searchview_description_search = 2131820567;
    public static final int abc_searchview_description_submit = 2131820568;
    public static final int abc_searchview_description_voice = 2131820569;
    public static final int abc_shareactionprovider_share_with = 2131820570;
    public static final int abc_shareactionprovider_share_with_application = 2131820571;
    public static final int abc_toolbar_collapse_description = 2131820572;
    /**
     * The sequence jumps from 2131820572 to 2131820580 here, skipping seven values. Gaps like this
     * occur throughout, so a constant's value cannot be derived by adding one to its neighbour's.
     */
    public static final int allow_access_location_allow = 2131820580;
    public static final int allow_access_location_deny = 2131820581;
    public static final int allow_access_location_title = 2131820582;
    /**
     * Follows 2131820582 with 2131820584, skipping one value.
     */
    public static final int app_name = 2131820584;
    public static final int appbar_scrolling_view_behavior = 2131820585;
    /**
     * Jumps from 2131820585 to 2131820588, skipping two values.
     */
    public static final int bottom_sheet_behavior = 2131820588;
    public static final int business_groups_default_group_name = 2131820589;
    public static final int business_groups_default_username = 2131820590;
    public static final int character_counter_content_description = 2131820591;
    public static final int character_counter_overflowed_content_description = 2131820592;
    public static final int character_counter_pattern = 2131820593;
    public static final int chip_text = 2131820594;
    public static final int chooser_title = 2131820595;
    public static final int clear_text_end_icon_content_description = 2131820596;
    /**
     * The common_google_play_services entries run consecutively from 2131820598 to 2131820612,
     * fifteen values, after skipping 2131820597 following clear_text_end_icon_content_description.
     */
    public static final int common_google_play_services_enable_button = 2131820598;
    public static final int common_google_play_services_enable_text = 2131820599;
    public static final int common_google_play_services_enable_title = 2131820600;
    public static final int common_google_play_services_install_button = 2131820601;
    public static final int common_google_play_services_install_text = 2131820602;
    public static final int common_google_play_services_install_title = 2131820603;
    public static final int common_google_play_services_notification_channel_name = 2131820604;
    public static final int common_google_play_services_notification_ticker = 2131820605;
    public static final int common_google_play_services_unknown_issue = 2131820606;
    public static final int common_google_play_services_unsupported_text = 2131820607;
    public static final int common_google_play_services_update_button = 2131820608;
    public static final int common_google_play_services_update_text = 2131820609;
    public static final int common_google_play_services_update_title = 2131820610;
    public static final int common_google_play_services_updating_text = 2131820611;
    public static final int common_google_play_services_wear_update_text = 2131820612;
    public static final int common_open_on_phone = 2131820613;
    public static final int common_signin_button_text = 2131820614;
    public static final int common_signin_button_text_long = 2131820615;
    /**
     * Starts at 2131820626 after a gap of ten values from common_signin_button_text_long at
     * 2131820615. The eight crop_image entries are consecutive up to 2131820633.
     */
    public static final int crop_image_activity_no_permissions = 2131820626;
    public static final int crop_image_activity_title = 2131820627;
    public static final int crop_image_menu_crop = 2131820628;
    public static final int crop_image_menu_flip = 2131820629;
    public static final int crop_image_menu_flip_horizontally = 2131820630;
    public static final int crop_image_menu_flip_vertically = 2131820631;
    public static final int crop_image_menu_rotate_left = 2131820632;
    public static final int crop_image_menu_rotate_right = 2131820633;
    /**
     * The enable_gps_dialog entries begin at 2131820645, skipping eleven values past the last
     * crop_image constant.
     */
    public static final int enable_gps_dialog_ok = 2131820645;
    public static final int enable_gps_dialog_subtitle = 2131820646;
    public static final int enable_gps_dialog_title = 2131820647;
    public static final int error_icon_content_description = 2131820648;

    /**
     * Values continue without a gap across the blank line, from 2131820648 above to 2131820649
     * here.
     */
    public static final int exposed_dropdown_menu_content_description = 2131820649;
    public static final int fab_transformation_scrim_behavior = 2131820650;
    public static final int fab_transformation_sheet_behavior = 2131820651;
    /**
     * Skips 2131820652, one value after fab_transformation_sheet_behavior.
     */
    public static final int fcm_fallback_notification_channel_label = 2131820653;
    /**
     * Jumps from 2131820653 to 2131820666, skipping twelve values.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820666;
    public static final int icon_content_description = 2131820667;
    public static final int inapp_library_all_sku_key = 2131820668;
    public static final int inapp_library_sku_key = 2131820669;
    /**
     * Starts at 2131820688 after skipping eighteen values. From here through
     * map_tutorial_add_place, the map_ entries are consecutive up to 2131820716, giving 29 values.
     */
    public static final int map_add_friends_label = 2131820688;
    public static final int map_add_places_label = 2131820689;
    public static final int map_friends_dialog_add_friends = 2131820690;
    public static final int map_friends_dialog_title = 2131820691;
    /**
     * The map_history entries alone run from 2131820692 to 2131820714, twenty-three consecutive
     * values.
     */
    public static final int map_history_at_place = 2131820692;
    public static final int map_history_big_distance = 2131820693;
    public static final int map_history_earlier_today = 2131820694;
    public static final int map_history_empty = 2131820695;
    public static final int map_history_get_full_access_title = 2131820696;
    public static final int map_history_last_seen_unknown = 2131820697;
    public static final int map_history_nearby_unregistered_place = 2131820698;
    public static final int map_history_seen_hour_ago = 2131820699;
    public static final int map_history_seen_min_ago = 2131820700;
    public static final int map_history_seen_recently = 2131820701;
    public static final int map_history_small_distance = 2131820702;
    public static final int map_history_title = 2131820703;
    public static final int map_history_trip_distance = 2131820704;
    public static final int map_history_trip_in_days = 2131820705;
    public static final int map_history_trip_in_days_no_hours = 2131820706;
    public static final int map_history_trip_in_hours = 2131820707;
    public static final int map_history_trip_in_hours_no_minutes = 2131820708;
    public static final int map_history_trip_in_minutes = 2131820709;
    public static final int map_history_trip_in_seconds = 2131820710;
    public static final int map_history_trip_period = 2131820711;
    public static final int map_history_two_days_ago = 2131820712;
    public static final int map_history_unknown_address = 2131820713;
    public static final int map_history_yesterday = 2131820714;
    public static final int map_tutorial_add_friend = 2131820715;
    public static final int map_tutorial_add_place = 2131820716;
    /**
     * The mtrl entries continue the same run without a gap, from 2131820717 to 2131820750, and
     * no_internet_error follows at 2131820751.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820717;
    public static final int mtrl_chip_close_icon_content_description = 2131820718;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820719;
    /**
     * The mtrl_picker entries run from 2131820720 to 2131820750, thirty-one consecutive values.
     */
    public static final int mtrl_picker_a11y_next_month = 2131820720;
    public static final int mtrl_picker_a11y_prev_month = 2131820721;
    public static final int mtrl_picker_announce_current_selection = 2131820722;
    public static final int mtrl_picker_cancel = 2131820723;
    public static final int mtrl_picker_confirm = 2131820724;
    public static final int mtrl_picker_date_header_selected = 2131820725;
    public static final int mtrl_picker_date_header_title = 2131820726;
    public static final int mtrl_picker_date_header_unselected = 2131820727;
    public static final int mtrl_picker_day_of_week_column_header = 2131820728;
    public static final int mtrl_picker_invalid_format = 2131820729;
    public static final int mtrl_picker_invalid_format_example = 2131820730;
    public static final int mtrl_picker_invalid_format_use = 2131820731;
    public static final int mtrl_picker_invalid_range = 2131820732;
    public static final int mtrl_picker_navigate_to_year_description = 2131820733;
    public static final int mtrl_picker_out_of_range = 2131820734;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820735;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820736;
    public static final int mtrl_picker_range_header_selected = 2131820737;
    public static final int mtrl_picker_range_header_title = 2131820738;
    public static final int mtrl_picker_range_header_unselected = 2131820739;
    public static final int mtrl_picker_save = 2131820740;
    public static final int mtrl_picker_text_input_date_hint = 2131820741;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820742;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820743;
    public static final int mtrl_picker_text_input_day_abbr = 2131820744;
    public static final int mtrl_picker_text_input_month_abbr = 2131820745;
    public static final int mtrl_picker_text_input_year_abbr = 2131820746;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820747;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820748;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820749;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820750;
    public static final int no_internet_error = 2131820751;
    /**
     * Skips seven values after no_internet_error, going from 2131820751 to 2131820759.
     */
    public static final int password_toggle_content_description = 2131820759;
    public static final int path_password_eye = 2131820760;
    public static final int path_password_eye_mask_strike_through = 2131820761;
    public static final int path_password_eye_mask_visible = 2131820762;
    public static final int path_password_strike_through = 2131820763;
    public static final int pick_image_intent_chooser_title = 2131820764;
    /**
     * The places entries start at 2131820780 after fifteen skipped values and run consecutively to
     * preference_file_key at 2131820788.
     */
    public static final int places_autocomplete_clear_button = 2131820780;
    public static final int places_autocomplete_label = 2131820781;
    public static final int places_autocomplete_no_results_for_query = 2131820782;
    public static final int places_autocomplete_search_hint = 2131820783;
    public static final int places_cancel = 2131820784;
    public static final int places_powered_by_google = 2131820785;
    public static final int places_search_error = 2131820786;
    public static final int places_try_again = 2131820787;
    public static final int preference_file_key = 2131820788;
    /**
     * Follows ten skipped values. From retry through timeout_error the values run consecutively
     * from 2131820799 to 2131820813, and s1 to s7 take 2131820800 to 2131820806 within that run.
     */
    public static final int retry = 2131820799;
    public static final int s1 = 2131820800;
    public static final int s2 = 2131820801;
    public static final int s3 = 2131820802;
    public static final int s4 = 2131820803;
    public static final int s5 = 2131820804;
    public static final int s6 = 2131820805;
    public static final int s7 = 2131820806;
    public static final int search_menu_title = 2131820807;
    public static final int server_error = 2131820808;
    public static final int status_bar_notification_info_overflow = 2131820809;
    public static final int support_faq_label = 2131820810;
    public static final int support_item_contact_us = 2131820811;
    public static final int support_item_faq = 2131820812;
    public static final int timeout_error = 2131820813;
    /**
     * Skips 2131820814. This last and highest value is 15,662,832 below Integer.MAX_VALUE, so
     * every constant here is positive and fits in an int.
     */
    public static final int unknown_error = 2131820815;
}
