/*
 * Holds public int identifiers that other code looks up by field name. Every field is static and
 * final, so the values cannot change at run time. Most fields are compile-time constants, so the
 * compiler copies them into calling code.
 */
package com.dradario.inapplibrary;

public final class ResourceIds {
    public static final int abc_action_bar_home_description = 2131820546;
    public static final int abc_action_bar_up_description = 2131820547;
    public static final int abc_action_menu_overflow_description = 2131820548;
    public static final int abc_action_mode_done = 2131820549;
    public static final int abc_activity_chooser_view_see_all = 2131820550;
    public static final int abc_activitychooserview_choose_application = 2131820551;
    public static final int abc_capital_off = 2131820552;
    public static final int abc_capital_on = 2131820553;
    public static final int abc_search_hint = 2131820564;
    public static final int abc_searchview_description_clear = 2131820565;
    public static final int abc_searchview_description_query = 2131820566;
    public static final int abc_searchview_description_search = 2131820567;
    public static final int abc_searchview_description_submit = 2131820568;
    public static final int abc_searchview_description_voice = 2131820569;
    public static final int abc_shareactionprovider_share_with = 2131820570;
    public static final int abc_shareactionprovider_share_with_application = 2131820571;
    public static final int abc_toolbar_collapse_description = 2131820572;
    public static final int app_name = 2131820584;
    /**
     * This field and the next have no initializer and are set in the static block below. That
     * makes them not constant variables, so callers read them at run time instead of copying the
     * value.
     */
    public static final int inapp_library_all_sku_key;
    public static final int inapp_library_sku_key;
    public static final int search_menu_title = 2131820807;
    public static final int status_bar_notification_info_overflow = 2131820809;

    static {
        inapp_library_all_sku_key = 2131820668;
        inapp_library_sku_key = 2131820669;
    }
}
