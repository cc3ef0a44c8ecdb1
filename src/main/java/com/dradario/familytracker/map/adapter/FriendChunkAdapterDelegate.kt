/*
 * Shows up to four friend avatars in one RecyclerView row, built from a single FriendChunkModel,
 * and claims positions holding that type. Each slot index maps to a fixed avatar view in the
 * layout. A full bind fills one slot per friend and hides the unused slots. A bind whose first
 * payload is ChangePayload.BATTERY only updates battery and visibility for the occupied slots.
 * Click listeners are reattached on every bind, so each one captures the friend currently shown in
 * its slot.
 */
package com.dradario.familytracker.map.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradario.familytracker.viewholder.BaseViewHolder as InflateViewHolder
import com.dradario.familytracker.feature.map.R
import com.dradario.familytracker.map.model2.FriendChunkModel
import com.dradario.familytracker.map.model2.FriendModel
import com.dradario.familytracker.feature.map.ui.widget.FriendAvatarView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.synthetic.main.item_friends_chunk_on_map.*

class FriendChunkAdapterDelegate(
    private val onItemClickListener: (FriendModel) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FriendChunkViewHolder(parent, onItemClickListener)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val holder = viewHolder as FriendChunkViewHolder
        val item = items[position] as FriendChunkModel

        when {
            // Only the first payload is compared, by identity, and an empty payload list leads to
            // the full bind.
            payloads.isNotEmpty() && payloads[0] === ChangePayload.BATTERY -> holder.bindBattery(item)
            else -> holder.bind(item)
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is FriendChunkModel
    }

    private class FriendChunkViewHolder(
        parent: ViewGroup,
        private val onItemClickListener: (FriendModel) -> Unit
    ) : InflateViewHolder(parent, R.layout.item_friends_chunk_on_map) {

        /**
         * Binds the first chunk.friends.size avatar views and hides the remaining ones.
         */
        fun bind(chunk: FriendChunkModel) {
            // With more than four friends, the first four slots are bound and then index 4 makes
            // getFriendView throw IllegalArgumentException.
            chunk.friends.forEachIndexed { index, friend ->
                getFriendView(index).apply {
                    setOnClickListener { onItemClickListener(friend) }
                    visibility = View.VISIBLE
                    updateMarginEnd(friend)
                    setMemberData(friend)
                }
            }
            // For example, a chunk of 2 friends hides slots 2 and 3, so a recycled row that last
            // showed four avatars does not keep stale ones. A chunk of 4 or more makes this range
            // empty.
            for (index in chunk.friends.size until 4) {
                getFriendView(index).visibility = View.GONE
            }
        }

        /**
         * Any index outside 0 to 3 throws, which caps a chunk at four visible friends.
         */
        fun getFriendView(index: Int): FriendAvatarView = when (index) {
            0 -> friend_first
            1 -> friend_second
            2 -> friend_third
            3 -> friend_fourth
            else -> throw IllegalArgumentException("Chunk must have size 4 or less")
        }

        /**
         * Slots at or beyond chunk.friends.size are left as they were, and margins and member data
         * are not touched.
         */
        fun bindBattery(chunk: FriendChunkModel) {
            chunk.friends.forEachIndexed { index, friend ->
                getFriendView(index).apply {
                    setOnClickListener { onItemClickListener(friend) }
                    visibility = View.VISIBLE
                    updateBattery(friend)
                }
            }
        }
    }
}
