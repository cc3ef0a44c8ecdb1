/*
 * Renders one trip entry of a history timeline for a RecyclerView adapter assembled from
 * delegates, using the item_history_trip layout. isForViewType picks out HistoryModel.Trip items,
 * and onBindViewHolder casts the holder and item and calls ViewHolder.bind. bind formats the
 * distance through a string resource, shows it with a bold span, sets the trip icon and connector
 * lines, and fills or hides the duration line. Views are looked up once and then kept in a
 * per-holder map, and payloads are ignored, so each bind rewrites every view.
 */
package com.dradario.familytracker.feature.map.ui.span

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.dradario.familytracker.common.ui.ext.ViewExtKt.getFont
import com.dradario.familytracker.common.ui.ext.TextViewKt.setTextWithSpannable
import com.dradario.familytracker.feature.map.R
import com.dradario.familytracker.history.HistoryModel
import com.dradario.familytracker.viewholder.BaseViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.text.DateFormat

class HistoryTripDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is HistoryModel.Trip
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
            = ViewHolder(parent)

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The casts hold because the adapter routes only positions this delegate accepted, with
        // holders it created, to this method.
        val realHolder = holder as ViewHolder
        realHolder.bind(items[position] as HistoryModel.Trip)
    }

    class ViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_history_trip) {

        private val viewCache = hashMapOf<Int, View>()

        private val timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT)

        private val typefaceSpan: CustomTypefaceSpan =
            CustomTypefaceSpan(getFont(itemView, R.font.noto_sans_bold))

        // Looks a view up in the container once and keeps it by id.
        fun findCachedView(@IdRes id: Int): View? {
            // Only non-null lookups are stored, so an absent id is searched again on every call;
            // the return inside run exits findCachedView.
            return viewCache[id] ?: kotlin.run {
                val view = containerView?.findViewById<View>(id)
                if (view != null) viewCache[id] = view
                return view
            }
        }

        fun bind(trip: HistoryModel.Trip) {

            // The trip distance is placed into the map_history_trip_distance string resource
            // before it is styled.
            val distance = getFormattedString(R.string.map_history_trip_distance, trip.distance)

            val tvDistance = findCachedView(R.id.tv_distance) as TextView

            setTextWithSpannable(
                tvDistance,
                distance,
                distance,
                typefaceSpan,
            )
            val ivIcon = findCachedView(R.id.iv_trip_icon) as ImageView
            ivIcon.setImageResource(trip.iconRes)

            // The top connector is hidden only for the first entry.
            findCachedView(R.id.view_line_top)!!.visibility = if (!trip.isFirst) View.VISIBLE else View.GONE
            // Unlike a place, a trip always keeps its bottom connector.
            findCachedView(R.id.view_line_bottom)!!.visibility = View.VISIBLE

            val dateStart = trip.dateStart
            val dateEnd = trip.dateEnd

            val tvDuration = findCachedView(R.id.tv_duration) as TextView
            // Visibility is set in both branches because a recycled holder may still have the
            // duration line GONE from an earlier trip with equal times; when start differs from
            // end it shows start, end and trip.duration.
            if (dateEnd != dateStart) {
                tvDuration.visibility = View.VISIBLE
                tvDuration.text = getFormattedString(
                    R.string.map_history_trip_period,
                    timeFormatter.format(trip.dateStart),
                    timeFormatter.format(trip.dateEnd),
                    trip.duration,
                )
            } else {
                tvDuration.visibility = View.GONE
            }

        }
    }
}
