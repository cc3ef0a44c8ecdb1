/*
 * Pairs an event name with a counter key, by default "event_counter_" plus the name, and fetches
 * that key's Counter from a given CounterStore.
 */
package com.dradario.custompromos;

public class EventCounter {

	private String name;
	private String counterKey;

	protected EventCounter(String eventName) {
		this(eventName, "event_counter_" + eventName);
	}

	public EventCounter(String eventName, String counterKey) {
		this.name = eventName;
		this.counterKey = counterKey;
	}


	public static EventCounter fromEvent(PromoEvent e) {
		return new EventCounter(e.getName());
	}

	public Counter lookupCounter(CounterStore store) {
		return store.getCounterNamed(counterKey);
	}

	public String getName(){
		return name;
	}

}
