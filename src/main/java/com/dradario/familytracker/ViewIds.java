/*
 * Holds nothing but named int constants, one per view identifier, with no methods, no mutable
 * state and no required call order. Callers read a field by name and pass the number where an int
 * identifier is expected. The values rise by exactly one per declaration, from 0x7f090000 to
 * 0x7f090265, so 614 distinct numbers are laid out in the textual order of their names. That order
 * compares raw character codes: digits sort before uppercase letters, uppercase before underscore,
 * and underscore before lowercase. It is not alphabetical and not numeric, so a value must be read
 * from its own line, never worked out from a neighbour's name.
 */
package com.dradario.familytracker;

/**
 * Every field is public static final and set from a literal, so each one is a compile-time
 * constant. Java copies such constants into every class that reads them when that class is
 * compiled. Changing a number here therefore has no effect on an already-compiled caller until
 * that caller is rebuilt. Because the values are constants and all differ, they can also serve as
 * case labels in one switch without any duplicate-label error.
 */
public final class ViewIds {
    /**
     * The run starts at 0x7f090000, and each later field adds one. Any entry's value is therefore
     * 0x7f090000 plus the number of fields above it. For example, SHIFT has ten fields above it,
     * which gives 0x7f09000a. The all-caps names come first because uppercase letters have lower
     * character codes than lowercase ones.
     */
    public static final int ALT = 0x7f090000;
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    public static final int CTRL = 0x7f090003;
    /**
     * CropOverlayView follows CTRL even though both begin with C, because the second characters
     * compare as 'T' (0x54) against 'r' (0x72). Mixed-case names are placed purely by character
     * code, so anyone searching by eye must allow for this.
     */
    public static final int CropOverlayView = 0x7f090004;
    public static final int CropProgressBar = 0x7f090005;
    public static final int FUNCTION = 0x7f090006;
    public static final int ImageView_image = 0x7f090007;
    public static final int META = 0x7f090008;
    public static final int NO_DEBUG = 0x7f090009;
    public static final int SHIFT = 0x7f09000a;
    public static final int SHOW_ALL = 0x7f09000b;
    public static final int SHOW_PATH = 0x7f09000c;
    public static final int SHOW_PROGRESS = 0x7f09000d;
    public static final int SYM = 0x7f09000e;
    public static final int TOP_END = 0x7f09000f;
    public static final int TOP_START = 0x7f090010;
    /**
     * This is the first lowercase name. It gets 0x7f090011, directly after TOP_START at
     * 0x7f090010, because every name with an uppercase first letter sorts ahead of every lowercase
     * one.
     */
    public static final int accelerate = 0x7f090011;
    public static final int accept_invite_container = 0x7f090012;
    public static final int accessibility_action_clickable_span = 0x7f090013;
    /**
     * The accessibility_custom_action_N group covers N from 0 to 31 in 32 consecutive slots,
     * 0x7f090014 through 0x7f090033. The suffixes sort as text, not as numbers, so the slot cannot
     * be found by adding N to the value for N=0. Adding 2 to 0x7f090014 would give 0x7f090016,
     * which is the value of _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 0x7f090014;
    public static final int accessibility_custom_action_1 = 0x7f090015;
    /**
     * Suffix 10 directly follows suffix 1 because "10" sorts after "1" and before "2" as text. It
     * takes 0x7f090016. The whole 10–19 run then fills 0x7f090016 to 0x7f09001f before suffix 2
     * appears.
     */
    public static final int accessibility_custom_action_10 = 0x7f090016;
    public static final int accessibility_custom_action_11 = 0x7f090017;
    public static final int accessibility_custom_action_12 = 0x7f090018;
    public static final int accessibility_custom_action_13 = 0x7f090019;
    public static final int accessibility_custom_action_14 = 0x7f09001a;
    public static final int accessibility_custom_action_15 = 0x7f09001b;
    public static final int accessibility_custom_action_16 = 0x7f09001c;
    public static final int accessibility_custom_action_17 = 0x7f09001d;
    public static final int accessibility_custom_action_18 = 0x7f09001e;
    public static final int accessibility_custom_action_19 = 0x7f09001f;
    /**
     * Suffix 2 gets 0x7f090020, six slots past where a numeric reading of the suffix would put it.
     * It sits after the whole 10–19 run and before the 20–29 run.
     */
    public static final int accessibility_custom_action_2 = 0x7f090020;
    public static final int accessibility_custom_action_20 = 0x7f090021;
    public static final int accessibility_custom_action_21 = 0x7f090022;
    public static final int accessibility_custom_action_22 = 0x7f090023;
    public static final int accessibility_custom_action_23 = 0x7f090024;
    public static final int accessibility_custom_action_24 = 0x7f090025;
    public static final int accessibility_custom_action_25 = 0x7f090026;
    public static final int accessibility_custom_action_26 = 0x7f090027;
    public static final int accessibility_custom_action_27 = 0x7f090028;
    public static final int accessibility_custom_action_28 = 0x7f090029;
    public static final int accessibility_custom_action_29 = 0x7f09002a;
    /**
     * Suffix 3 lands at 0x7f09002b, after suffix 29 at 0x7f09002a. The same textual rule places 30
     * and 31 before 4, and the group ends with suffix 9 at 0x7f090033.
     */
    public static final int accessibility_custom_action_3 = 0x7f09002b;
    public static final int accessibility_custom_action_30 = 0x7f09002c;
    public static final int accessibility_custom_action_31 = 0x7f09002d;
    public static final int accessibility_custom_action_4 = 0x7f09002e;
    public static final int accessibility_custom_action_5 = 0x7f09002f;
    public static final int accessibility_custom_action_6 = 0x7f090030;
    public static final int accessibility_custom_action_7 = 0x7f090031;
    public static final int accessibility_custom_action_8 = 0x7f090032;
    public static final int accessibility_custom_action_9 = 0x7f090033;
    /**
     * A name that is a prefix of another sorts first. That is why action_bar at 0x7f090034
     * precedes action_bar_activity_content at 0x7f090035 and the other action_bar_ names that
     * follow it.
     */
    public static final int action_bar = 0x7f090034;
    public static final int action_bar_activity_content = 0x7f090035;
    public static final int action_bar_container = 0x7f090036;
    public static final int action_bar_root = 0x7f090037;
    public static final int action_bar_spinner = 0x7f090038;
    public static final int action_bar_subtitle = 0x7f090039;
    public static final int action_bar_title = 0x7f09003a;
    public static final int action_container = 0x7f09003b;
    public static final int action_context_bar = 0x7f09003c;
    public static final int action_divider = 0x7f09003d;
    public static final int action_image = 0x7f09003e;
    public static final int action_menu_divider = 0x7f09003f;
    public static final int action_menu_presenter = 0x7f090040;
    public static final int action_mode_bar = 0x7f090041;
    public static final int action_mode_bar_stub = 0x7f090042;
    public static final int action_mode_close_button = 0x7f090043;
    public static final int action_text = 0x7f090044;
    public static final int actions = 0x7f090045;
    public static final int activity_chooser_view_content = 0x7f090046;
    public static final int add = 0x7f090047;
    public static final int adjust_height = 0x7f090048;
    public static final int adjust_width = 0x7f090049;
    /**
     * alertTitle comes before aligned because, after the shared "al", 'e' is lower than 'i'. The
     * capital T plays no part, since the order is already settled at the third character.
     */
    public static final int alertTitle = 0x7f09004a;
    public static final int aligned = 0x7f09004b;
    public static final int all = 0x7f09004c;
    public static final int allow_access_location_container = 0x7f09004d;
    public static final int always = 0x7f09004e;
    public static final int animateToEnd = 0x7f09004f;
    public static final int animateToStart = 0x7f090050;
    public static final int asConfigured = 0x7f090051;
    public static final int async = 0x7f090052;
    public static final int auto = 0x7f090053;
    /**
     * autoComplete, autoCompleteToEnd and autoCompleteToStart take three adjacent values,
     * 0x7f090054 to 0x7f090056. The bare name comes first as the shared prefix, and "End" sorts
     * before "Start" because 'E' is lower than 'S'.
     */
    public static final int autoComplete = 0x7f090054;
    public static final int autoCompleteToEnd = 0x7f090055;
    public static final int autoCompleteToStart = 0x7f090056;
    public static final int automatic = 0x7f090057;
    public static final int av_confetti = 0x7f090058;
    public static final int avatar_background = 0x7f090059;
    public static final int avatar_container = 0x7f09005a;
    public static final int barrier = 0x7f09005b;
    public static final int baseline = 0x7f09005c;
    public static final int battery_friend = 0x7f09005d;
    public static final int beginning = 0x7f09005e;
    public static final int blocking = 0x7f09005f;
    public static final int bottom = 0x7f090060;
    public static final int bottom_sheet = 0x7f090061;
    public static final int bounce = 0x7f090062;
    public static final int browser_actions_header_text = 0x7f090063;
    public static final int browser_actions_menu_item_icon = 0x7f090064;
    public static final int browser_actions_menu_item_text = 0x7f090065;
    public static final int browser_actions_menu_items = 0x7f090066;
    public static final int browser_actions_menu_view = 0x7f090067;
    /**
     * The btn_ names fill 0x7f090068 through 0x7f09007c, 21 slots in a row. Within them, btn_add
     * precedes btn_add_friends and btn_add_places for the prefix reason, and friends precedes
     * places because 'f' is lower than 'p'.
     */
    public static final int btn_accept = 0x7f090068;
    public static final int btn_action = 0x7f090069;
    public static final int btn_add = 0x7f09006a;
    public static final int btn_add_friends = 0x7f09006b;
    public static final int btn_add_places = 0x7f09006c;
    public static final int btn_allow = 0x7f09006d;
    public static final int btn_button = 0x7f09006e;
    public static final int btn_center = 0x7f09006f;
    public static final int btn_deny = 0x7f090070;
    public static final int btn_edit = 0x7f090071;
    public static final int btn_from_contacts = 0x7f090072;
    public static final int btn_map_type = 0x7f090073;
    public static final int btn_next = 0x7f090074;
    public static final int btn_ok = 0x7f090075;
    public static final int btn_open_geofencing = 0x7f090076;
    public static final int btn_open_location_triggers = 0x7f090077;
    public static final int btn_profile = 0x7f090078;
    public static final int btn_save = 0x7f090079;
    public static final int btn_skip = 0x7f09007a;
    public static final int btn_via_messengers = 0x7f09007b;
    public static final int btn_via_phone = 0x7f09007c;
    /**
     * buttonClose and buttonPanel come after every btn_ name. After "b", 'u' is higher than 't',
     * so no name beginning "but" can fall inside the btn_ run.
     */
    public static final int buttonClose = 0x7f09007d;
    public static final int buttonPanel = 0x7f09007e;
    public static final int cancel_button = 0x7f09007f;
    public static final int card_contact_us = 0x7f090080;
    public static final int card_faq = 0x7f090081;
    public static final int card_notification = 0x7f090082;
    public static final int card_place = 0x7f090083;
    public static final int card_promo = 0x7f090084;
    public static final int cb_agree = 0x7f090085;
    /**
     * center, centerCrop, centerInside, center_horizontal and center_vertical take five adjacent
     * values, 0x7f090086 to 0x7f09008a. The order shows the ranking in full: the bare prefix
     * first, then uppercase 'C' and 'I', then the underscore forms, because '_' (0x5f) lies above
     * the uppercase letters but below the lowercase ones.
     */
    public static final int center = 0x7f090086;
    public static final int centerCrop = 0x7f090087;
    public static final int centerInside = 0x7f090088;
    public static final int center_horizontal = 0x7f090089;
    public static final int center_vertical = 0x7f09008a;
    public static final int chain = 0x7f09008b;
    public static final int chains = 0x7f09008c;
    public static final int checkbox = 0x7f09008d;
    public static final int checked = 0x7f09008e;
    public static final int chip = 0x7f09008f;
    public static final int chip_delete = 0x7f090090;
    public static final int chip_edit_friends = 0x7f090091;
    public static final int chip_group = 0x7f090092;
    public static final int chip_last_seen = 0x7f090093;
    public static final int chronometer = 0x7f090094;
    public static final int clear_text = 0x7f090095;
    public static final int clip_horizontal = 0x7f090096;
    public static final int clip_vertical = 0x7f090097;
    public static final int collapseActionView = 0x7f090098;
    public static final int color = 0x7f090099;
    public static final int confirm_button = 0x7f09009a;
    /**
     * container opens a run of eight names sharing that prefix, at 0x7f09009b to 0x7f0900a2. Each
     * suffixed form, such as container_auto_type at 0x7f09009c, follows the bare name before
     * content takes 0x7f0900a3.
     */
    public static final int container = 0x7f09009b;
    public static final int container_auto_type = 0x7f09009c;
    public static final int container_bottom = 0x7f09009d;
    public static final int container_details = 0x7f09009e;
    public static final int container_radius = 0x7f09009f;
    public static final int container_top = 0x7f0900a0;
    public static final int container_type_hybrid = 0x7f0900a1;
    public static final int container_type_normal = 0x7f0900a2;
    public static final int content = 0x7f0900a3;
    public static final int contentPanel = 0x7f0900a4;
    public static final int contentView = 0x7f0900a5;
    public static final int coordinator = 0x7f0900a6;
    public static final int cos = 0x7f0900a7;
    public static final int country_code_container = 0x7f0900a8;
    public static final int create_profile_container = 0x7f0900a9;
    public static final int cropImageView = 0x7f0900aa;
    public static final int crop_image_menu_crop = 0x7f0900ab;
    public static final int crop_image_menu_flip = 0x7f0900ac;
    public static final int crop_image_menu_flip_horizontally = 0x7f0900ad;
    public static final int crop_image_menu_flip_vertically = 0x7f0900ae;
    public static final int crop_image_menu_rotate_left = 0x7f0900af;
    public static final int crop_image_menu_rotate_right = 0x7f0900b0;
    public static final int custom = 0x7f0900b1;
    public static final int customPanel = 0x7f0900b2;
    public static final int cut = 0x7f0900b3;
    public static final int dark = 0x7f0900b4;
    public static final int date_picker_actions = 0x7f0900b5;
    /**
     * The dd_debug_ names form one unbroken run of 19 slots, 0x7f0900b6 through 0x7f0900c8. Inside
     * it they are grouped by the next word: build, then device, then location, then network, then
     * settings.
     */
    public static final int dd_debug_build_code = 0x7f0900b6;
    public static final int dd_debug_build_name = 0x7f0900b7;
    public static final int dd_debug_build_package = 0x7f0900b8;
    public static final int dd_debug_device_api = 0x7f0900b9;
    public static final int dd_debug_device_density = 0x7f0900ba;
    public static final int dd_debug_device_make = 0x7f0900bb;
    public static final int dd_debug_device_model = 0x7f0900bc;
    public static final int dd_debug_device_release = 0x7f0900bd;
    public static final int dd_debug_device_resolution = 0x7f0900be;
    public static final int dd_debug_location_settings = 0x7f0900bf;
    public static final int dd_debug_network_bluetooth = 0x7f0900c0;
    public static final int dd_debug_network_mobile = 0x7f0900c1;
    /**
     * dd_debug_network_mobile_label comes straight after dd_debug_network_mobile, and both come
     * before dd_debug_network_wifi, because the shorter name is a prefix of the longer one.
     */
    public static final int dd_debug_network_mobile_label = 0x7f0900c2;
    public static final int dd_debug_network_wifi = 0x7f0900c3;
    public static final int dd_debug_settings_batery = 0x7f0900c4;
    public static final int dd_debug_settings_delete = 0x7f0900c5;
    public static final int dd_debug_settings_developer = 0x7f0900c6;
    public static final int dd_debug_settings_info = 0x7f0900c7;
    public static final int dd_debug_settings_settings = 0x7f0900c8;
    public static final int debug_view = 0x7f0900c9;
    public static final int decelerate = 0x7f0900ca;
    public static final int decelerateAndComplete = 0x7f0900cb;
    public static final int decor_content_parent = 0x7f0900cc;
    public static final int default_activity_button = 0x7f0900cd;
    public static final int deltaRelative = 0x7f0900ce;
    public static final int design_bottom_sheet = 0x7f0900cf;
    public static final int design_menu_item_action_area = 0x7f0900d0;
    public static final int design_menu_item_action_area_stub = 0x7f0900d1;
    public static final int design_menu_item_text = 0x7f0900d2;
    public static final int design_navigation_view = 0x7f0900d3;
    public static final int dialog_button = 0x7f0900d4;
    public static final int dimensions = 0x7f0900d5;
    public static final int direct = 0x7f0900d6;
    public static final int disableHome = 0x7f0900d7;
    public static final int dragDown = 0x7f0900d8;
    public static final int dragLeft = 0x7f0900d9;
    public static final int dragRight = 0x7f0900da;
    public static final int dragUp = 0x7f0900db;
    public static final int drawer_layout = 0x7f0900dc;
    public static final int drop = 0x7f0900dd;
    public static final int dropdown_menu = 0x7f0900de;
    public static final int easeIn = 0x7f0900df;
    public static final int easeInOut = 0x7f0900e0;
    public static final int easeOut = 0x7f0900e1;
    public static final int edit_query = 0x7f0900e2;
    public static final int end = 0x7f0900e3;
    /**
     * enterAlways and enterAlwaysCollapsed are adjacent, at 0x7f0900e4 and 0x7f0900e5. The shorter
     * name is a prefix of the longer one and so sorts first.
     */
    public static final int enterAlways = 0x7f0900e4;
    public static final int enterAlwaysCollapsed = 0x7f0900e5;
    public static final int et_address = 0x7f0900e6;
    public static final int et_name = 0x7f0900e7;
    public static final int et_phone_number = 0x7f0900e8;
    public static final int exitUntilCollapsed = 0x7f0900e9;
    public static final int expand_activities_button = 0x7f0900ea;
    public static final int expanded_menu = 0x7f0900eb;
    public static final int fab = 0x7f0900ec;
    public static final int fade = 0x7f0900ed;
    public static final int fill = 0x7f0900ee;
    public static final int fill_horizontal = 0x7f0900ef;
    public static final int fill_vertical = 0x7f0900f0;
    public static final int filled = 0x7f0900f1;
    public static final int filter_chip = 0x7f0900f2;
    public static final int fitCenter = 0x7f0900f3;
    public static final int fitToContents = 0x7f0900f4;
    public static final int fixed = 0x7f0900f5;
    public static final int fl_container = 0x7f0900f6;
    public static final int flip = 0x7f0900f7;
    public static final int forever = 0x7f0900f8;
    public static final int fragment_container = 0x7f0900f9;
    /**
     * friend_first, friend_fourth, friend_second and friend_third are placed by the spelling of
     * the ordinal word, not by its meaning. friend_fourth therefore has a lower value (0x7f0900fc)
     * than friend_second (0x7f0900fe), and friend_list_container sits between them.
     */
    public static final int friend_avatar = 0x7f0900fa;
    public static final int friend_first = 0x7f0900fb;
    public static final int friend_fourth = 0x7f0900fc;
    public static final int friend_list_container = 0x7f0900fd;
    public static final int friend_second = 0x7f0900fe;
    public static final int friend_third = 0x7f0900ff;
    public static final int friends_group = 0x7f090100;
    public static final int ghost_view = 0x7f090101;
    public static final int ghost_view_holder = 0x7f090102;
    public static final int glide_custom_view_target_tag = 0x7f090103;
    public static final int gone = 0x7f090104;
    public static final int graph = 0x7f090105;
    public static final int graph_wrap = 0x7f090106;
    public static final int group_divider = 0x7f090107;
    public static final int group_members_view = 0x7f090108;
    public static final int groups = 0x7f090109;
    public static final int guideline = 0x7f09010a;
    public static final int hardware = 0x7f09010b;
    public static final int hideable = 0x7f09010c;
    public static final int history_promo_container = 0x7f09010d;
    public static final int home = 0x7f09010e;
    public static final int homeAsUp = 0x7f09010f;
    public static final int honorRequest = 0x7f090110;
    public static final int horizontal = 0x7f090111;
    public static final int hybrid = 0x7f090112;
    public static final int icon = 0x7f090113;
    public static final int icon_group = 0x7f090114;
    public static final int icon_only = 0x7f090115;
    public static final int ifRoom = 0x7f090116;
    public static final int ignore = 0x7f090117;
    public static final int ignoreRequest = 0x7f090118;
    public static final int image = 0x7f090119;
    public static final int info = 0x7f09011a;
    public static final int input_address = 0x7f09011b;
    public static final int input_name = 0x7f09011c;
    public static final int invisible = 0x7f09011d;
    public static final int invite_container = 0x7f09011e;
    public static final int italic = 0x7f09011f;
    public static final int item_touch_helper_previous_elevation = 0x7f090120;
    /**
     * The iv_ names take 18 consecutive slots, 0x7f090121 through 0x7f090132. The three iv_tick_
     * entries sit together at 0x7f09012c to 0x7f09012e, as do the three iv_type_ entries at
     * 0x7f090130 to 0x7f090132.
     */
    public static final int iv_avatar = 0x7f090121;
    public static final int iv_exit = 0x7f090122;
    public static final int iv_friend = 0x7f090123;
    public static final int iv_image = 0x7f090124;
    public static final int iv_left = 0x7f090125;
    public static final int iv_lottie = 0x7f090126;
    public static final int iv_main = 0x7f090127;
    public static final int iv_marker = 0x7f090128;
    public static final int iv_photo_button = 0x7f090129;
    public static final int iv_right = 0x7f09012a;
    public static final int iv_skip = 0x7f09012b;
    public static final int iv_tick_friends = 0x7f09012c;
    public static final int iv_tick_history = 0x7f09012d;
    public static final int iv_tick_places = 0x7f09012e;
    public static final int iv_trip_icon = 0x7f09012f;
    public static final int iv_type_auto = 0x7f090130;
    public static final int iv_type_hybrid = 0x7f090131;
    public static final int iv_type_normal = 0x7f090132;
    public static final int jumpToEnd = 0x7f090133;
    public static final int jumpToStart = 0x7f090134;
    public static final int labeled = 0x7f090135;
    public static final int largeLabel = 0x7f090136;
    public static final int layout = 0x7f090137;
    public static final int left = 0x7f090138;
    public static final int light = 0x7f090139;
    /**
     * line1 and line3 come before linear because digits (0x31 and 0x33) sort below every letter.
     * line3 takes the very next value after line1, since no field lies between them.
     */
    public static final int line1 = 0x7f09013a;
    public static final int line3 = 0x7f09013b;
    public static final int linear = 0x7f09013c;
    public static final int listMode = 0x7f09013d;
    public static final int list_item = 0x7f09013e;
    public static final int ll_container = 0x7f09013f;
    public static final int ll_place = 0x7f090140;
    public static final int lottie_image = 0x7f090141;
    public static final int lottie_layer_name = 0x7f090142;
    public static final int map_container = 0x7f090143;
    public static final int masked = 0x7f090144;
    public static final int message = 0x7f090145;
    public static final int middle = 0x7f090146;
    public static final int mini = 0x7f090147;
    public static final int month_grid = 0x7f090148;
    public static final int month_navigation_bar = 0x7f090149;
    public static final int month_navigation_fragment_toggle = 0x7f09014a;
    public static final int month_navigation_next = 0x7f09014b;
    public static final int month_navigation_previous = 0x7f09014c;
    public static final int month_title = 0x7f09014d;
    public static final int motion_base = 0x7f09014e;
    /**
     * The mtrl_ names take 20 consecutive slots, 0x7f09014f through 0x7f090162. Calendar names
     * precede card names, which precede picker names, ordered by the first letters that differ.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f09014f;
    public static final int mtrl_calendar_days_of_week = 0x7f090150;
    public static final int mtrl_calendar_frame = 0x7f090151;
    public static final int mtrl_calendar_main_pane = 0x7f090152;
    public static final int mtrl_calendar_months = 0x7f090153;
    public static final int mtrl_calendar_selection_frame = 0x7f090154;
    public static final int mtrl_calendar_text_input_frame = 0x7f090155;
    public static final int mtrl_calendar_year_selector_frame = 0x7f090156;
    public static final int mtrl_card_checked_layer_id = 0x7f090157;
    public static final int mtrl_child_content_container = 0x7f090158;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090159;
    public static final int mtrl_picker_fullscreen = 0x7f09015a;
    public static final int mtrl_picker_header = 0x7f09015b;
    public static final int mtrl_picker_header_selection_text = 0x7f09015c;
    public static final int mtrl_picker_header_title_and_selection = 0x7f09015d;
    public static final int mtrl_picker_header_toggle = 0x7f09015e;
    public static final int mtrl_picker_text_input_date = 0x7f09015f;
    public static final int mtrl_picker_text_input_range_end = 0x7f090160;
    public static final int mtrl_picker_text_input_range_start = 0x7f090161;
    public static final int mtrl_picker_title_text = 0x7f090162;
    public static final int multiply = 0x7f090163;
    public static final int navigation_header_container = 0x7f090164;
    public static final int navigation_view = 0x7f090165;
    public static final int never = 0x7f090166;
    public static final int noScroll = 0x7f090167;
    public static final int none = 0x7f090168;
    public static final int normal = 0x7f090169;
    public static final int notification_background = 0x7f09016a;
    public static final int notification_main_column = 0x7f09016b;
    public static final int notification_main_column_container = 0x7f09016c;
    public static final int off = 0x7f09016d;
    public static final int on = 0x7f09016e;
    public static final int onTouch = 0x7f09016f;
    public static final int onboarding_container = 0x7f090170;
    public static final int outline = 0x7f090171;
    public static final int oval = 0x7f090172;
    public static final int packed = 0x7f090173;
    public static final int page_indicator = 0x7f090174;
    public static final int parallax = 0x7f090175;
    public static final int parent = 0x7f090176;
    public static final int parentPanel = 0x7f090177;
    public static final int parentRelative = 0x7f090178;
    public static final int parent_matrix = 0x7f090179;
    public static final int password_toggle = 0x7f09017a;
    public static final int path = 0x7f09017b;
    public static final int pathRelative = 0x7f09017c;
    public static final int peekHeight = 0x7f09017d;
    public static final int percent = 0x7f09017e;
    public static final int phone_number_container = 0x7f09017f;
    public static final int pin = 0x7f090180;
    public static final int pin_bottom_sheet = 0x7f090181;
    public static final int place_radius = 0x7f090182;
    /**
     * The places_autocomplete_ names form the longest unbroken shared-prefix run here: 25 slots,
     * 0x7f090183 through 0x7f09019b. places_group follows at 0x7f09019c, because 'g' is higher
     * than 'a'.
     */
    public static final int places_autocomplete_action_bar = 0x7f090183;
    public static final int places_autocomplete_back_button = 0x7f090184;
    public static final int places_autocomplete_clear_button = 0x7f090185;
    public static final int places_autocomplete_content = 0x7f090186;
    public static final int places_autocomplete_edit_text = 0x7f090187;
    public static final int places_autocomplete_error = 0x7f090188;
    public static final int places_autocomplete_error_message = 0x7f090189;
    public static final int places_autocomplete_error_progress = 0x7f09018a;
    public static final int places_autocomplete_list = 0x7f09018b;
    public static final int places_autocomplete_overlay_content = 0x7f09018c;
    public static final int places_autocomplete_overlay_root = 0x7f09018d;
    /**
     * The powered_by_google entry and its _separator variant are adjacent, at 0x7f09018e and
     * 0x7f09018f. The same prefix rule applies to the try_again pair at the end of the run.
     */
    public static final int places_autocomplete_powered_by_google = 0x7f09018e;
    public static final int places_autocomplete_powered_by_google_separator = 0x7f09018f;
    public static final int places_autocomplete_prediction_primary_text = 0x7f090190;
    public static final int places_autocomplete_prediction_secondary_text = 0x7f090191;
    public static final int places_autocomplete_progress = 0x7f090192;
    public static final int places_autocomplete_sad_cloud = 0x7f090193;
    public static final int places_autocomplete_search_bar = 0x7f090194;
    public static final int places_autocomplete_search_bar_container = 0x7f090195;
    public static final int places_autocomplete_search_bar_separator = 0x7f090196;
    public static final int places_autocomplete_search_button = 0x7f090197;
    public static final int places_autocomplete_search_input = 0x7f090198;
    public static final int places_autocomplete_separator = 0x7f090199;
    public static final int places_autocomplete_try_again = 0x7f09019a;
    public static final int places_autocomplete_try_again_progress = 0x7f09019b;
    public static final int places_group = 0x7f09019c;
    public static final int position = 0x7f09019d;
    public static final int postLayout = 0x7f09019e;
    public static final int premium_promo_container = 0x7f09019f;
    public static final int profile_container = 0x7f0901a0;
    public static final int progressBar = 0x7f0901a1;
    public static final int progress_address = 0x7f0901a2;
    public static final int progress_circular = 0x7f0901a3;
    public static final int progress_horizontal = 0x7f0901a4;
    public static final int radio = 0x7f0901a5;
    public static final int ratio = 0x7f0901a6;
    public static final int rb_is_selected = 0x7f0901a7;
    public static final int rectangle = 0x7f0901a8;
    public static final int rectangles = 0x7f0901a9;
    public static final int restart = 0x7f0901aa;
    public static final int reverse = 0x7f0901ab;
    public static final int reverseSawtooth = 0x7f0901ac;
    public static final int right = 0x7f0901ad;
    public static final int right_icon = 0x7f0901ae;
    public static final int right_side = 0x7f0901af;
    public static final int rounded = 0x7f0901b0;
    /**
     * The rv_ names take nine consecutive slots, 0x7f0901b1 through 0x7f0901b9, from
     * rv_country_codes to rv_tiles.
     */
    public static final int rv_country_codes = 0x7f0901b1;
    public static final int rv_friends = 0x7f0901b2;
    public static final int rv_geofencing_debug = 0x7f0901b3;
    public static final int rv_history = 0x7f0901b4;
    public static final int rv_locations = 0x7f0901b5;
    public static final int rv_places = 0x7f0901b6;
    public static final int rv_predictions = 0x7f0901b7;
    public static final int rv_screen = 0x7f0901b8;
    public static final int rv_tiles = 0x7f0901b9;
    public static final int satellite = 0x7f0901ba;
    public static final int save_non_transition_alpha = 0x7f0901bb;
    public static final int save_overlay_view = 0x7f0901bc;
    public static final int sawtooth = 0x7f0901bd;
    public static final int scale = 0x7f0901be;
    public static final int scale_down = 0x7f0901bf;
    public static final int screen = 0x7f0901c0;
    public static final int scroll = 0x7f0901c1;
    /**
     * scrollIndicatorDown and scrollIndicatorUp come before scrollView, and
     * scroll_create_profile_container comes after them. Uppercase letters sort below '_', and '_'
     * sorts below the lowercase 'a' of scrollable.
     */
    public static final int scrollIndicatorDown = 0x7f0901c2;
    public static final int scrollIndicatorUp = 0x7f0901c3;
    public static final int scrollView = 0x7f0901c4;
    public static final int scroll_create_profile_container = 0x7f0901c5;
    public static final int scroll_phone_number_container = 0x7f0901c6;
    public static final int scrollable = 0x7f0901c7;
    public static final int search_badge = 0x7f0901c8;
    public static final int search_bar = 0x7f0901c9;
    public static final int search_button = 0x7f0901ca;
    public static final int search_close_btn = 0x7f0901cb;
    public static final int search_edit_frame = 0x7f0901cc;
    public static final int search_go_btn = 0x7f0901cd;
    public static final int search_mag_icon = 0x7f0901ce;
    public static final int search_plate = 0x7f0901cf;
    public static final int search_src_text = 0x7f0901d0;
    public static final int search_voice_btn = 0x7f0901d1;
    public static final int select_dialog_listview = 0x7f0901d2;
    public static final int selected = 0x7f0901d3;
    public static final int shortcut = 0x7f0901d4;
    public static final int showCustom = 0x7f0901d5;
    public static final int showHome = 0x7f0901d6;
    public static final int showTitle = 0x7f0901d7;
    public static final int sin = 0x7f0901d8;
    public static final int skipCollapsed = 0x7f0901d9;
    public static final int slide = 0x7f0901da;
    public static final int slider = 0x7f0901db;
    public static final int small = 0x7f0901dc;
    public static final int smallLabel = 0x7f0901dd;
    public static final int snackbar_action = 0x7f0901de;
    public static final int snackbar_text = 0x7f0901df;
    public static final int snap = 0x7f0901e0;
    /**
     * snap and snapMargins are adjacent, at 0x7f0901e0 and 0x7f0901e1. The bare word is a prefix
     * of the longer name and so sorts first.
     */
    public static final int snapMargins = 0x7f0901e1;
    public static final int software = 0x7f0901e2;
    public static final int space = 0x7f0901e3;
    public static final int spacer = 0x7f0901e4;
    public static final int spline = 0x7f0901e5;
    public static final int split_action_bar = 0x7f0901e6;
    public static final int spread = 0x7f0901e7;
    public static final int spread_inside = 0x7f0901e8;
    public static final int square = 0x7f0901e9;
    public static final int src_atop = 0x7f0901ea;
    public static final int src_in = 0x7f0901eb;
    public static final int src_over = 0x7f0901ec;
    public static final int standard = 0x7f0901ed;
    public static final int start = 0x7f0901ee;
    public static final int startHorizontal = 0x7f0901ef;
    public static final int startVertical = 0x7f0901f0;
    public static final int staticLayout = 0x7f0901f1;
    public static final int staticPostLayout = 0x7f0901f2;
    public static final int stop = 0x7f0901f3;
    public static final int stretch = 0x7f0901f4;
    public static final int submenuarrow = 0x7f0901f5;
    public static final int submit_area = 0x7f0901f6;
    public static final int subscription_details = 0x7f0901f7;
    public static final int swap = 0x7f0901f8;
    public static final int swipe_background = 0x7f0901f9;
    public static final int switch_notifications = 0x7f0901fa;
    public static final int tabMode = 0x7f0901fb;
    /**
     * The tag_ names take eight consecutive slots, 0x7f0901fc through 0x7f090203, with the five
     * tag_accessibility_ and tag_screen_ names before tag_transition_group and the two
     * tag_unhandled_ names.
     */
    public static final int tag_accessibility_actions = 0x7f0901fc;
    public static final int tag_accessibility_clickable_spans = 0x7f0901fd;
    public static final int tag_accessibility_heading = 0x7f0901fe;
    public static final int tag_accessibility_pane_title = 0x7f0901ff;
    public static final int tag_screen_reader_focusable = 0x7f090200;
    public static final int tag_transition_group = 0x7f090201;
    public static final int tag_unhandled_key_event_manager = 0x7f090202;
    public static final int tag_unhandled_key_listeners = 0x7f090203;
    public static final int terrain = 0x7f090204;
    public static final int test_checkbox_android_button_tint = 0x7f090205;
    public static final int test_checkbox_app_button_tint = 0x7f090206;
    /**
     * The text names show the full ranking in one place. text comes first, then text2 (a digit),
     * then textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart and textView (uppercase),
     * then text_input_ (underscore), and finally textinput_ (lowercase). That gives values
     * 0x7f090207 through 0x7f090212 in that order.
     */
    public static final int text = 0x7f090207;
    public static final int text2 = 0x7f090208;
    public static final int textEnd = 0x7f090209;
    public static final int textSpacerNoButtons = 0x7f09020a;
    public static final int textSpacerNoTitle = 0x7f09020b;
    public static final int textStart = 0x7f09020c;
    public static final int textView = 0x7f09020d;
    public static final int text_input_end_icon = 0x7f09020e;
    public static final int text_input_start_icon = 0x7f09020f;
    public static final int textinput_counter = 0x7f090210;
    public static final int textinput_error = 0x7f090211;
    public static final int textinput_helper_text = 0x7f090212;
    public static final int thinWorm = 0x7f090213;
    public static final int time = 0x7f090214;
    public static final int title = 0x7f090215;
    public static final int titleDividerNoCustom = 0x7f090216;
    public static final int title_template = 0x7f090217;
    public static final int toggle = 0x7f090218;
    public static final int toolbar = 0x7f090219;
    public static final int top = 0x7f09021a;
    public static final int topPanel = 0x7f09021b;
    public static final int top_place_container = 0x7f09021c;
    public static final int touchZone = 0x7f09021d;
    public static final int touch_outside = 0x7f09021e;
    /**
     * The transition names take eight adjacent slots, 0x7f09021f to 0x7f090226 ending at triangle.
     * transitionToEnd and transitionToStart come before transition_current_scene because uppercase
     * sorts below '_'.
     */
    public static final int transitionToEnd = 0x7f09021f;
    public static final int transitionToStart = 0x7f090220;
    public static final int transition_current_scene = 0x7f090221;
    public static final int transition_layout_save = 0x7f090222;
    public static final int transition_position = 0x7f090223;
    public static final int transition_scene_layoutid_cache = 0x7f090224;
    public static final int transition_transform = 0x7f090225;
    public static final int triangle = 0x7f090226;
    public static final int tutorial_arrow = 0x7f090227;
    /**
     * The tv_ names take 43 consecutive slots, 0x7f090228 through 0x7f090252. This is the largest
     * shared-prefix run here, so a value inside it is found only by its place in this list.
     */
    public static final int tv_accuracy = 0x7f090228;
    public static final int tv_action = 0x7f090229;
    public static final int tv_address = 0x7f09022a;
    public static final int tv_agree = 0x7f09022b;
    public static final int tv_altitude = 0x7f09022c;
    public static final int tv_area = 0x7f09022d;
    public static final int tv_city = 0x7f09022e;
    public static final int tv_country_code = 0x7f09022f;
    public static final int tv_current_place = 0x7f090230;
    public static final int tv_date = 0x7f090231;
    public static final int tv_dialog_title = 0x7f090232;
    public static final int tv_distance = 0x7f090233;
    public static final int tv_duration = 0x7f090234;
    public static final int tv_flag = 0x7f090235;
    public static final int tv_friends = 0x7f090236;
    public static final int tv_full_access = 0x7f090237;
    public static final int tv_group_premium = 0x7f090238;
    public static final int tv_history = 0x7f090239;
    public static final int tv_history_state = 0x7f09023a;
    public static final int tv_invite = 0x7f09023b;
    public static final int tv_location = 0x7f09023c;
    public static final int tv_name = 0x7f09023d;
    public static final int tv_name_and_prefix = 0x7f09023e;
    public static final int tv_no_history = 0x7f09023f;
    public static final int tv_notification = 0x7f090240;
    public static final int tv_or = 0x7f090241;
    public static final int tv_place_id = 0x7f090242;
    public static final int tv_place_type = 0x7f090243;
    public static final int tv_places = 0x7f090244;
    public static final int tv_purchases_header = 0x7f090245;
    public static final int tv_speed = 0x7f090246;
    public static final int tv_street = 0x7f090247;
    public static final int tv_subscription_details = 0x7f090248;
    public static final int tv_subtitle = 0x7f090249;
    public static final int tv_text = 0x7f09024a;
    public static final int tv_time = 0x7f09024b;
    public static final int tv_title = 0x7f09024c;
    /**
     * tv_title_0, tv_title_1 and tv_title_2 take 0x7f09024d to 0x7f09024f, right after tv_title at
     * 0x7f09024c. The single-digit suffixes happen to sort the same way textually and numerically,
     * so their values rise with the digit.
     */
    public static final int tv_title_0 = 0x7f09024d;
    public static final int tv_title_1 = 0x7f09024e;
    public static final int tv_title_2 = 0x7f09024f;
    /**
     * tv_tutorial_add_friend and tv_tutorial_add_place are adjacent. The user_premium entry
     * follows them as the last tv_ name, because 'u' is higher than 't'.
     */
    public static final int tv_tutorial_add_friend = 0x7f090250;
    public static final int tv_tutorial_add_place = 0x7f090251;
    public static final int tv_user_premium = 0x7f090252;
    public static final int unchecked = 0x7f090253;
    public static final int uniform = 0x7f090254;
    public static final int unlabeled = 0x7f090255;
    public static final int up = 0x7f090256;
    public static final int useLogo = 0x7f090257;
    public static final int vertical = 0x7f090258;
    public static final int view_line_bottom = 0x7f090259;
    public static final int view_line_top = 0x7f09025a;
    public static final int view_map = 0x7f09025b;
    public static final int view_offset_helper = 0x7f09025c;
    public static final int view_tutorial = 0x7f09025d;
    public static final int visible = 0x7f09025e;
    public static final int webView = 0x7f09025f;
    public static final int wide = 0x7f090260;
    public static final int withText = 0x7f090261;
    public static final int worm = 0x7f090262;
    /**
     * wrap and wrap_content are adjacent, at 0x7f090263 and 0x7f090264. The shorter name is a
     * prefix of the longer one and so sorts first.
     */
    public static final int wrap = 0x7f090263;
    public static final int wrap_content = 0x7f090264;
    /**
     * This is the final constant, at 0x7f090265, so the run holds 0x265 + 1 = 614 values. The
     * largest value stays below Integer.MAX_VALUE (0x7fffffff), so every hex literal here is a
     * positive int and never wraps to a negative one.
     */
    public static final int wrong_link_container = 0x7f090265;
}
