/*
 * Holds the integer string ids that the auth classes pass to Context.getString for the account
 * name, account type and token type.
 */
package com.dradario.familytracker.auth.res;

public final class AuthResources {
    /**
     * The authenticator and AndroidAuthManager both build the account from account_name and
     * account_type, so the two ids must stay the same for both to refer to one account.
     */
    public static final int account_name;
    public static final int account_type;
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
    public static final int status_bar_notification_info_overflow = 2131820809;
    /**
     * The authenticator accepts only this type, and AndroidAuthManager requests tokens under the
     * same id, so both sides resolve to the same text.
     */
    public static final int token_type;

    static {
        // These three blank finals get their only assignment here in the static initializer, which
        // runs before any other class can read them. Because they are not constant expressions,
        // readers load them from this class instead of inlining the numbers like the other fields.
        account_name = 2131820578;
        account_type = 2131820579;
        token_type = 2131820814;
    }
}
