package com.dradario.familytracker.common.ui.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * A list adapter whose rows are drawn by the first delegate that takes the item; setting the items
 * redraws the whole list.
 */
open class DefaultDelegatedAdapter(
    vararg delegates: AdapterDelegate<List<Any>>
) : ListDelegationAdapter<List<Any>>(*delegates) {

    override fun setItems(items: List<Any>?) {
        super.setItems(items)
        notifyDataSetChanged()
    }
}
