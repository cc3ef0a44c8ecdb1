package com.dradario.familytracker.places.placelist.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dradario.familytracker.business.groups.domain.model.Place
import com.dradario.familytracker.business.groups.domain.model.PlaceType

/** A row of the place list: a saved place of the group, or a kind of place to add. */
sealed class PlaceListItem {

    /** distance is how far the user is from the place, when the user's location is known. */
    data class Saved(
        val place: Place,
        @DrawableRes val iconRes: Int,
        val distance: String?
    ) : PlaceListItem()

    data class Template(
        val type: PlaceType,
        @DrawableRes val iconRes: Int,
        @StringRes val typeNameRes: Int
    ) : PlaceListItem()
}
