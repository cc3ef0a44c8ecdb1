/*
 * Keeps Google Map objects in step with lists of MarkerWrapper for three groups: plain markers,
 * place markers each paired with a filled circle, and one focused marker. setMap must be called
 * first; until then, and again after clear, every update call returns without doing anything. Each
 * sync pass indexes the incoming wrappers by id, moves and re-icons the markers it already holds,
 * removes those no longer listed, then adds the rest. After a pass, the id map holds exactly the
 * ids of the last list.
 */
package com.dradario.familytracker.feature.map

import android.content.Context
import com.dradario.familytracker.common.ui.ext.ContextExtKt
import com.dradario.familytracker.resources4.ColorResources
import com.dradario.familytracker.map.model2.MarkerImage
import com.dradario.familytracker.map.model2.MarkerTag
import com.dradario.familytracker.map.model2.MarkerWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker

internal class MarkerManager {
    private var map: GoogleMap? = null

    /**
     * Plain markers by wrapper id; this is the only group that getMarker and applyImageIcon look
     * up.
     */
    private val markersById: MutableMap<String, Marker> = HashMap()
    /**
     * Place markers with their radius circles, keyed by wrapper id; both halves are added, moved
     * and removed together.
     */
    private val imageMarkersById: MutableMap<String, Pair<Marker, Circle>> =
        HashMap()
    /**
     * Created once by updateFocusedMarker and kept out of both id maps, so no sync pass ever
     * removes it.
     */
    private var focusedMarker: Marker? = null

    // Updates markers that are still present, removes stale ones and adds the new ones
    private fun syncMarkers(
        googleMap: GoogleMap,
        wrappers: List<MarkerWrapper>,
        markers: MutableMap<String, Marker>
    ) {
        val wrappersById: MutableMap<String, MarkerWrapper> = HashMap()
        // If two wrappers share an id, the later one wins, so only one marker exists for that id.
        for (wrapper in wrappers) {
            wrappersById[wrapper.id] = wrapper
        }

        val iterator = markers.entries.iterator()
        while (iterator.hasNext()) {
            val (markerId, marker) = iterator.next()
            if (wrappersById.containsKey(markerId)) {
                val wrapper = wrappersById.getValue(markerId)
                marker.setPosition(wrapper.marker.position)
                marker.setIcon(wrapper.marker.icon)
                // Removing the matched id leaves in wrappersById only ids that have no marker yet,
                // which the loop below adds. Example: held {a, b} and wrappers [b, c] give b
                // moved, a removed and c added.
                wrappersById.remove(markerId)
            } else {
                marker.remove()
                // Removing through the iterator drops entries while the map is being walked,
                // without a ConcurrentModificationException.
                iterator.remove()
            }
        }

        for ((markerId, wrapper) in wrappersById) {
            val googleMarker = googleMap.addMarker(wrapper.marker)
            markers[markerId] = googleMarker
            // The wrapper's MarkerTag is stored on the marker so it can be read back from the
            // Marker alone.
            googleMarker.tag = wrapper.tag
        }
    }

    // Same as syncMarkers, but every place marker also has a radius circle
    private fun syncImageMarkers(
        googleMap: GoogleMap,
        context: Context,
        wrappers: List<MarkerWrapper>,
        markers: MutableMap<String, Pair<Marker, Circle>>
    ) {
        val wrappersById: MutableMap<String, MarkerWrapper> = HashMap()
        for (wrapper in wrappers) {
            wrappersById[wrapper.id] = wrapper
        }

        val iterator = markers.entries.iterator()
        while (iterator.hasNext()) {
            val (markerId, markerWithCircle) = iterator.next()
            val (marker, circle) = markerWithCircle
            if (wrappersById.containsKey(markerId)) {
                val wrapper = wrappersById.getValue(markerId)
                // Every wrapper passed here must carry a MarkerTag.Place; any other tag makes this
                // cast throw.
                val placeTag = wrapper.tag as MarkerTag.Place
                marker.position = wrapper.marker.position
                marker.setIcon(wrapper.marker.icon)
                // The circle API takes its radius in metres as a Double, so the place radius is
                // converted.
                circle.radius = placeTag.radius.toDouble()
                circle.center = wrapper.marker.position
                wrappersById.remove(markerId)
            } else {
                marker.remove()
                circle.remove()
                iterator.remove()
            }
        }

        for ((markerId, wrapper) in wrappersById) {
            val googleMarker = googleMap.addMarker(wrapper.marker)
            val placeTag = wrapper.tag as MarkerTag.Place

            // With zero stroke width and clicks disabled, only the fill of the circle shows and
            // the circle takes no taps.
            val circleOptions = CircleOptions()
            circleOptions.center(wrapper.marker.position)
            circleOptions.clickable(false)
            circleOptions.strokeWidth(0f)
            circleOptions.fillColor(ContextExtKt.getColorInt(context, ColorResources.violet_11))
            circleOptions.radius(placeTag.radius.toDouble())

            val circle = googleMap.addCircle(circleOptions)
            markers[markerId] = googleMarker to circle
            googleMarker.tag = wrapper.tag
        }
    }

    fun getMarker(id: String): Marker? {
        return markersById[id]
    }

    /**
     * Drops the held references without calling remove on any marker or circle. With map set to
     * null, every update call is ignored until setMap runs again.
     */
    fun clear() {
        markersById.clear()
        imageMarkersById.clear()
        focusedMarker = null
        map = null
    }

    fun applyImageIcon(image: MarkerImage) {
        // Ids with no plain marker are skipped silently, and place markers and the focused marker
        // are never touched here.
        markersById[image.id]?.setIcon(BitmapDescriptorFactory.fromBitmap(image.bitmap))
    }

    fun updateFocusedMarker(wrapper: MarkerWrapper) {
        val map = map ?: return
        val marker = focusedMarker
        // The focused marker is added on the first call only; later calls move it but keep its
        // first icon and tag.
        if (marker == null) {
            focusedMarker = map.addMarker(wrapper.marker)
            focusedMarker?.tag = wrapper.tag
        } else {
            marker.setPosition(wrapper.marker.position)
        }
    }

    fun setMap(map: GoogleMap) {
        this.map = map
    }

    fun updateMarkers(wrappers: List<MarkerWrapper>) {
        val map = map ?: return
        syncMarkers(map, wrappers, markersById)
    }

    fun updateImageMarkers(wrappers: List<MarkerWrapper>, context: Context) {
        val map = map ?: return
        syncImageMarkers(map, context, wrappers, imageMarkersById)
    }

    fun findFocusedMarker(id: String): Marker? {
        // Returns the focused marker only when its tag is a MarkerTag.User with this id; any other
        // tag, or no focused marker, gives null.
        return focusedMarker?.takeIf {
            (it.tag as? MarkerTag.User)?.id == id
        }
    }

    fun applyFocusedImageIcon(image: MarkerImage) {
        // Does nothing when no focused marker has been created yet.
        focusedMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(image.bitmap))
    }
}
