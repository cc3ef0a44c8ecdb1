/*
 * Lists promo kinds, each with the config string that getName returns. fromName matches those
 * strings ignoring case and gives null when none match.
 */
package com.dradario.custompromos;

import com.dradario.custompromos.storage.FunctionUtils.Named;

public enum PromoType implements Named {
	SimpleAlert                 ("Simple_Alert"),
	Interstitial                ("Interstitial"),
    @Deprecated
    INTERSTITIAL_STATIC         ("interstitial_static"),
    @Deprecated
    INTERSTITIAL_VIDEO          ("interstitial_video"),
	SimpleCrossPromo            ("Simple_Cross_Promo"),
	GraphicsPromo               ("graphics_promo"),
	WebGraphicsPromo            ("web_graphics_promo"),
	CustomAction                ("custom_action"),
	InAppPromo			        ("in_app_promo"),
	HtmlInAppPromo              ("html_in_app_promo"),
	RateUsPromo                 ("rate_promo");


	private static EnumLookup<PromoType> lookup = new EnumLookup<>();

	/**
	 * Matches on the config string, so "simple_alert" finds SimpleAlert, but "SimpleAlert" finds
	 * nothing and returns null; a null name throws.
	 */
	public static PromoType fromName(String name) {
		return lookup.lookup(values(), null, name);
	}

	private String typeName;

	PromoType(String name) {
		typeName = name;
	}

	@Override
	public String getName() {
		return typeName;
	}
}
