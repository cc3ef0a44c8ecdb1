/*
 * Shows one FriendModel per RecyclerView row and claims every position whose item is a
 * FriendModel. A full bind sets the avatar's end margin and member data. A bind whose first
 * payload is ChangePayload.BATTERY refreshes only the battery. The holder remembers the last bound
 * friend, so the click listener attached once at creation always reports the current item rather
 * than the one present when the view was made.
 */
package com.dradario.familytracker.map.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradario.familytracker.viewholder.BaseViewHolder as InflateViewHolder
import com.dradario.familytracker.feature.map.R
import com.dradario.familytracker.map.model2.FriendModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.synthetic.main.item_friends_on_map.*

class FriendAdapterDelegate(
    private val onItemClickListener: (FriendModel) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FriendViewHolder(parent, onItemClickListener)

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val holder = viewHolder as FriendViewHolder
        val item = items[position] as FriendModel

        when {
            // The payload check uses identity (===) and looks only at the first payload, so an
            // empty payload list, or any other first payload, falls through to the full bind.
            payloads.isNotEmpty() && payloads[0] === ChangePayload.BATTERY -> holder.bindBattery(item)
            else -> holder.bind(item)
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is FriendModel
    }

    private class FriendViewHolder(
        parent: ViewGroup,
        onItemClickListener: (FriendModel) -> Unit
    ) : InflateViewHolder(parent, R.layout.item_friends_on_map) {

        /**
         * A click before the first bind would read this uninitialized lateinit property and throw.
         */
        private lateinit var friend: FriendModel

        init {
            itemView.setOnClickListener { onItemClickListener(friend) }
        }

        fun bind(friend: FriendModel) {
            this.friend = friend
            friend_avatar.updateMarginEnd(friend)
            friend_avatar.setMemberData(friend)
        }

        fun bindBattery(friend: FriendModel) {
            // Reassigning here keeps clicks reporting the updated model after a battery-only bind.
            this.friend = friend
            friend_avatar.updateBattery(friend)
        }
    }
}
