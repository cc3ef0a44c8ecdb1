/*
 * Shows address predictions in a RecyclerView through the adapterdelegates library. The delegate
 * claims only PlacePrediction.Address items and creates holders that carry the click callback, and
 * each holder fills street and city text views from its address. The holder keeps a possibly
 * shortened copy of the full address and passes it to the callback when the row is tapped, so bind
 * must run before any tap.
 */
package com.dradario.familytracker.places.details.ui.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradario.familytracker.places.R
import com.dradario.familytracker.resources.places.PlacePrediction
import com.dradario.familytracker.viewholder.BaseViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class PlacePredictionDelegate(
    private val onPredictionClicked: (String?) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PlacePrediction.Address
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PredictionViewHolder(parent, onPredictionClicked)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because the adapter routes an item here only after isForViewType returned
        // true, and only to a holder this delegate created.
        holder as PredictionViewHolder
        holder.bind(items[position] as PlacePrediction.Address)
    }

    private class PredictionViewHolder(
        parent: ViewGroup,
        private val onPredictionClicked: (String?) -> Unit
    ) : BaseViewHolder(parent, R.layout.item_place_prediction) {

        /**
         * Set on every bind and read by the click listener; a tap before the first bind would
         * throw on this uninitialized lateinit property.
         */
        private lateinit var addressName: String

        init {
            itemView.setOnClickListener { onPredictionClicked.invoke(addressName) }
        }

        fun bind(address: PlacePrediction.Address) {
            // substring(0, countryOffset) keeps the characters before the offset, so "Main St 1,
            // Berlin, Germany" with offset 17 becomes "Main St 1, Berlin".
            val cutPosition = address.countryOffset
            // An offset of -1 means the full address is used as is
            addressName = address.fullAddress.run { if (cutPosition == -1) this else substring(0, cutPosition) }

            // Split lines are used only when both city and street are non-empty. Otherwise the
            // full address goes in the street view and the city view is set GONE, because a reused
            // holder may still show an earlier city.
            if (address.city.isNullOrEmpty().not() && address.street.isNullOrEmpty().not()) {
                showStreet(address.street)
                showCity(address.city)
            } else {
                showStreet(address.fullAddress)
                hideCity()
            }
        }

        private fun showCity(text: String?) {
            with(containerView.findViewById<TextView>(R.id.tv_city)) {
                visibility = View.VISIBLE
                setText(text)
            }
        }

        private fun showStreet(text: String?) {
            with(containerView.findViewById<TextView>(R.id.tv_street)) {
                visibility = View.VISIBLE
                setText(text)
            }
        }

        private fun hideCity() {
            containerView.findViewById<TextView>(R.id.tv_city).visibility = View.GONE
        }
    }
}
