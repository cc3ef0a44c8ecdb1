/*
 * Maps lowercase underscore names to int id values through public static final fields, with no
 * methods or instance state. The fields are declared in alphabetical order of name, and their
 * values rise strictly from one line to the next, so no two names share a value. Every field
 * except ic_tick is a constant variable fixed at its declaration. ic_tick is left blank and
 * assigned in the static initializer at the end of the class.
 */
package com.dradario.familytracker.resources3;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. An
 * instance carries no state, and every field is read through the class name.
 */
public final class DrawableIds {

    /**
     * Java copies the value of a constant variable into each class that reads it, so a number
     * changed here reaches those classes only once they are recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;
    public static final int abc_action_bar_item_background_material = 2131165193;
    public static final int abc_btn_borderless_material = 2131165194;
    public static final int abc_btn_check_material = 2131165195;
    public static final int abc_btn_check_material_anim = 2131165196;
    /**
     * Numeric suffixes such as _000 and _015 only tell names apart; each entry is a separate id,
     * and nothing here computes one from the digits.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;
    public static final int abc_btn_colored_material = 2131165199;
    public static final int abc_btn_default_mtrl_shape = 2131165200;
    public static final int abc_btn_radio_material = 2131165201;
    public static final int abc_btn_radio_material_anim = 2131165202;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165205;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165206;
    public static final int abc_cab_background_internal_bg = 2131165207;
    public static final int abc_cab_background_top_material = 2131165208;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165209;
    public static final int abc_control_background_material = 2131165210;
    public static final int abc_dialog_material_background = 2131165211;
    public static final int abc_edit_text_material = 2131165212;
    public static final int abc_ic_ab_back_material = 2131165213;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165214;
    public static final int abc_ic_clear_material = 2131165215;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165216;
    public static final int abc_ic_go_search_api_material = 2131165217;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165218;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165219;
    public static final int abc_ic_menu_overflow_material = 2131165220;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165221;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165222;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165223;
    public static final int abc_ic_search_api_material = 2131165224;
    public static final int abc_ic_star_black_16dp = 2131165225;
    public static final int abc_ic_star_black_36dp = 2131165226;
    public static final int abc_ic_star_black_48dp = 2131165227;
    public static final int abc_ic_star_half_black_16dp = 2131165228;
    public static final int abc_ic_star_half_black_36dp = 2131165229;
    public static final int abc_ic_star_half_black_48dp = 2131165230;
    public static final int abc_ic_voice_search_api_material = 2131165231;
    public static final int abc_item_background_holo_dark = 2131165232;
    public static final int abc_item_background_holo_light = 2131165233;
    public static final int abc_list_divider_material = 2131165234;
    public static final int abc_list_divider_mtrl_alpha = 2131165235;
    public static final int abc_list_focused_holo = 2131165236;
    public static final int abc_list_longpressed_holo = 2131165237;
    public static final int abc_list_pressed_holo_dark = 2131165238;
    public static final int abc_list_pressed_holo_light = 2131165239;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165240;
    public static final int abc_list_selector_background_transition_holo_light = 2131165241;
    public static final int abc_list_selector_disabled_holo_dark = 2131165242;
    public static final int abc_list_selector_disabled_holo_light = 2131165243;
    public static final int abc_list_selector_holo_dark = 2131165244;
    public static final int abc_list_selector_holo_light = 2131165245;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165246;
    public static final int abc_popup_background_mtrl_mult = 2131165247;
    public static final int abc_ratingbar_indicator_material = 2131165248;
    public static final int abc_ratingbar_material = 2131165249;
    public static final int abc_ratingbar_small_material = 2131165250;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165251;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165252;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165253;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165254;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165255;
    public static final int abc_seekbar_thumb_material = 2131165256;
    public static final int abc_seekbar_tick_mark_material = 2131165257;
    public static final int abc_seekbar_track_material = 2131165258;
    public static final int abc_spinner_mtrl_am_alpha = 2131165259;
    public static final int abc_spinner_textfield_background_material = 2131165260;
    public static final int abc_switch_thumb_material = 2131165261;
    public static final int abc_switch_track_mtrl_alpha = 2131165262;
    public static final int abc_tab_indicator_material = 2131165263;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165264;
    public static final int abc_text_cursor_material = 2131165265;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165269;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165270;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165271;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165274;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165275;
    public static final int abc_textfield_search_material = 2131165276;
    /**
     * abc_vector_test closes a run of 86 consecutive values, 2131165192 through 2131165277, one
     * per line starting from abc_ab_share_pack_mtrl_alpha.
     */
    public static final int abc_vector_test = 2131165277;
    /**
     * The avd_ pair continues that run at 2131165278 and 2131165279. The next value, 2131165283,
     * skips three integers, so an id cannot be derived by adding one to its neighbour.
     */
    public static final int avd_hide_password = 2131165278;
    public static final int avd_show_password = 2131165279;
    public static final int bg_circle_white = 2131165283;
    /**
     * The three rounded-square ids are 2131165294 to 2131165296, and the btn_ entries continue
     * directly at 2131165297.
     */
    public static final int bg_rounded_square_blue = 2131165294;
    public static final int bg_rounded_square_gray = 2131165295;
    public static final int bg_rounded_square_white = 2131165296;
    /**
     * The eight btn_ ids fill 2131165297 through 2131165304 without a break, in name order.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165297;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165298;
    public static final int btn_checkbox_unchecked_mtrl = 2131165299;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165300;
    public static final int btn_radio_off_mtrl = 2131165301;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165302;
    public static final int btn_radio_on_mtrl = 2131165303;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165304;
    public static final int close_button = 2131165305;
    public static final int common_full_open_on_phone = 2131165306;
    /**
     * The eighteen common_google_signin_btn_ ids run from 2131165307 to 2131165324 with no integer
     * skipped.
     */
    public static final int common_google_signin_btn_icon_dark = 2131165307;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165308;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165309;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165310;
    public static final int common_google_signin_btn_icon_disabled = 2131165311;
    public static final int common_google_signin_btn_icon_light = 2131165312;
    public static final int common_google_signin_btn_icon_light_focused = 2131165313;
    public static final int common_google_signin_btn_icon_light_normal = 2131165314;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165315;
    public static final int common_google_signin_btn_text_dark = 2131165316;
    public static final int common_google_signin_btn_text_dark_focused = 2131165317;
    public static final int common_google_signin_btn_text_dark_normal = 2131165318;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165319;
    public static final int common_google_signin_btn_text_disabled = 2131165320;
    public static final int common_google_signin_btn_text_light = 2131165321;
    public static final int common_google_signin_btn_text_light_focused = 2131165322;
    public static final int common_google_signin_btn_text_light_normal = 2131165323;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165324;
    /**
     * The crop_image_menu_ ids take 2131165325 to 2131165327.
     * design_bottom_navigation_item_background then resumes seven higher, at 2131165334.
     */
    public static final int crop_image_menu_flip = 2131165325;
    public static final int crop_image_menu_rotate_left = 2131165326;
    public static final int crop_image_menu_rotate_right = 2131165327;
    public static final int design_bottom_navigation_item_background = 2131165334;
    public static final int design_fab_background = 2131165335;
    public static final int design_ic_visibility = 2131165336;
    public static final int design_ic_visibility_off = 2131165337;
    public static final int design_password_eye = 2131165338;
    public static final int design_snackbar_background = 2131165339;
    /**
     * The two googleg_ ids end at 2131165341, and ic_arrow_back starts at 2131165344.
     */
    public static final int googleg_disabled_color_18 = 2131165340;
    public static final int googleg_standard_color_18 = 2131165341;
    /**
     * The 29 ic_ entries, ic_tick included, span 2131165344 to 2131165410, a range of 67 integers.
     * Many neighbouring ic_ values therefore differ by more than one, so each id must be looked up
     * by name.
     */
    public static final int ic_arrow_back = 2131165344;
    public static final int ic_arrow_forward = 2131165345;
    public static final int ic_avatar_background_ripple = 2131165347;
    public static final int ic_avatar_placeholder = 2131165348;
    public static final int ic_calendar_black_24dp = 2131165349;
    public static final int ic_clear_black_24dp = 2131165351;
    public static final int ic_close = 2131165353;
    public static final int ic_close_promo = 2131165354;
    public static final int ic_close_promo_filled = 2131165355;
    public static final int ic_cross_light_gray = 2131165357;
    public static final int ic_delete_small = 2131165360;
    public static final int ic_edit_black_24dp = 2131165361;
    public static final int ic_gear = 2131165365;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131165379;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131165380;
    /**
     * The five ic_marker_ ids lie between 2131165385 and 2131165390, and 2131165389 appears
     * nowhere in this class, so ic_marker_work is not ic_marker_store plus one.
     */
    public static final int ic_marker_home = 2131165385;
    public static final int ic_marker_other = 2131165386;
    public static final int ic_marker_school = 2131165387;
    public static final int ic_marker_store = 2131165388;
    public static final int ic_marker_work = 2131165390;
    public static final int ic_menu_arrow_down_black_24dp = 2131165391;
    public static final int ic_menu_arrow_up_black_24dp = 2131165392;
    /**
     * The four ic_mtrl_ ids are consecutive, 2131165393 to 2131165396.
     */
    public static final int ic_mtrl_checked_circle = 2131165393;
    public static final int ic_mtrl_chip_checked_black = 2131165394;
    public static final int ic_mtrl_chip_checked_circle = 2131165395;
    public static final int ic_mtrl_chip_close_circle = 2131165396;
    public static final int ic_plus_with_background = 2131165406;
    public static final int ic_target = 2131165409;
    /**
     * Declared blank with no initializer, so ic_tick is not a constant variable. It cannot serve
     * as a switch case label, readers fetch it at run time rather than having it copied in, and
     * the first read triggers initialization of DrawableIds.
     */
    public static final int ic_tick;
    /**
     * The nine mtrl_ ids run from 2131165411 to 2131165419, directly after ic_tick's 2131165410,
     * so the rising order holds across the value assigned in the static block.
     */
    public static final int mtrl_dialog_background = 2131165411;
    public static final int mtrl_dropdown_arrow = 2131165412;
    public static final int mtrl_ic_arrow_drop_down = 2131165413;
    public static final int mtrl_ic_arrow_drop_up = 2131165414;
    public static final int mtrl_ic_cancel = 2131165415;
    public static final int mtrl_ic_error = 2131165416;
    public static final int mtrl_popupmenu_background = 2131165417;
    public static final int mtrl_popupmenu_background_dark = 2131165418;
    public static final int mtrl_tabs_default_indicator = 2131165419;
    public static final int navigation_empty_icon = 2131165420;
    /**
     * The eleven notification_ ids are 2131165421 to 2131165431, followed at once by
     * notify_panel_notification_icon_bg at 2131165432.
     */
    public static final int notification_action_background = 2131165421;
    public static final int notification_bg = 2131165422;
    public static final int notification_bg_low = 2131165423;
    public static final int notification_bg_low_normal = 2131165424;
    public static final int notification_bg_low_pressed = 2131165425;
    public static final int notification_bg_normal = 2131165426;
    public static final int notification_bg_normal_pressed = 2131165427;
    public static final int notification_icon_background = 2131165428;
    public static final int notification_template_icon_bg = 2131165429;
    public static final int notification_template_icon_low_bg = 2131165430;
    public static final int notification_tile_bg = 2131165431;
    public static final int notify_panel_notification_icon_bg = 2131165432;
    /**
     * remove_button jumps to 2131165440, eight above the previous value. The last four ids then
     * run consecutively up to 2131165443.
     */
    public static final int remove_button = 2131165440;
    public static final int test_custom_background = 2131165441;
    public static final int tooltip_frame_dark = 2131165442;
    public static final int tooltip_frame_light = 2131165443;

    static {
        // This is the only statement in the static initializer, and it sets ic_tick once when the
        // class is initialized. The value 2131165410 sits between ic_target's 2131165409 and
        // mtrl_dialog_background's 2131165411. Java requires a blank static final to be assigned
        // exactly once here, so removing or repeating this assignment stops the class compiling.
        ic_tick = 2131165410;
    }
}
