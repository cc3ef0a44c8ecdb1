/*
 * Named int identifiers; promo_is_tablet is set in a static block, so callers read it at run time
 * instead of inlining it.
 */
package com.dradario.custompromos;

public final class BoolResources {

    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_allow_stacked_button_bar = 2130968577;
    public static final int abc_config_actionMenuItemAllCaps = 2130968578;
    public static final int promo_is_tablet;

    static {
        promo_is_tablet = 2130968583;
    }
}
