/*
 * Holds the single payload value that ProfileItemDiffCallback returns for a changed notification
 * switch.
 */
package com.dradario.familytracker.feature.profile.ui.status;

public enum ProfileItemType {
    STATUS
}
