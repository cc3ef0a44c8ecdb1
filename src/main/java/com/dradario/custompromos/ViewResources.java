/*
 * Maps view names to fixed int identifiers. All but five are compile-time constants that javac
 * inlines into each class using them, so a changed value needs those classes rebuilt. buttonClose,
 * contentView, progressBar, touchZone and webView are blank finals set in the static block, so
 * they are read at run time and cannot serve as switch case labels. In declaration order each
 * value exceeds the previous one, following the ASCII sort of the names, with gaps.
 */
package com.dradario.custompromos;

/**
 * Not subclassable, but with no declared constructor Java supplies a public one. Every member is
 * static, so no instance is needed to read them.
 */
public final class ViewResources {

    /**
     * Lowest value in the table, 2131296275; from here through add at 2131296327, each entry is
     * one more than the last.
     */
    public static final int accessibility_action_clickable_span = 2131296275;
    public static final int accessibility_custom_action_0 = 2131296276;
    public static final int accessibility_custom_action_1 = 2131296277;
    /**
     * Numbered names sort as text, not as numbers: _1 is 2131296277, _10 is 2131296278, and _2
     * comes only after _19.
     */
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
    /**
     * _2 at 2131296288 follows _19 at 2131296287. The run continues with _20 through _29, then _3,
     * _30 and _31, then _4 to _9, ending at 2131296307.
     */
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
    public static final int accessibility_custom_action_3 = 2131296299;
    public static final int accessibility_custom_action_30 = 2131296300;
    public static final int accessibility_custom_action_31 = 2131296301;
    public static final int accessibility_custom_action_4 = 2131296302;
    public static final int accessibility_custom_action_5 = 2131296303;
    public static final int accessibility_custom_action_6 = 2131296304;
    public static final int accessibility_custom_action_7 = 2131296305;
    public static final int accessibility_custom_action_8 = 2131296306;
    public static final int accessibility_custom_action_9 = 2131296307;
    /**
     * action_bar continues the same run at 2131296308, right after accessibility_custom_action_9.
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
    /**
     * action_text (2131296324) precedes actions (2131296325) because the underscore, 0x5F, is
     * below lowercase s.
     */
    public static final int action_text = 2131296324;
    public static final int actions = 2131296325;
    public static final int activity_chooser_view_content = 2131296326;
    public static final int add = 2131296327;
    /**
     * First gap: alertTitle is 2131296330, three above add, so later values cannot be derived from
     * their position in this class.
     */
    public static final int alertTitle = 2131296330;
    public static final int async = 2131296338;
    public static final int blocking = 2131296351;
    public static final int bottom = 2131296352;
    /**
     * Blank final set in the static block to 2131296381, one below buttonPanel; the compiler
     * requires exactly one assignment there.
     */
    public static final int buttonClose;
    public static final int buttonPanel = 2131296382;
    public static final int checkbox = 2131296397;
    public static final int checked = 2131296398;
    public static final int chronometer = 2131296404;
    public static final int content = 2131296419;
    public static final int contentPanel = 2131296420;
    /**
     * Set in the static block to 2131296421, between contentPanel (2131296420) and custom
     * (2131296433).
     */
    public static final int contentView;
    public static final int custom = 2131296433;
    public static final int customPanel = 2131296434;
    public static final int decor_content_parent = 2131296460;
    public static final int default_activity_button = 2131296461;
    public static final int dialog_button = 2131296468;
    public static final int edit_query = 2131296482;
    public static final int end = 2131296483;
    public static final int expand_activities_button = 2131296490;
    public static final int expanded_menu = 2131296491;
    public static final int fl_container = 2131296502;
    public static final int forever = 2131296504;
    public static final int glide_custom_view_target_tag = 2131296515;
    public static final int group_divider = 2131296519;
    public static final int home = 2131296526;
    public static final int icon = 2131296531;
    public static final int icon_group = 2131296532;
    public static final int image = 2131296537;
    public static final int info = 2131296538;
    public static final int italic = 2131296543;
    public static final int left = 2131296568;
    public static final int line1 = 2131296570;
    public static final int line3 = 2131296571;
    /**
     * listMode (2131296573) sorts before list_item (2131296574) because uppercase M (0x4D) is
     * below the underscore (0x5F).
     */
    public static final int listMode = 2131296573;
    public static final int list_item = 2131296574;
    public static final int message = 2131296581;
    public static final int multiply = 2131296611;
    public static final int none = 2131296616;
    public static final int normal = 2131296617;
    public static final int notification_background = 2131296618;
    public static final int notification_main_column = 2131296619;
    public static final int notification_main_column_container = 2131296620;
    public static final int off = 2131296621;
    public static final int on = 2131296622;
    public static final int parentPanel = 2131296631;
    /**
     * Set at run time to 2131296673; progress_circular follows at 2131296675, two above it.
     */
    public static final int progressBar;
    public static final int progress_circular = 2131296675;
    public static final int progress_horizontal = 2131296676;
    public static final int radio = 2131296677;
    public static final int right = 2131296685;
    public static final int right_icon = 2131296686;
    public static final int right_side = 2131296687;
    public static final int screen = 2131296704;
    public static final int scrollIndicatorDown = 2131296706;
    public static final int scrollIndicatorUp = 2131296707;
    public static final int scrollView = 2131296708;
    /**
     * The search_ entries run one apart from 2131296712 (search_badge) to 2131296721
     * (search_voice_btn).
     */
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
    public static final int shortcut = 2131296724;
    public static final int spacer = 2131296740;
    public static final int split_action_bar = 2131296742;
    public static final int src_atop = 2131296746;
    public static final int src_in = 2131296747;
    public static final int src_over = 2131296748;
    public static final int start = 2131296750;
    public static final int submenuarrow = 2131296757;
    public static final int submit_area = 2131296758;
    public static final int tabMode = 2131296763;
    /**
     * The tag_ entries run one apart from 2131296764 to 2131296771.
     */
    public static final int tag_accessibility_actions = 2131296764;
    public static final int tag_accessibility_clickable_spans = 2131296765;
    public static final int tag_accessibility_heading = 2131296766;
    public static final int tag_accessibility_pane_title = 2131296767;
    public static final int tag_screen_reader_focusable = 2131296768;
    public static final int tag_transition_group = 2131296769;
    public static final int tag_unhandled_key_event_manager = 2131296770;
    public static final int tag_unhandled_key_listeners = 2131296771;
    /**
     * text (2131296775) and text2 (2131296776) are consecutive, then textSpacerNoButtons follows
     * at 2131296778.
     */
    public static final int text = 2131296775;
    public static final int text2 = 2131296776;
    public static final int textSpacerNoButtons = 2131296778;
    public static final int textSpacerNoTitle = 2131296779;
    public static final int time = 2131296788;
    /**
     * title (2131296789), titleDividerNoCustom and title_template follow in ASCII order, because
     * uppercase D sorts before the underscore.
     */
    public static final int title = 2131296789;
    public static final int titleDividerNoCustom = 2131296790;
    public static final int title_template = 2131296791;
    public static final int top = 2131296794;
    public static final int topPanel = 2131296795;
    /**
     * Set in the static block to 2131296797, above topPanel (2131296795) and below unchecked
     * (2131296851).
     */
    public static final int touchZone;
    public static final int unchecked = 2131296851;
    public static final int uniform = 2131296852;
    public static final int up = 2131296854;
    /**
     * Set to 2131296863, between up (2131296854) and wrap_content (2131296868).
     */
    public static final int webView;
    /**
     * Highest value in the table, 2131296868.
     */
    public static final int wrap_content = 2131296868;

    static {
        // Runs once at class initialization, and the first read of any field here triggers it, so
        // these five values are set before use. Giving them initializers in their declarations
        // would turn them into inlined compile-time constants.
        buttonClose = 2131296381;
        contentView = 2131296421;
        progressBar = 2131296673;
        touchZone = 2131296797;
        // Each of these five blank finals must be assigned here exactly once; removing or
        // repeating a line is a compile error.
        webView = 2131296863;
    }
}
