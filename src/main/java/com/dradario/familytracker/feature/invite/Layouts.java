/*
 * Re-exports the invite screens' layout ids from the generated R class.
 */
package com.dradario.familytracker.feature.invite;

import com.harmonybit.family.gps.tracker.locator.R;

/**
 * Layout ids of the invite screens, read from the generated R.
 */
public final class Layouts {

    public static final int fragment_flow = R.layout.fragment_flow;
    public static final int fragment_phone_number = R.layout.fragment_phone_number;
    public static final int fragment_country_codes = R.layout.fragment_country_codes;
    public static final int item_country_code = R.layout.item_country_code;
    public static final int item_gap = R.layout.item_gap;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private Layouts() {
    }
}
