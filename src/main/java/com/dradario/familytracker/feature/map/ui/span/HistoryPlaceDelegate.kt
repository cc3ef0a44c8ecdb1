/*
 * Renders one place entry of a history timeline inside a RecyclerView adapter built from
 * delegates. isForViewType claims positions that hold a HistoryModel.Place, onCreateViewHolder
 * builds a holder on the item_history_trip layout, and onBindViewHolder passes the item to
 * ViewHolder.bind. The holder caches its views by id, shows the name in a bold span, hides
 * timeline connectors at the ends of the list, and shows either a time range or a single time.
 * Payloads are ignored, so every bind redraws the whole row.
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

class HistoryPlaceDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is HistoryModel.Place
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
            = ViewHolder(parent)

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts hold because the delegates library only sends positions and holders here
        // after isForViewType returned true for that position.
        val realHolder = holder as ViewHolder
        realHolder.bind(items[position] as HistoryModel.Place)
    }

    class ViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_history_trip) {

        private val viewCache = hashMapOf<Int, View>()

        /**
         * The SHORT style uses the default locale when the holder is created, and each holder
         * reuses its own formatter on every bind.
         */
        private val timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT)

        /**
         * The bold font is loaded once per holder from the item view and reused on every bind.
         */
        private val typefaceSpan: CustomTypefaceSpan =
            CustomTypefaceSpan(getFont(itemView, R.font.noto_sans_bold))

        // Looks a view up in the container once and keeps it by id.
        fun findCachedView(@IdRes id: Int): View? {
            // Only found views are stored, so a missing id is searched again on each call; the
            // return inside run leaves findCachedView itself.
            return viewCache[id] ?: kotlin.run {
                val view = containerView?.findViewById<View>(id)
                if (view != null) viewCache[id] = view
                return view
            }
        }

        fun bind(place: HistoryModel.Place) {

            val tvDistance = findCachedView(R.id.tv_distance) as TextView

            setTextWithSpannable(
                tvDistance,
                place.name,
                place.name,
                typefaceSpan,
            )

            val ivIcon = findCachedView(R.id.iv_trip_icon) as ImageView
            ivIcon.setImageResource(place.iconRes)

            // The bottom connector is hidden for the last place and the top one for the first, so
            // a single-entry list shows neither.
            findCachedView(R.id.view_line_bottom)!!.visibility = if (!place.isLast) View.VISIBLE else View.GONE
            findCachedView(R.id.view_line_top)!!.visibility = if (!place.isFirst) View.VISIBLE else View.GONE

            val dateStart = place.dateStart
            val dateEnd = place.dateEnd

            val tvDuration = findCachedView(R.id.tv_duration) as TextView
            // Equal start and end, as in a one-moment visit, shows only the start time; otherwise
            // the period string gets both formatted times and place.duration.
            if (dateStart != dateEnd) {
                tvDuration.text = getFormattedString(
                    R.string.map_history_trip_period,
                    timeFormatter.format(dateStart),
                    timeFormatter.format(dateEnd),
                    place.duration,
                )
            } else {
                tvDuration.text = timeFormatter.format(dateStart)
            }
        }
    }
}
