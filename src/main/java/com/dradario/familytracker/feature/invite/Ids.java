/*
 * Re-exports the invite screens' view ids from the generated R class, so the feature's classes
 * read them from one place.
 */
package com.dradario.familytracker.feature.invite;

import com.harmonybit.family.gps.tracker.locator.R;

/**
 * View ids of the invite screens, read from the generated R.
 */
public final class Ids {

    public static final int btn_from_contacts = R.id.btn_from_contacts;
    public static final int btn_next = R.id.btn_next;
    public static final int btn_skip = R.id.btn_skip;
    public static final int et_phone_number = R.id.et_phone_number;
    public static final int phone_number_container = R.id.phone_number_container;
    public static final int rb_is_selected = R.id.rb_is_selected;
    public static final int rv_country_codes = R.id.rv_country_codes;
    public static final int scroll_phone_number_container = R.id.scroll_phone_number_container;
    public static final int toolbar = R.id.toolbar;
    public static final int tv_country_code = R.id.tv_country_code;
    public static final int tv_flag = R.id.tv_flag;
    public static final int tv_name_and_prefix = R.id.tv_name_and_prefix;
    public static final int tv_title = R.id.tv_title;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private Ids() {
    }
}
