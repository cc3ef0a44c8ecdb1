/*
 * Holds a fixed table of named int constants that the rest of the program reads by name. No method
 * runs here; the only executable code is the static initializer, which fills chooser_title when
 * the class is first initialized. Every other constant is initialized with a literal, which makes
 * it a compile-time constant that javac copies into each class that reads it. A changed value
 * therefore reaches those classes only after they are recompiled.
 */
package com.dradario.familytracker.res;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. It
 * holds only static state, and an instance carries nothing.
 */
public final class StringResIds {
    /**
     * Names are listed in alphabetical order and the values rise with each line, such as
     * 2131820546 here and 2131820547 on the next line. No two constants share a value.
     */
    public final static int abc_action_bar_home_description = 2131820546;
    public final static int abc_action_bar_up_description = 2131820547;
    public final static int abc_action_menu_overflow_description = 2131820548;
    public final static int abc_action_mode_done = 2131820549;
    public final static int abc_activity_chooser_view_see_all = 2131820550;
    public final static int abc_activitychooserview_choose_application = 2131820551;
    public final static int abc_capital_off = 2131820552;
    public final static int abc_capital_on = 2131820553;
    public final static int abc_menu_alt_shortcut_label = 2131820554;
    public final static int abc_menu_ctrl_shortcut_label = 2131820555;
    public final static int abc_menu_delete_shortcut_label = 2131820556;
    public final static int abc_menu_enter_shortcut_label = 2131820557;
    public final static int abc_menu_function_shortcut_label = 2131820558;
    public final static int abc_menu_meta_shortcut_label = 2131820559;
    public final static int abc_menu_shift_shortcut_label = 2131820560;
    public final static int abc_menu_space_shortcut_label = 2131820561;
    public final static int abc_menu_sym_shortcut_label = 2131820562;
    public final static int abc_prepend_shortcut_label = 2131820563;
    public final static int abc_search_hint = 2131820564;
    public final static int abc_searchview_description_clear = 2131820565;
    public final static int abc_searchview_description_query = 2131820566;
    public final static int abc_searchview_description_search = 2131820567;
    public final static int abc_searchview_description_submit = 2131820568;
    public final static int abc_searchview_description_voice = 2131820569;
    public final static int abc_shareactionprovider_share_with = 2131820570;
    public final static int abc_shareactionprovider_share_with_application = 2131820571;
    public final static int abc_toolbar_collapse_description = 2131820572;
    /**
     * Values are not contiguous: the previous line holds 2131820572 and this one 2131820584, a
     * step of 12. Code must not derive one constant by adding an offset to another.
     */
    public final static int app_name = 2131820584;
    public final static int appbar_scrolling_view_behavior = 2131820585;
    public final static int bottom_sheet_behavior = 2131820588;
    public final static int character_counter_content_description = 2131820591;
    public final static int character_counter_overflowed_content_description = 2131820592;
    public final static int character_counter_pattern = 2131820593;
    public final static int chip_text = 2131820594;
    /**
     * chooser_title is a blank final with no initializer, and Java requires the static block at
     * the end of the class to assign it exactly once. Because it is not a constant expression,
     * readers fetch it at run time instead of inlining it, and it cannot appear as a case label in
     * a switch.
     */
    public final static int chooser_title;
    public final static int clear_text_end_icon_content_description = 2131820596;
    /**
     * The common_ group skips 2131820597 after clear_text_end_icon_content_description and then
     * runs without gaps from 2131820598 to 2131820615.
     */
    public final static int common_google_play_services_enable_button = 2131820598;
    public final static int common_google_play_services_enable_text = 2131820599;
    public final static int common_google_play_services_enable_title = 2131820600;
    public final static int common_google_play_services_install_button = 2131820601;
    public final static int common_google_play_services_install_text = 2131820602;
    public final static int common_google_play_services_install_title = 2131820603;
    public final static int common_google_play_services_notification_channel_name = 2131820604;
    public final static int common_google_play_services_notification_ticker = 2131820605;
    public final static int common_google_play_services_unknown_issue = 2131820606;
    public final static int common_google_play_services_unsupported_text = 2131820607;
    public final static int common_google_play_services_update_button = 2131820608;
    public final static int common_google_play_services_update_text = 2131820609;
    public final static int common_google_play_services_update_title = 2131820610;
    public final static int common_google_play_services_updating_text = 2131820611;
    public final static int common_google_play_services_wear_update_text = 2131820612;
    public final static int common_open_on_phone = 2131820613;
    public final static int common_signin_button_text = 2131820614;
    public final static int common_signin_button_text_long = 2131820615;
    /**
     * The crop_image_ group starts after a jump from 2131820615 to 2131820626 and covers eight
     * consecutive values, up to 2131820633.
     */
    public final static int crop_image_activity_no_permissions = 2131820626;
    public final static int crop_image_activity_title = 2131820627;
    public final static int crop_image_menu_crop = 2131820628;
    public final static int crop_image_menu_flip = 2131820629;
    public final static int crop_image_menu_flip_horizontally = 2131820630;
    public final static int crop_image_menu_flip_vertically = 2131820631;
    public final static int crop_image_menu_rotate_left = 2131820632;
    public final static int crop_image_menu_rotate_right = 2131820633;
    /**
     * After the crop_image_ group the sequence jumps again, from 2131820633 to 2131820648, then
     * stays consecutive for four entries.
     */
    public final static int error_icon_content_description = 2131820648;
    public final static int exposed_dropdown_menu_content_description = 2131820649;
    public final static int fab_transformation_scrim_behavior = 2131820650;
    public final static int fab_transformation_sheet_behavior = 2131820651;
    public final static int fcm_fallback_notification_channel_label = 2131820653;
    public final static int hide_bottom_view_on_scroll_behavior = 2131820666;
    public final static int icon_content_description = 2131820667;
    /**
     * The mtrl_ entries form the longest unbroken run, from 2131820717 through 2131820750, and
     * no_internet_error continues it with 2131820751.
     */
    public final static int mtrl_badge_numberless_content_description = 2131820717;
    public final static int mtrl_chip_close_icon_content_description = 2131820718;
    public final static int mtrl_exceed_max_badge_number_suffix = 2131820719;
    public final static int mtrl_picker_a11y_next_month = 2131820720;
    public final static int mtrl_picker_a11y_prev_month = 2131820721;
    public final static int mtrl_picker_announce_current_selection = 2131820722;
    public final static int mtrl_picker_cancel = 2131820723;
    public final static int mtrl_picker_confirm = 2131820724;
    public final static int mtrl_picker_date_header_selected = 2131820725;
    public final static int mtrl_picker_date_header_title = 2131820726;
    public final static int mtrl_picker_date_header_unselected = 2131820727;
    public final static int mtrl_picker_day_of_week_column_header = 2131820728;
    public final static int mtrl_picker_invalid_format = 2131820729;
    public final static int mtrl_picker_invalid_format_example = 2131820730;
    public final static int mtrl_picker_invalid_format_use = 2131820731;
    public final static int mtrl_picker_invalid_range = 2131820732;
    public final static int mtrl_picker_navigate_to_year_description = 2131820733;
    public final static int mtrl_picker_out_of_range = 2131820734;
    public final static int mtrl_picker_range_header_only_end_selected = 2131820735;
    public final static int mtrl_picker_range_header_only_start_selected = 2131820736;
    public final static int mtrl_picker_range_header_selected = 2131820737;
    public final static int mtrl_picker_range_header_title = 2131820738;
    public final static int mtrl_picker_range_header_unselected = 2131820739;
    public final static int mtrl_picker_save = 2131820740;
    public final static int mtrl_picker_text_input_date_hint = 2131820741;
    public final static int mtrl_picker_text_input_date_range_end_hint = 2131820742;
    public final static int mtrl_picker_text_input_date_range_start_hint = 2131820743;
    public final static int mtrl_picker_text_input_day_abbr = 2131820744;
    public final static int mtrl_picker_text_input_month_abbr = 2131820745;
    public final static int mtrl_picker_text_input_year_abbr = 2131820746;
    public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131820747;
    public final static int mtrl_picker_toggle_to_day_selection = 2131820748;
    public final static int mtrl_picker_toggle_to_text_input_mode = 2131820749;
    public final static int mtrl_picker_toggle_to_year_selection = 2131820750;
    public final static int no_internet_error = 2131820751;
    /**
     * Another jump, from 2131820751 to 2131820759, begins six consecutive values ending at
     * 2131820764.
     */
    public final static int password_toggle_content_description = 2131820759;
    public final static int path_password_eye = 2131820760;
    public final static int path_password_eye_mask_strike_through = 2131820761;
    public final static int path_password_eye_mask_visible = 2131820762;
    public final static int path_password_strike_through = 2131820763;
    public final static int pick_image_intent_chooser_title = 2131820764;
    public final static int preference_file_key = 2131820788;
    public final static int retry = 2131820799;
    /**
     * s1 to s7 take the consecutive values 2131820800 to 2131820806, directly after retry at
     * 2131820799.
     */
    public final static int s1 = 2131820800;
    public final static int s2 = 2131820801;
    public final static int s3 = 2131820802;
    public final static int s4 = 2131820803;
    public final static int s5 = 2131820804;
    public final static int s6 = 2131820805;
    public final static int s7 = 2131820806;
    public final static int search_menu_title = 2131820807;
    public final static int server_error = 2131820808;
    public final static int status_bar_notification_info_overflow = 2131820809;
    public final static int support_faq_label = 2131820810;
    public final static int support_item_contact_us = 2131820811;
    public final static int support_item_faq = 2131820812;
    public final static int timeout_error = 2131820813;
    /**
     * unknown_error, the last constant, is 2131820815; no name in this class holds 2131820814.
     */
    public final static int unknown_error = 2131820815;

    static {
        // This runs once, during class initialization, before any code can read chooser_title. Its
        // value, 2131820595, sits between chip_text (2131820594) and
        // clear_text_end_icon_content_description (2131820596), so the ascending order still
        // holds.
        chooser_title = 2131820595;
    }
}
