/*
 * Shows place templates in a RecyclerView through adapterdelegates. The delegate accepts only
 * PlaceListItem.Template items and builds holders from the add-place layout, and each holder binds
 * the template's icon and type name. The holder remembers the bound template so its add chip hands
 * that exact item to onAddPlaceClicked. The listener is attached once in init, so bind must run
 * before a tap.
 */
package com.dradario.familytracker.places.placelist.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.dradario.familytracker.places.R
import com.dradario.familytracker.places.placelist.model.PlaceListItem
import com.dradario.familytracker.viewholder.BaseViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class PlaceTemplateAdapterDelegate(
    private val onAddPlaceClicked: (PlaceListItem.Template) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PlaceListItem.Template
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TemplateViewHolder(parent, onAddPlaceClicked)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder as TemplateViewHolder
        holder.bind(items[position] as PlaceListItem.Template)
    }

    class TemplateViewHolder(
        parent: ViewGroup,
        private val onAddPlaceClicked: (PlaceListItem.Template) -> Unit
    ) : BaseViewHolder(parent, R.layout.item_add_place) {

        /**
         * Replaced on each bind, so a reused holder reports the template it now shows rather than
         * the one it first displayed.
         */
        private lateinit var template: PlaceListItem.Template

        init {
            containerView.findViewById<Chip>(R.id.btn_add).setOnClickListener { onAddPlaceClicked.invoke(template) }
        }

        fun bind(item: PlaceListItem.Template) {
            template = item

            containerView.findViewById<ImageView>(R.id.iv_image).setImageResource(item.iconRes)
            // The type name is a string resource ID, resolved through the row's own context.
            containerView.findViewById<TextView>(R.id.tv_place_type).setText(itemView.context.getText(item.typeNameRes))
        }
    }
}
