/*
 * Claims a list position only when the item there is a PlacePrediction.Empty, and inflates
 * item_predictions_title for it through BaseViewHolder; items of any other type are left to other
 * delegates.
 */
package com.dradario.familytracker.featrue.places.details.ui.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradario.familytracker.featrue.places.R
import com.dradario.familytracker.resources.places.PlacePrediction
import com.dradario.familytracker.viewholder.BaseViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** The heading row above the address predictions (PlacePrediction.Empty). */
internal class PredictionsTitleDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PlacePrediction.Empty
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BaseViewHolder(parent, R.layout.item_predictions_title)
    }

    /**
     * Nothing is bound: the row's content comes wholly from the layout, and no field of the item
     * is read.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
