/*
 * Supplies Google Maps info-window content for place markers. getInfoWindow returns null to keep
 * the default frame, and getInfoContents fills one reused TextView with the place name.
 */
package com.dradario.familytracker.feature.map.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dradario.familytracker.feature.map.R
import com.dradario.familytracker.map.model2.MarkerTag.Place as PlaceTag
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class PlaceInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {

    private val infoView: TextView = LayoutInflater.from(context)
        .inflate(R.layout.item_place_info, null) as TextView

    override fun getInfoWindow(marker: Marker?): View? = null

    override fun getInfoContents(marker: Marker?): View? {
        // Markers with no tag or a non-place tag get null, so the map shows its default contents
        // for them.
        return marker?.tag?.let { tag ->
            return when (tag) {
                is PlaceTag -> infoView.apply { text = tag.name }
                else -> null
            }
        }
    }
}
