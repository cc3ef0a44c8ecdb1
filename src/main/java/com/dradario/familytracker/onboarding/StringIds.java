/*
 * Holds a flat table of named int ids, all static, so other code can refer to each id by name
 * instead of by raw number. Almost every field is a constant set where it is declared. The four
 * onboarding fields are instead set in the static block at the end of the class. In declaration
 * order the names run alphabetically and the values rise strictly, from 0x7f110002 to 0x7f11010f,
 * so no two names share an id.
 */
package com.dradario.familytracker.onboarding;

/**
 * The class has only static fields and no methods, so it is used only through its field names, and
 * there is no instance state to read or write.
 */
public final class StringIds {
  /**
   * A field initialized with a constant expression, like this one, is a compile-time constant, so
   * Java copies its value into every class that reads it; changing a number here takes effect only
   * in readers that are recompiled.
   */
  public static final int abc_action_bar_home_description = 0x7f110002;

  public static final int abc_action_bar_up_description = 0x7f110003;

  public static final int abc_action_menu_overflow_description = 0x7f110004;

  public static final int abc_action_mode_done = 0x7f110005;

  public static final int abc_activity_chooser_view_see_all = 0x7f110006;

  public static final int abc_activitychooserview_choose_application = 0x7f110007;

  public static final int abc_capital_off = 0x7f110008;

  public static final int abc_capital_on = 0x7f110009;

  public static final int abc_menu_alt_shortcut_label = 0x7f11000a;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000b;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000c;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000d;

  public static final int abc_menu_function_shortcut_label = 0x7f11000e;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000f;

  public static final int abc_menu_shift_shortcut_label = 0x7f110010;

  public static final int abc_menu_space_shortcut_label = 0x7f110011;

  public static final int abc_menu_sym_shortcut_label = 0x7f110012;

  public static final int abc_prepend_shortcut_label = 0x7f110013;

  public static final int abc_search_hint = 0x7f110014;

  public static final int abc_searchview_description_clear = 0x7f110015;

  public static final int abc_searchview_description_query = 0x7f110016;

  public static final int abc_searchview_description_search = 0x7f110017;

  public static final int abc_searchview_description_submit = 0x7f110018;

  public static final int abc_searchview_description_voice = 0x7f110019;

  public static final int abc_shareactionprovider_share_with = 0x7f11001a;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001b;

  public static final int abc_toolbar_collapse_description = 0x7f11001c;

  /**
   * Values are not contiguous across groups: the abc_ entries end at 0x7f11001c and this one
   * starts at 0x7f110028, so a free id cannot be found by adding one to a neighbour.
   */
  public static final int app_name = 0x7f110028;

  public static final int appbar_scrolling_view_behavior = 0x7f110029;

  public static final int bottom_sheet_behavior = 0x7f11002c;

  public static final int business_groups_default_group_name = 0x7f11002d;

  public static final int business_groups_default_username = 0x7f11002e;

  public static final int character_counter_content_description = 0x7f11002f;

  public static final int character_counter_overflowed_content_description = 0x7f110030;

  public static final int character_counter_pattern = 0x7f110031;

  public static final int chip_text = 0x7f110032;

  public static final int chooser_title = 0x7f110033;

  public static final int clear_text_end_icon_content_description = 0x7f110034;

  /**
   * The common_google_play_services_ run goes from 0x7f110036 to 0x7f110044 without gaps, then
   * continues into common_open_on_phone and the two sign-in labels at 0x7f110045 to 0x7f110047.
   */
  public static final int common_google_play_services_enable_button = 0x7f110036;

  public static final int common_google_play_services_enable_text = 0x7f110037;

  public static final int common_google_play_services_enable_title = 0x7f110038;

  public static final int common_google_play_services_install_button = 0x7f110039;

  public static final int common_google_play_services_install_text = 0x7f11003a;

  public static final int common_google_play_services_install_title = 0x7f11003b;

  public static final int common_google_play_services_notification_channel_name = 0x7f11003c;

  public static final int common_google_play_services_notification_ticker = 0x7f11003d;

  public static final int common_google_play_services_unknown_issue = 0x7f11003e;

  public static final int common_google_play_services_unsupported_text = 0x7f11003f;

  public static final int common_google_play_services_update_button = 0x7f110040;

  public static final int common_google_play_services_update_text = 0x7f110041;

  public static final int common_google_play_services_update_title = 0x7f110042;

  public static final int common_google_play_services_updating_text = 0x7f110043;

  public static final int common_google_play_services_wear_update_text = 0x7f110044;

  public static final int common_open_on_phone = 0x7f110045;

  public static final int common_signin_button_text = 0x7f110046;

  public static final int common_signin_button_text_long = 0x7f110047;

  /**
   * The eight crop_image_ entries occupy 0x7f110052 through 0x7f110059, one apart, in alphabetical
   * order.
   */
  public static final int crop_image_activity_no_permissions = 0x7f110052;

  public static final int crop_image_activity_title = 0x7f110053;

  public static final int crop_image_menu_crop = 0x7f110054;

  public static final int crop_image_menu_flip = 0x7f110055;

  public static final int crop_image_menu_flip_horizontally = 0x7f110056;

  public static final int crop_image_menu_flip_vertically = 0x7f110057;

  public static final int crop_image_menu_rotate_left = 0x7f110058;

  public static final int crop_image_menu_rotate_right = 0x7f110059;

  /**
   * This starts a short run at 0x7f110068, after the crop_image_ entries end at 0x7f110059.
   */
  public static final int error_icon_content_description = 0x7f110068;

  public static final int exposed_dropdown_menu_content_description = 0x7f110069;

  public static final int fab_transformation_scrim_behavior = 0x7f11006a;

  public static final int fab_transformation_sheet_behavior = 0x7f11006b;

  /**
   * This entry sits at 0x7f11006d, and the next one jumps to 0x7f11007a.
   */
  public static final int fcm_fallback_notification_channel_label = 0x7f11006d;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f11007a;

  public static final int icon_content_description = 0x7f11007b;

  /**
   * Both fields end in _key but are ordinary int ids like the rest of the table, at 0x7f11007c and
   * 0x7f11007d.
   */
  public static final int inapp_library_all_sku_key = 0x7f11007c;

  public static final int inapp_library_sku_key = 0x7f11007d;

  /**
   * The mtrl_ entries run without gaps from 0x7f1100ad to 0x7f1100ce, and no_internet_error
   * follows at 0x7f1100cf.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1100ad;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1100ae;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100af;

  public static final int mtrl_picker_a11y_next_month = 0x7f1100b0;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1100b1;

  public static final int mtrl_picker_announce_current_selection = 0x7f1100b2;

  public static final int mtrl_picker_cancel = 0x7f1100b3;

  public static final int mtrl_picker_confirm = 0x7f1100b4;

  public static final int mtrl_picker_date_header_selected = 0x7f1100b5;

  public static final int mtrl_picker_date_header_title = 0x7f1100b6;

  public static final int mtrl_picker_date_header_unselected = 0x7f1100b7;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1100b8;

  public static final int mtrl_picker_invalid_format = 0x7f1100b9;

  public static final int mtrl_picker_invalid_format_example = 0x7f1100ba;

  public static final int mtrl_picker_invalid_format_use = 0x7f1100bb;

  public static final int mtrl_picker_invalid_range = 0x7f1100bc;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1100bd;

  public static final int mtrl_picker_out_of_range = 0x7f1100be;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100bf;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100c0;

  public static final int mtrl_picker_range_header_selected = 0x7f1100c1;

  public static final int mtrl_picker_range_header_title = 0x7f1100c2;

  public static final int mtrl_picker_range_header_unselected = 0x7f1100c3;

  public static final int mtrl_picker_save = 0x7f1100c4;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1100c5;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100c6;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100c7;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1100c8;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1100c9;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1100ca;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100cb;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100cc;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100cd;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100ce;

  public static final int no_internet_error = 0x7f1100cf;

  // assigned in the static initializer below, so these are not compile-time constants
  public static final int onboarding_btn_next;

  /**
   * Like onboarding_btn_next, this blank final gets its value only when the class is initialized.
   * It therefore cannot appear as a switch case label or an annotation argument, and reading it
   * from another class runs the static block first.
   */
  public static final int onboarding_title_0;

  public static final int onboarding_title_1;

  public static final int onboarding_title_2;

  /**
   * Values resume at 0x7f1100d7, right after the last static-block id 0x7f1100d6, so the four
   * onboarding ids fill the space after no_internet_error at 0x7f1100cf.
   */
  public static final int password_toggle_content_description = 0x7f1100d7;

  public static final int path_password_eye = 0x7f1100d8;

  public static final int path_password_eye_mask_strike_through = 0x7f1100d9;

  public static final int path_password_eye_mask_visible = 0x7f1100da;

  public static final int path_password_strike_through = 0x7f1100db;

  public static final int pick_image_intent_chooser_title = 0x7f1100dc;

  /**
   * After pick_image_intent_chooser_title at 0x7f1100dc the values jump to 0x7f1100f4 here, and
   * retry follows at 0x7f1100ff.
   */
  public static final int preference_file_key = 0x7f1100f4;

  public static final int retry = 0x7f1100ff;

  /**
   * s1 through s7 take the consecutive values 0x7f110100 to 0x7f110106.
   */
  public static final int s1 = 0x7f110100;

  public static final int s2 = 0x7f110101;

  public static final int s3 = 0x7f110102;

  public static final int s4 = 0x7f110103;

  public static final int s5 = 0x7f110104;

  public static final int s6 = 0x7f110105;

  public static final int s7 = 0x7f110106;

  public static final int search_menu_title = 0x7f110107;

  public static final int server_error = 0x7f110108;

  /**
   * From here through timeout_error the entries are one apart, 0x7f110109 to 0x7f11010d.
   */
  public static final int status_bar_notification_info_overflow = 0x7f110109;

  public static final int support_faq_label = 0x7f11010a;

  public static final int support_item_contact_us = 0x7f11010b;

  public static final int support_item_faq = 0x7f11010c;

  public static final int timeout_error = 0x7f11010d;

  /**
   * This is the largest value in the table; 0x7f11010e is skipped between timeout_error and this
   * entry.
   */
  public static final int unknown_error = 0x7f11010f;

  static {
    // Each blank final must be assigned exactly once here, or the class does not compile; the
    // values 0x7f1100d3 to 0x7f1100d6 keep the alphabetical order of the constants around them.
    onboarding_btn_next = 0x7f1100d3;
    onboarding_title_0 = 0x7f1100d4;
    onboarding_title_1 = 0x7f1100d5;
    onboarding_title_2 = 0x7f1100d6;
  }
}
