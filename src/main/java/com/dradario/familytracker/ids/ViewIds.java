/*
 * Declares a flat table of named int constants and nothing else: one final class whose members are
 * all public static final int fields, with no methods, no instance state and no order of calls to
 * respect. Each value is a literal, so every field is a compile-time constant that javac copies
 * into any class that reads it; editing a number here changes those readers only once they are
 * recompiled as well. The names run in character-code order, capitals before lowercase, and the
 * values rise with every line, so no two fields share a value, though the sequence skips numbers
 * in places.
 */
package com.dradario.familytracker.ids;

/**
 * Marked final so it cannot be subclassed; since every member is static, a value is read as
 * ViewIds.NAME and no instance is needed to reach any of them.
 */
public final class ViewIds {
  /**
   * The first value, 2131296256, is the lowest in the class, and each later line is at least one
   * higher; that strict rise keeps every field distinct, which lets them serve together as case
   * labels in a switch, where two equal constants would not compile.
   */
  public static final int ALT = 2131296256;
  public static final int BOTTOM_END = 2131296257;
  public static final int BOTTOM_START = 2131296258;
  public static final int CTRL = 2131296259;
  /**
   * Mixed-case names sort by character code, so CropOverlayView follows CTRL because capital T
   * (84) comes before lowercase r (114); a name inserted out of that order would break the match
   * between line order and rising values.
   */
  public static final int CropOverlayView = 2131296260;
  public static final int CropProgressBar = 2131296261;
  public static final int FUNCTION = 2131296262;
  /**
   * ImageView_image lands between FUNCTION and META on its first letter alone; the underscore
   * never comes into play for placing it.
   */
  public static final int ImageView_image = 2131296263;
  public static final int META = 2131296264;
  public static final int NO_DEBUG = 2131296265;
  public static final int SHIFT = 2131296266;
  public static final int SHOW_ALL = 2131296267;
  public static final int SHOW_PATH = 2131296268;
  public static final int SHOW_PROGRESS = 2131296269;
  public static final int SYM = 2131296270;
  public static final int TOP_END = 2131296271;
  public static final int TOP_START = 2131296272;
  /**
   * Lowercase names start here, after every capitalized one, because any lowercase letter has a
   * higher character code than any capital letter.
   */
  public static final int accelerate = 2131296273;
  /**
   * The sequence skips 2131296274 here: accelerate holds 2131296273 and this field 2131296275, so
   * a value cannot be worked out by adding a line offset to the first one.
   */
  public static final int accessibility_action_clickable_span = 2131296275;
  /**
   * The 32 accessibility_custom_action fields run in text order, not numeric order, so _1 is
   * followed by _10 through _19 and only then by _2. Values still rise by exactly one per line, so
   * the number in a name is not an offset: _0 is 2131296276 and _1 is 2131296277, but _2 is
   * 2131296288, twelve above _0 rather than two.
   */
  public static final int accessibility_custom_action_0 = 2131296276;
  public static final int accessibility_custom_action_1 = 2131296277;
  public static final int accessibility_custom_action_10 = 2131296278;
  public static final int accessibility_custom_action_11 = 2131296279;
  public static final int accessibility_custom_action_12 = 2131296280;
  public static final int accessibility_custom_action_13 = 2131296281;
  public static final int accessibility_custom_action_14 = 2131296282;
  public static final int accessibility_custom_action_15 = 2131296283;
  public static final int accessibility_custom_action_16 = 2131296284;
  public static final int accessibility_custom_action_17 = 2131296285;
  public static final int accessibility_custom_action_18 = 2131296286;
  public static final int accessibility_custom_action_19 = 2131296287;
  public static final int accessibility_custom_action_2 = 2131296288;
  public static final int accessibility_custom_action_20 = 2131296289;
  public static final int accessibility_custom_action_21 = 2131296290;
  public static final int accessibility_custom_action_22 = 2131296291;
  public static final int accessibility_custom_action_23 = 2131296292;
  public static final int accessibility_custom_action_24 = 2131296293;
  public static final int accessibility_custom_action_25 = 2131296294;
  public static final int accessibility_custom_action_26 = 2131296295;
  public static final int accessibility_custom_action_27 = 2131296296;
  public static final int accessibility_custom_action_28 = 2131296297;
  public static final int accessibility_custom_action_29 = 2131296298;
  /**
   * _3 comes after _29 and before _30 for the same text-order reason; its value 2131296299 is
   * twenty-three above _0, not three.
   */
  public static final int accessibility_custom_action_3 = 2131296299;
  public static final int accessibility_custom_action_30 = 2131296300;
  public static final int accessibility_custom_action_31 = 2131296301;
  /**
   * _4 follows _31 because the two-digit names starting with 3 end at 31, so the single digits 4
   * through 9 close the series with the values 2131296302 to 2131296307.
   */
  public static final int accessibility_custom_action_4 = 2131296302;
  public static final int accessibility_custom_action_5 = 2131296303;
  public static final int accessibility_custom_action_6 = 2131296304;
  public static final int accessibility_custom_action_7 = 2131296305;
  public static final int accessibility_custom_action_8 = 2131296306;
  public static final int accessibility_custom_action_9 = 2131296307;
  /**
   * From action_bar to action_text the values run 2131296308 to 2131296324 with no skip, one per
   * line across all seventeen names.
   */
  public static final int action_bar = 2131296308;
  public static final int action_bar_activity_content = 2131296309;
  public static final int action_bar_container = 2131296310;
  public static final int action_bar_root = 2131296311;
  public static final int action_bar_spinner = 2131296312;
  public static final int action_bar_subtitle = 2131296313;
  public static final int action_bar_title = 2131296314;
  public static final int action_container = 2131296315;
  public static final int action_context_bar = 2131296316;
  public static final int action_divider = 2131296317;
  public static final int action_image = 2131296318;
  public static final int action_menu_divider = 2131296319;
  public static final int action_menu_presenter = 2131296320;
  public static final int action_mode_bar = 2131296321;
  public static final int action_mode_bar_stub = 2131296322;
  public static final int action_mode_close_button = 2131296323;
  public static final int action_text = 2131296324;
  public static final int actions = 2131296325;
  public static final int activity_chooser_view_content = 2131296326;
  public static final int add = 2131296327;
  public static final int adjust_height = 2131296328;
  public static final int adjust_width = 2131296329;
  public static final int alertTitle = 2131296330;
  public static final int aligned = 2131296331;
  /**
   * Two numbers, 2131296332 and 2131296333, sit between aligned and always with no field holding
   * them, so the step from one line to the next can be larger than one.
   */
  public static final int always = 2131296334;
  public static final int animateToEnd = 2131296335;
  public static final int animateToStart = 2131296336;
  public static final int asConfigured = 2131296337;
  public static final int async = 2131296338;
  public static final int auto = 2131296339;
  public static final int autoComplete = 2131296340;
  public static final int autoCompleteToEnd = 2131296341;
  public static final int autoCompleteToStart = 2131296342;
  public static final int automatic = 2131296343;
  /**
   * baseline follows automatic with a step of five, from 2131296343 to 2131296348, and beginning
   * skips 2131296349 too; code that walks a numeric range of these values has to test each number
   * rather than assume every one in between is named.
   */
  public static final int baseline = 2131296348;
  public static final int beginning = 2131296350;
  public static final int blocking = 2131296351;
  public static final int bottom = 2131296352;
  public static final int bounce = 2131296354;
  public static final int browser_actions_header_text = 2131296355;
  public static final int browser_actions_menu_item_icon = 2131296356;
  public static final int browser_actions_menu_item_text = 2131296357;
  public static final int browser_actions_menu_items = 2131296358;
  public static final int browser_actions_menu_view = 2131296359;
  /**
   * The btn_ fields are spread out, at 2131296362, 2131296367, 2131296369 and 2131296377, and
   * btn_save still precedes buttonClose at 2131296381 because t sorts before u in the third
   * character.
   */
  public static final int btn_add = 2131296362;
  public static final int btn_center = 2131296367;
  public static final int btn_edit = 2131296369;
  public static final int btn_save = 2131296377;
  public static final int buttonClose = 2131296381;
  public static final int buttonPanel = 2131296382;
  public static final int cancel_button = 2131296383;
  public static final int card_place = 2131296387;
  /**
   * center, centerCrop, centerInside and center_vertical show both tie-break rules: a name that is
   * a prefix of another comes first, and a capital letter sorts before an underscore, so
   * center_vertical lands after centerInside.
   */
  public static final int center = 2131296390;
  public static final int centerCrop = 2131296391;
  public static final int centerInside = 2131296392;
  public static final int center_vertical = 2131296394;
  public static final int chain = 2131296395;
  public static final int checkbox = 2131296397;
  public static final int checked = 2131296398;
  public static final int chip = 2131296399;
  public static final int chip_group = 2131296402;
  public static final int chronometer = 2131296404;
  public static final int clear_text = 2131296405;
  public static final int collapseActionView = 2131296408;
  public static final int confirm_button = 2131296410;
  public static final int container = 2131296411;
  public static final int container_bottom = 2131296413;
  public static final int container_details = 2131296414;
  public static final int container_radius = 2131296415;
  public static final int container_top = 2131296416;
  public static final int content = 2131296419;
  public static final int contentPanel = 2131296420;
  public static final int contentView = 2131296421;
  public static final int coordinator = 2131296422;
  public static final int cos = 2131296423;
  public static final int cropImageView = 2131296426;
  public static final int crop_image_menu_crop = 2131296427;
  public static final int crop_image_menu_flip = 2131296428;
  public static final int crop_image_menu_flip_horizontally = 2131296429;
  public static final int crop_image_menu_flip_vertically = 2131296430;
  public static final int crop_image_menu_rotate_left = 2131296431;
  public static final int crop_image_menu_rotate_right = 2131296432;
  public static final int custom = 2131296433;
  public static final int customPanel = 2131296434;
  public static final int cut = 2131296435;
  public static final int dark = 2131296436;
  public static final int date_picker_actions = 2131296437;
  /**
   * decelerate opens the largest step in the class, from 2131296437 on date_picker_actions to
   * 2131296458, leaving twenty numbers between them with no field.
   */
  public static final int decelerate = 2131296458;
  public static final int decelerateAndComplete = 2131296459;
  public static final int decor_content_parent = 2131296460;
  public static final int default_activity_button = 2131296461;
  public static final int deltaRelative = 2131296462;
  public static final int design_bottom_sheet = 2131296463;
  public static final int design_menu_item_action_area = 2131296464;
  public static final int design_menu_item_action_area_stub = 2131296465;
  public static final int design_menu_item_text = 2131296466;
  public static final int design_navigation_view = 2131296467;
  public static final int dialog_button = 2131296468;
  public static final int disableHome = 2131296471;
  public static final int dragDown = 2131296472;
  public static final int dragLeft = 2131296473;
  public static final int dragRight = 2131296474;
  public static final int dragUp = 2131296475;
  public static final int dropdown_menu = 2131296478;
  public static final int easeIn = 2131296479;
  public static final int easeInOut = 2131296480;
  public static final int easeOut = 2131296481;
  public static final int edit_query = 2131296482;
  public static final int end = 2131296483;
  /**
   * et_address and et_name hold the adjacent values 2131296486 and 2131296487; the similarly named
   * input_address and input_name further down are a separate pair, 2131296539 and 2131296540, so
   * the two prefixes never share a number.
   */
  public static final int et_address = 2131296486;
  public static final int et_name = 2131296487;
  public static final int expand_activities_button = 2131296490;
  public static final int expanded_menu = 2131296491;
  public static final int fade = 2131296493;
  public static final int fill = 2131296494;
  public static final int filled = 2131296497;
  public static final int filter_chip = 2131296498;
  public static final int fitCenter = 2131296499;
  public static final int fixed = 2131296501;
  public static final int fl_container = 2131296502;
  public static final int flip = 2131296503;
  public static final int forever = 2131296504;
  /**
   * After fragment_container at 2131296505 the next field, ghost_view, is at 2131296513, a step of
   * eight.
   */
  public static final int fragment_container = 2131296505;
  public static final int ghost_view = 2131296513;
  public static final int ghost_view_holder = 2131296514;
  public static final int glide_custom_view_target_tag = 2131296515;
  public static final int gone = 2131296516;
  public static final int group_divider = 2131296519;
  public static final int hardware = 2131296523;
  public static final int home = 2131296526;
  public static final int homeAsUp = 2131296527;
  public static final int honorRequest = 2131296528;
  public static final int hybrid = 2131296530;
  public static final int icon = 2131296531;
  public static final int icon_group = 2131296532;
  public static final int icon_only = 2131296533;
  public static final int ifRoom = 2131296534;
  public static final int ignore = 2131296535;
  public static final int ignoreRequest = 2131296536;
  public static final int image = 2131296537;
  public static final int info = 2131296538;
  public static final int input_address = 2131296539;
  public static final int input_name = 2131296540;
  public static final int invisible = 2131296541;
  public static final int italic = 2131296543;
  public static final int item_touch_helper_previous_elevation = 2131296544;
  public static final int iv_image = 2131296548;
  public static final int iv_marker = 2131296552;
  /**
   * jumpToEnd follows iv_marker with a step of eleven, from 2131296552 to 2131296563, and from
   * here through ll_place each name takes the next consecutive value, ending at 2131296576.
   */
  public static final int jumpToEnd = 2131296563;
  public static final int jumpToStart = 2131296564;
  public static final int labeled = 2131296565;
  public static final int largeLabel = 2131296566;
  public static final int layout = 2131296567;
  public static final int left = 2131296568;
  public static final int light = 2131296569;
  public static final int line1 = 2131296570;
  public static final int line3 = 2131296571;
  public static final int linear = 2131296572;
  public static final int listMode = 2131296573;
  public static final int list_item = 2131296574;
  public static final int ll_container = 2131296575;
  public static final int ll_place = 2131296576;
  public static final int lottie_layer_name = 2131296578;
  public static final int masked = 2131296580;
  public static final int message = 2131296581;
  public static final int middle = 2131296582;
  public static final int mini = 2131296583;
  public static final int month_grid = 2131296584;
  public static final int month_navigation_bar = 2131296585;
  public static final int month_navigation_fragment_toggle = 2131296586;
  public static final int month_navigation_next = 2131296587;
  public static final int month_navigation_previous = 2131296588;
  public static final int month_title = 2131296589;
  public static final int motion_base = 2131296590;
  /**
   * The mtrl_ names sit inside an unbroken run that starts at masked, 2131296580, and continues
   * through multiply and navigation_header_container to 2131296612, thirty-three values with no
   * skip.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296591;
  public static final int mtrl_calendar_days_of_week = 2131296592;
  public static final int mtrl_calendar_frame = 2131296593;
  public static final int mtrl_calendar_main_pane = 2131296594;
  public static final int mtrl_calendar_months = 2131296595;
  public static final int mtrl_calendar_selection_frame = 2131296596;
  public static final int mtrl_calendar_text_input_frame = 2131296597;
  public static final int mtrl_calendar_year_selector_frame = 2131296598;
  public static final int mtrl_card_checked_layer_id = 2131296599;
  public static final int mtrl_child_content_container = 2131296600;
  public static final int mtrl_internal_children_alpha_tag = 2131296601;
  public static final int mtrl_picker_fullscreen = 2131296602;
  public static final int mtrl_picker_header = 2131296603;
  public static final int mtrl_picker_header_selection_text = 2131296604;
  public static final int mtrl_picker_header_title_and_selection = 2131296605;
  public static final int mtrl_picker_header_toggle = 2131296606;
  public static final int mtrl_picker_text_input_date = 2131296607;
  public static final int mtrl_picker_text_input_range_end = 2131296608;
  public static final int mtrl_picker_text_input_range_start = 2131296609;
  public static final int mtrl_picker_title_text = 2131296610;
  public static final int multiply = 2131296611;
  public static final int navigation_header_container = 2131296612;
  public static final int never = 2131296614;
  public static final int none = 2131296616;
  public static final int normal = 2131296617;
  public static final int notification_background = 2131296618;
  public static final int notification_main_column = 2131296619;
  public static final int notification_main_column_container = 2131296620;
  public static final int off = 2131296621;
  public static final int on = 2131296622;
  public static final int onTouch = 2131296623;
  public static final int outline = 2131296625;
  public static final int oval = 2131296626;
  public static final int packed = 2131296627;
  public static final int parallax = 2131296629;
  public static final int parent = 2131296630;
  public static final int parentPanel = 2131296631;
  public static final int parentRelative = 2131296632;
  public static final int parent_matrix = 2131296633;
  public static final int password_toggle = 2131296634;
  public static final int path = 2131296635;
  public static final int pathRelative = 2131296636;
  public static final int percent = 2131296638;
  public static final int pin = 2131296640;
  public static final int place_radius = 2131296642;
  /**
   * The places_autocomplete_ names take twenty-five consecutive values, 2131296643 to 2131296667,
   * right after place_radius at 2131296642, which sorts first because the underscore (95) comes
   * before s (115).
   */
  public static final int places_autocomplete_action_bar = 2131296643;
  public static final int places_autocomplete_back_button = 2131296644;
  public static final int places_autocomplete_clear_button = 2131296645;
  public static final int places_autocomplete_content = 2131296646;
  public static final int places_autocomplete_edit_text = 2131296647;
  public static final int places_autocomplete_error = 2131296648;
  public static final int places_autocomplete_error_message = 2131296649;
  public static final int places_autocomplete_error_progress = 2131296650;
  public static final int places_autocomplete_list = 2131296651;
  public static final int places_autocomplete_overlay_content = 2131296652;
  public static final int places_autocomplete_overlay_root = 2131296653;
  public static final int places_autocomplete_powered_by_google = 2131296654;
  public static final int places_autocomplete_powered_by_google_separator = 2131296655;
  public static final int places_autocomplete_prediction_primary_text = 2131296656;
  public static final int places_autocomplete_prediction_secondary_text = 2131296657;
  public static final int places_autocomplete_progress = 2131296658;
  public static final int places_autocomplete_sad_cloud = 2131296659;
  public static final int places_autocomplete_search_bar = 2131296660;
  public static final int places_autocomplete_search_bar_container = 2131296661;
  public static final int places_autocomplete_search_bar_separator = 2131296662;
  public static final int places_autocomplete_search_button = 2131296663;
  public static final int places_autocomplete_search_input = 2131296664;
  public static final int places_autocomplete_separator = 2131296665;
  public static final int places_autocomplete_try_again = 2131296666;
  public static final int places_autocomplete_try_again_progress = 2131296667;
  public static final int position = 2131296669;
  public static final int postLayout = 2131296670;
  /**
   * progressBar at 2131296673 precedes progress_address because capital B sorts before the
   * underscore; 2131296671 and 2131296672, between postLayout and progressBar, have no field.
   */
  public static final int progressBar = 2131296673;
  public static final int progress_address = 2131296674;
  public static final int progress_circular = 2131296675;
  public static final int progress_horizontal = 2131296676;
  public static final int radio = 2131296677;
  public static final int rectangle = 2131296680;
  public static final int rectangles = 2131296681;
  public static final int restart = 2131296682;
  public static final int reverse = 2131296683;
  public static final int reverseSawtooth = 2131296684;
  public static final int right = 2131296685;
  public static final int right_icon = 2131296686;
  public static final int right_side = 2131296687;
  public static final int rounded = 2131296688;
  public static final int rv_places = 2131296694;
  public static final int rv_predictions = 2131296695;
  public static final int satellite = 2131296698;
  public static final int save_non_transition_alpha = 2131296699;
  public static final int save_overlay_view = 2131296700;
  public static final int sawtooth = 2131296701;
  public static final int scale = 2131296702;
  public static final int screen = 2131296704;
  public static final int scrollIndicatorDown = 2131296706;
  public static final int scrollIndicatorUp = 2131296707;
  public static final int scrollView = 2131296708;
  public static final int scrollable = 2131296711;
  public static final int search_badge = 2131296712;
  public static final int search_bar = 2131296713;
  public static final int search_button = 2131296714;
  public static final int search_close_btn = 2131296715;
  public static final int search_edit_frame = 2131296716;
  public static final int search_go_btn = 2131296717;
  public static final int search_mag_icon = 2131296718;
  public static final int search_plate = 2131296719;
  public static final int search_src_text = 2131296720;
  public static final int search_voice_btn = 2131296721;
  public static final int select_dialog_listview = 2131296722;
  public static final int selected = 2131296723;
  public static final int shortcut = 2131296724;
  public static final int showCustom = 2131296725;
  public static final int showHome = 2131296726;
  public static final int showTitle = 2131296727;
  public static final int sin = 2131296728;
  public static final int slide = 2131296730;
  public static final int slider = 2131296731;
  public static final int small = 2131296732;
  public static final int smallLabel = 2131296733;
  public static final int snackbar_action = 2131296734;
  public static final int snackbar_text = 2131296735;
  public static final int software = 2131296738;
  public static final int space = 2131296739;
  public static final int spacer = 2131296740;
  public static final int spline = 2131296741;
  public static final int split_action_bar = 2131296742;
  public static final int spread = 2131296743;
  public static final int spread_inside = 2131296744;
  public static final int square = 2131296745;
  public static final int src_atop = 2131296746;
  public static final int src_in = 2131296747;
  public static final int src_over = 2131296748;
  public static final int standard = 2131296749;
  public static final int start = 2131296750;
  public static final int startHorizontal = 2131296751;
  public static final int startVertical = 2131296752;
  public static final int staticLayout = 2131296753;
  public static final int staticPostLayout = 2131296754;
  public static final int stop = 2131296755;
  public static final int stretch = 2131296756;
  public static final int submenuarrow = 2131296757;
  public static final int submit_area = 2131296758;
  public static final int swipe_background = 2131296761;
  public static final int tabMode = 2131296763;
  /**
   * The tag_ fields take 2131296764 to 2131296771 in a row, and the values keep climbing by one
   * through title_template at 2131296791 apart from single skips such as 2131296777 between text2
   * and textSpacerNoButtons.
   */
  public static final int tag_accessibility_actions = 2131296764;
  public static final int tag_accessibility_clickable_spans = 2131296765;
  public static final int tag_accessibility_heading = 2131296766;
  public static final int tag_accessibility_pane_title = 2131296767;
  public static final int tag_screen_reader_focusable = 2131296768;
  public static final int tag_transition_group = 2131296769;
  public static final int tag_unhandled_key_event_manager = 2131296770;
  public static final int tag_unhandled_key_listeners = 2131296771;
  public static final int terrain = 2131296772;
  public static final int test_checkbox_android_button_tint = 2131296773;
  public static final int test_checkbox_app_button_tint = 2131296774;
  public static final int text = 2131296775;
  public static final int text2 = 2131296776;
  public static final int textSpacerNoButtons = 2131296778;
  public static final int textSpacerNoTitle = 2131296779;
  /**
   * text_input_end_icon sorts after textSpacerNoTitle, since capital S precedes the underscore,
   * and before textinput_counter, since the underscore precedes lowercase i; 2131296780 and
   * 2131296781 fall between with no field.
   */
  public static final int text_input_end_icon = 2131296782;
  public static final int text_input_start_icon = 2131296783;
  public static final int textinput_counter = 2131296784;
  public static final int textinput_error = 2131296785;
  public static final int textinput_helper_text = 2131296786;
  public static final int time = 2131296788;
  public static final int title = 2131296789;
  public static final int titleDividerNoCustom = 2131296790;
  public static final int title_template = 2131296791;
  public static final int toolbar = 2131296793;
  public static final int top = 2131296794;
  public static final int topPanel = 2131296795;
  public static final int top_place_container = 2131296796;
  public static final int touchZone = 2131296797;
  public static final int touch_outside = 2131296798;
  public static final int transition_current_scene = 2131296801;
  public static final int transition_layout_save = 2131296802;
  public static final int transition_position = 2131296803;
  public static final int transition_scene_layoutid_cache = 2131296804;
  public static final int transition_transform = 2131296805;
  public static final int triangle = 2131296806;
  /**
   * The tv_ fields are the sparsest stretch: tv_address 2131296810, tv_area 2131296813, tv_city
   * 2131296814, tv_distance 2131296819, tv_place_type 2131296835 and tv_street 2131296839, so
   * neighbouring names here say nothing about how far apart their values are.
   */
  public static final int tv_address = 2131296810;
  public static final int tv_area = 2131296813;
  public static final int tv_city = 2131296814;
  public static final int tv_distance = 2131296819;
  public static final int tv_place_type = 2131296835;
  public static final int tv_street = 2131296839;
  /**
   * unchecked follows tv_street with a step of twelve, from 2131296839 to 2131296851, and the
   * names from u onward close the class.
   */
  public static final int unchecked = 2131296851;
  public static final int uniform = 2131296852;
  public static final int unlabeled = 2131296853;
  public static final int up = 2131296854;
  public static final int useLogo = 2131296855;
  public static final int view_map = 2131296859;
  public static final int view_offset_helper = 2131296860;
  public static final int visible = 2131296862;
  public static final int webView = 2131296863;
  public static final int wide = 2131296864;
  public static final int withText = 2131296865;
  public static final int wrap = 2131296867;
  /**
   * wrap_content holds the highest value, 2131296868, which is below the int maximum of
   * 2147483647, so every literal here fits in a signed int; it follows wrap because a name that is
   * a prefix of another sorts first.
   */
  public static final int wrap_content = 2131296868;
}
