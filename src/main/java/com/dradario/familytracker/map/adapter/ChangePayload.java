/*
 * Marks an item change where only the battery part needs rebinding.
 */
package com.dradario.familytracker.map.adapter;

public enum ChangePayload {
    BATTERY
}
