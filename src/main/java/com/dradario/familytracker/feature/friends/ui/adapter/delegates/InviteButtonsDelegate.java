/*
 * Renders InviteFriendsScreenItem.Header with item_invite_buttons and routes its two buttons to
 * the callbacks given at construction, one for the phone invite and one for the messenger invite.
 * Button listeners are attached once per created holder. Each bind only shows or hides the invite
 * label according to the header's flag.
 */
package com.dradario.familytracker.feature.friends.ui.adapter.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.feature.friends.R;
import com.dradario.familytracker.friends.model.InviteFriendsScreenItem;
import com.dradario.familytracker.viewholder.BaseViewHolder;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The top of the invite-friends screen (its Header row): the invite text and the two invite
 * buttons.
 */
public final class InviteButtonsDelegate extends AdapterDelegate<List<Object>> {
    private final Function0<Unit> onInviteByPhone;
    private final Function0<Unit> onInviteByMessenger;

    /**
     * Both callbacks are required: a null fails the parameter check at construction, not at the
     * first tap.
     */
    public InviteButtonsDelegate(Function0<Unit> onInviteByPhone, Function0<Unit> onInviteByMessenger) {
        Intrinsics.checkParameterIsNotNull(onInviteByPhone, "onInviteByPhone");
        Intrinsics.checkParameterIsNotNull(onInviteByMessenger, "onInviteByMessenger");
        this.onInviteByPhone = onInviteByPhone;
        this.onInviteByMessenger = onInviteByMessenger;
    }

    @Override
    protected boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof InviteFriendsScreenItem.Header;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        BaseViewHolder holder = new BaseViewHolder(parent, R.layout.item_invite_buttons);
        // Wired at creation, not at bind. This is enough because neither action depends on the
        // bound item, so a recycled holder keeps working listeners.
        holder.itemView.findViewById(R.id.btn_invite_by_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                InviteButtonsDelegate.this.onInviteByPhone.invoke();
            }
        });
        holder.itemView.findViewById(R.id.btn_invite_by_messenger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                InviteButtonsDelegate.this.onInviteByMessenger.invoke();
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        InviteFriendsScreenItem.Header header = (InviteFriendsScreenItem.Header) items.get(position);
        // GONE removes the label's space, so the buttons move up when the flag is false. The flag
        // is applied again on each bind because holders are reused between rows.
        holder.itemView.findViewById(R.id.tv_invite_label).setVisibility(header.isInviteFriendsLabelVisible() ? View.VISIBLE : View.GONE);
    }
}
