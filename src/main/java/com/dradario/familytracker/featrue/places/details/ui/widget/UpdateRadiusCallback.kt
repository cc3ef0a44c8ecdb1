package com.dradario.familytracker.featrue.places.details.ui.widget

import com.google.android.gms.maps.GoogleMap

/**
 * Ends a zoom that the radius view asked for: the view may ask again once the camera has settled
 * (or the zoom was cut short).
 */
class UpdateRadiusCallback(private val placeRadiusView: PlaceRadiusView) : GoogleMap.CancelableCallback {

    override fun onFinish() {
        placeRadiusView.onZoomFinished()
    }

    override fun onCancel() {
        placeRadiusView.onZoomFinished()
    }
}
