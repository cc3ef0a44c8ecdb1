/*
 * Sends place-screen analytics events through the given Analyst, each tagged with the placement
 * value, and passes errors to an AnalyticsErrorHandler built on the same analyst. The three screen
 * events share a private helper that builds a one-entry placement map. Completion adds the place
 * type as a second parameter.
 */
package com.dradario.familytracker.places.analytics

import analytics.core.Analyst
import com.dradario.familytracker.analytics2.Placement
import com.dradario.familytracker.analytics3.AnalyticsErrorHandler
import com.dradario.familytracker.analytics3.ErrorHandler
import com.dradario.familytracker.business.groups.domain.model.PlaceType
import java.util.Locale

internal class PlaceEventLogger(
    private val analyst: Analyst
) : ErrorHandler {

    private val errorReporter = AnalyticsErrorHandler(analyst)

    private fun logEvent(eventName: String, placement: Placement) {
        analyst.logEvent(eventName, mapOf("placement" to placement.value))
    }

    fun onShowAddPlace(placement: Placement) {
        logEvent("show_add_place", placement)
    }

    fun onTapAddPlace(placement: Placement) {
        logEvent("tap_add_place", placement)
    }

    fun onTapBack(placement: Placement) {
        logEvent("tap_places_back", placement)
    }

    /**
     * Locale.US keeps the lowercased type value the same whatever the device locale, so the same
     * type always logs the same name.
     */
    fun onAddPlaceCompleted(type: PlaceType, placement: Placement) {
        analyst.logEvent(
            "event_add_place_completed",
            mapOf(
                "placement" to placement.value,
                "name" to type.value.lowercase(Locale.US)
            )
        )
    }

    override fun onError(throwable: Throwable) {
        errorReporter.handleError(throwable)
    }
}
