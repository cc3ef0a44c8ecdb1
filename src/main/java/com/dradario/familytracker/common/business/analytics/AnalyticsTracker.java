/*
 * Extends the analytics Analyst with setters for named user properties of string, boolean and int
 * type, plus an int property incrementer.
 */
package com.dradario.familytracker.common.business.analytics;

import analytics.core.Analyst;

public interface AnalyticsTracker extends Analyst {

    void incrementIntProperty(String name, int value);

    void setStringProperty(String name, String value);

    void setBooleanProperty(String name, boolean value);

    void setIntProperty(String name, int value);
}
