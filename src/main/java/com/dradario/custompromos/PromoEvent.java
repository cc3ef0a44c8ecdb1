/*
 * Lists the app events that promos can react to, each with a camel-case event name. getName
 * returns that name, and toEventCounter turns it into the counter key "event_counter_" plus the
 * name.
 */
package com.dradario.custompromos;

import com.dradario.custompromos.storage.FunctionUtils.Named;

public enum PromoEvent implements Named {
	OnPushScreen("onPushScreen"),
	OnPopScreen("onPopScreen"),
	OnMainScreen("onMainScreen"),
	OnSettingsScreen("onSettingsScreen"),
	OnLaunch("onLaunch"),
	OnEnterForeground("onEnterForeground"),
	OnEnterBackground("onEnterBackground"),
	OnMoreScreen("onMoreScreen"),
	OnRecordSaved("onRecordSaved"),
	OnDay("onDay"),
	OnSession("onSession"),
	OnScreenTransition("onScreenTransition");

	private String eventName;

	PromoEvent(String inApp) {
		eventName = inApp;
	}

	/**
	 * Gives the same counter key as EventCounter.fromEvent(this).
	 */
	public EventCounter toEventCounter() {
		return new EventCounter(eventName);
	}

	@Override
	public String getName() {
		return eventName;
	}
}
