/*
 * Shows saved places as rows in a delegated RecyclerView adapter. isForViewType claims only
 * PlaceListItem.Saved entries, so onBindViewHolder can cast both the holder and the item. The view
 * holder keeps the bound item, so its click listener and the swipe handler see the row's current
 * place.
 */
package com.dradario.familytracker.places.placelist.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradario.familytracker.places.R
import com.dradario.familytracker.places.placelist.model.PlaceListItem
import com.dradario.familytracker.viewholder.BaseViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** A saved place of the group: its kind's icon, name, address and how far away it is. */
internal class PlaceAdapterDelegate(
    private val onPlaceClicked: (PlaceListItem.Saved) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PlaceListItem.Saved
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceViewHolder(parent, onPlaceClicked)
    }

    /**
     * Payloads are ignored: every bind, partial or not, sets all four views again.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as PlaceViewHolder).bind(items[position] as PlaceListItem.Saved)
    }

    class PlaceViewHolder(
        parent: ViewGroup,
        private val onPlaceClicked: (PlaceListItem.Saved) -> Unit
    ) : BaseViewHolder(parent, R.layout.item_place) {

        /** The item bound last; the swipe handler reads it too. */
        lateinit var item: PlaceListItem.Saved
            private set

        /**
         * The listener is set once per holder but reads item at tap time, so a recycled holder
         * reports the place bound last; a tap before the first bind would throw, because the
         * lateinit item is unset.
         */
        init {
            itemView.setOnClickListener { onPlaceClicked.invoke(item) }
        }

        fun bind(item: PlaceListItem.Saved) {
            this.item = item
            containerView.findViewById<ImageView>(R.id.iv_image).setImageResource(item.iconRes)
            containerView.findViewById<TextView>(R.id.tv_name).text = item.place.name
            containerView.findViewById<TextView>(R.id.tv_address).text = item.place.address
            with(containerView.findViewById<TextView>(R.id.tv_distance)) {
                // A null distance hides the view; any other value, empty text included, shows it.
                visibility = if (item.distance == null) View.GONE else View.VISIBLE
                text = item.distance
            }
        }
    }
}
