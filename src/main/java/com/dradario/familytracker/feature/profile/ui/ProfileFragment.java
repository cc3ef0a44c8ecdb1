/*
 * Renders the profile screen from the view model's streams, which it subscribes to when the view
 * is made. Each profile model binds the header and rebuilds the tile list; errors show a snackbar;
 * FAQ and e-mail events start the FAQ activity or hand off to SupportTools. The view model is
 * fetched in onAttach, so it exists before onViewCreated uses it. All subscriptions sit in one
 * CompositeDisposable that is cleared in onDestroyView, so a re-created view subscribes afresh.
 * The adapter reads the last shown model for the premium label and the switch, so show stores it
 * before it submits the list.
 */
package com.dradario.familytracker.feature.profile.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.avatar.AvatarImageLoader;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.feature.profile.R;
import com.dradario.familytracker.feature.profile.ui.header.ProfileHeaderViewHolder;
import com.dradario.familytracker.feature.profile.ui.status.ProfileItemDiffCallback;
import com.dradario.familytracker.feature.profile.ui.status.ProfileItemType;
import com.dradario.familytracker.feature.profile.viewmodel.ProfileViewModel;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.profile.di3.ProfileComponent;
import com.dradario.familytracker.profile.model.ProfileModel;
import com.dradario.familytracker.profile.model.SendEmailParams;
import com.dradario.familytracker.profile.model.TileModel;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.support.faq.BaseFaqActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import support.android.SupportTools;
import support.android.mail.EmailParams;
import support.android.mail.UserParams;

/**
 * The profile screen: the header with the avatar and name (and the way to edit them), then the
 * tiles: premium, notifications switch, contact us and FAQ.
 */
public final class ProfileFragment extends BaseFragment {
    public static final ProfileFragment.Companion Companion = new ProfileFragment.Companion((DefaultConstructorMarker) null);

    /**
     * Holds only the current view's subscriptions; clear() in onDestroyView empties it but keeps
     * it usable for the next view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ProfileViewModel viewModel;
    private ProfileHeaderViewHolder header;
    private TilesAdapter tiles;
    /**
     * The last model given to show. While it is null, the premium tile reads as not premium and
     * the switch falls back to the tile's own checked value.
     */
    private ProfileModel shown;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        ProfileComponent component = ComponentInjector.getComponent(this, ProfileComponent.class);
        // Scoped to this fragment, so the same view model is used again after a configuration
        // change.
        this.viewModel = new ViewModelProvider(this, component.getViewModelFactory()).get(ProfileViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A null state means a first creation, not a re-creation, so the shown event and the
        // profile fetch run once per visit.
        if (savedInstanceState == null) {
            viewModel.onScreenShown();
        }
        header = new ProfileHeaderViewHolder(view, new AvatarImageLoader());
        header.applyBackground();
        tiles = new TilesAdapter();
        RecyclerView list = view.findViewById(R.id.rv_tiles);
        // two tiles a row; for a user without premium an empty tile keeps the premium tile alone on its row
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        list.setAdapter(tiles);
        // The default items show the tiles before any profile arrives; show replaces them.
        tiles.submitList(header.getDefaultItems());
        ((MaterialToolbar) view.findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> viewModel.onBackClicked());
        view.findViewById(R.id.btn_edit).setOnClickListener(v -> viewModel.onEditClicked());

        DisposableUtils.disposeWith(viewModel.observeProfile().subscribe(this::show), disposables);
        DisposableUtils.disposeWith(viewModel.observeErrors().subscribe(error -> {
            Snackbar.make(view, error.getErrorCode(), Snackbar.LENGTH_LONG).show();
            // the switch shows the stored state again
            tiles.notifyDataSetChanged();
        }), disposables);
        DisposableUtils.disposeWith(viewModel.observeOpenFaq().subscribe(url ->
                BaseFaqActivity.launcher.start(requireContext(), url, BaseFaqActivity.class)), disposables);
        DisposableUtils.disposeWith(viewModel.observeSendEmail().subscribe(this::sendEmail), disposables);
    }

    @Override
    public void onDestroyView() {
        // Runs before super so no stream reaches the old view's header or adapter after the view
        // is gone.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onBackPressed() {
        // Handled like the toolbar's back arrow, through the view model's router.
        viewModel.onBackClicked();
    }

    private void show(ProfileModel model) {
        header.bind(model);
        // Stored before submitList, because the binds the new list triggers read this model.
        shown = model;
        tiles.submitList(header.buildItems(model));
    }

    private void sendEmail(SendEmailParams params) {
        SupportTools.Companion.sendEmail(requireActivity(), new EmailParams(params.getEmail(), getString(R.string.support_email_subject)),
                new UserParams(viewModel.getUserId(), params.isPremium()));
    }

    private final class TilesAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
        TilesAdapter() {
            super(new ProfileItemDiffCallback());
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the empty filler tile and type 1 is every real tile, so a filler holder is
            // never reused for a card.
            return getItem(position) instanceof TileModel.Empty ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = viewType == 0 ? new Space(parent.getContext())
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_tile, parent, false);
            // The holder keeps no fields; each bind looks its views up on the card again.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // A STATUS payload means only the switch changed, so only the switch is rebound. The
            // cast relies on that payload coming only for the notification tile.
            if (payloads.contains(ProfileItemType.STATUS)) {
                bindSwitch(holder.itemView, (TileModel.Notification) getItem(position));
            } else {
                // Without that payload, for example when payloads is empty, the whole card is
                // bound.
                onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object tile = getItem(position);
            View card = holder.itemView;
            if (tile instanceof TileModel.Empty) {
                return;
            }
            TextView title = card.findViewById(R.id.tv_title);
            SwitchMaterial toggle = card.findViewById(R.id.switch_notifications);
            // Cards are recycled across tile kinds, so the switch's visibility and the click
            // listener are reset on every bind.
            toggle.setVisibility(tile instanceof TileModel.Notification ? View.VISIBLE : View.GONE);
            // Without this reset, a recycled card would keep the previous tile's action, for
            // example on a premium user's promo card, which sets none.
            card.setOnClickListener(null);
            if (tile instanceof TileModel.Notification) {
                card.setId(R.id.card_notification);
                title.setText(R.string.profile_notifications);
                bindSwitch(card, (TileModel.Notification) tile);
                // Flipping the switch fires its change listener, so tapping the card has the same
                // effect as tapping the switch.
                card.setOnClickListener(v -> toggle.toggle());
            } else if (tile instanceof TileModel.Faq) {
                card.setId(R.id.card_faq);
                title.setText(R.string.support_item_faq);
                card.setOnClickListener(v -> viewModel.onFaqClicked());
            } else if (tile instanceof TileModel.ContactUs) {
                card.setId(R.id.card_contact_us);
                title.setText(R.string.support_item_contact_us);
                card.setOnClickListener(v -> viewModel.onContactUsClicked());
            } else if (tile instanceof TileModel.Promo) {
                card.setId(R.id.card_promo);
                // For a premium user the tile shows the active text and gets no click listener,
                // because the reset above left it null.
                boolean premium = shown != null && shown.isPremium();
                title.setText(premium ? R.string.profile_premium_active : R.string.profile_premium);
                if (!premium) {
                    card.setOnClickListener(v -> viewModel.onPromoClicked());
                }
            }
        }

        private void bindSwitch(View card, TileModel.Notification tile) {
            SwitchMaterial toggle = card.findViewById(R.id.switch_notifications);
            // The listener is removed first, so setting the stored state does not call
            // onNotificationsChanged and send that state back to the server.
            toggle.setOnCheckedChangeListener(null);
            // The stored profile wins over the tile's value once a profile has been shown.
            toggle.setChecked(shown != null ? shown.getArePushNotificationsEnabled() : tile.isChecked());
            toggle.setOnCheckedChangeListener((button, checked) -> viewModel.onNotificationsChanged(checked));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The fragment takes no arguments; its state comes from the view model.
         */
        public final ProfileFragment newInstance() {
            return new ProfileFragment();
        }
    }
}
