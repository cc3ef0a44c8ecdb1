/*
 * Drives the history sheet from HistoryViewModel's Singles and shows each result on the main
 * thread. showHistory loads the member's header first, and the current day loads only once the
 * avatar has arrived, so the empty-day row can carry the member's name. The arrows change daysAgo
 * and reload through showDay. Day subscriptions sit in their own set, so a day switch cancels only
 * the pending day, while showHistory replaces the set that holds the header loads. reset and clear
 * go back to today with no rows, and dispose drops every pending load.
 */
package com.dradario.familytracker.feature.map.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.avatar.AvatarImageLoader;
import com.dradario.familytracker.feature.map.R;
import com.dradario.familytracker.feature.map.ui.span.HistoryPlaceDelegate;
import com.dradario.familytracker.feature.map.ui.span.HistoryTripDelegate;
import com.dradario.familytracker.feature.map.vm.HistoryViewModel;
import com.dradario.familytracker.history.HistoryModel;
import com.dradario.familytracker.map.mapper.MapperKt;
import com.dradario.familytracker.ui.delegates.AsyncDelegateAdapter;
import com.google.android.material.button.MaterialButton;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The history bottom sheet: the member's avatar, name and last place, a day switcher (today and
 * back), and the day's places and trips, or the premium prompt for a day past the limit. Built
 * into the map's bottom_sheet view; a new renderer per map view.
 */
public final class HistoryRenderer {
    private final View container;
    private final HistoryViewModel viewModel;
    /**
     * Holds the header loads (avatar and last place) for the current member. It is cleared when
     * another member is shown.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds only the pending day load. It is cleared on each day switch, so a slower earlier day
     * cannot overwrite the rows of a day picked later.
     */
    private final CompositeDisposable dayDisposables = new CompositeDisposable();
    private final AsyncDelegateAdapter adapter;
    private final AvatarImageLoader avatarLoader = new AvatarImageLoader();
    /**
     * userId and source are set by showHistory and reused by every later showDay.
     */
    private String userId;
    /**
     * Empty until the avatar arrives, then passed to loadDay for the empty-day row.
     */
    private String userName = "";
    private Placement source;
    /**
     * Days counted back from today, where 0 is today. The value is kept across showHistory calls
     * until reset runs.
     */
    private int daysAgo;

    public HistoryRenderer(View bottomSheet, HistoryViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        this.viewModel = viewModel;
        // Inflated with attachToRoot false, so the sheet's layout params apply, and then added by
        // hand. The bottom sheet must be a ViewGroup or the casts fail.
        this.container = LayoutInflater.from(bottomSheet.getContext()).inflate(R.layout.layout_history, (ViewGroup) bottomSheet, false);
        ((ViewGroup) bottomSheet).addView(container);
        // Row types are places, trips, the day heading, the empty-day text and the premium prompt.
        // Each delegate claims its rows by their class.
        adapter = new AsyncDelegateAdapter(new SameItemCallback(), (AdapterDelegate) new HistoryPlaceDelegate(), (AdapterDelegate) new HistoryTripDelegate(),
                new SectionDelegate(), new EmptyDelegate(), new PromoDelegate(viewModel));
        RecyclerView list = container.findViewById(R.id.rv_history);
        list.setLayoutManager(new LinearLayoutManager(bottomSheet.getContext()));
        list.setAdapter(adapter);
        // Left goes one day further back with no upper bound here; the view model turns a day past
        // the limit into the premium prompt.
        container.findViewById(R.id.iv_left).setOnClickListener(view -> showDay(daysAgo + 1));
        container.findViewById(R.id.iv_right).setOnClickListener(view -> {
            // Right stops at today. This check backs up the disabled state that showDay sets.
            if (daysAgo > 0) {
                showDay(daysAgo - 1);
            }
        });
    }

    /** The rows shown now (for a test or a run to look at). */
    public final List<Object> getItems() {
        // The adapter holds null after reset, and callers see that as an empty list.
        List<Object> items = adapter.getItems();
        return items == null ? new ArrayList<>() : items;
    }

    public final int getDaysAgo() {
        return daysAgo;
    }

    public final void showHistory(String userId, Placement source) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        this.userId = userId;
        this.source = source;
        // Drops header loads still pending for the previous member, so their results cannot land
        // on this member's sheet.
        disposables.clear();
        disposables.add(viewModel.loadAvatar(userId).observeOn(AndroidSchedulers.mainThread()).subscribe(avatar -> {
            userName = avatar.component1().getName();
            ((TextView) container.findViewById(R.id.tv_name)).setText(userName);
            avatarLoader.showAvatar(MapperKt.toHistoryAvatarModel(avatar.component1()), container.findViewById(R.id.iv_avatar));
            // The day loads only after the avatar, once the name is known. If the avatar load
            // fails, showError runs and no day is loaded.
            showDay(daysAgo);
        }, error -> showError(error)));
        // A failure here is ignored, so the place and last-seen texts keep whatever they showed
        // before.
        disposables.add(viewModel.loadLastLocation(userId).observeOn(AndroidSchedulers.mainThread()).subscribe(last -> {
            ((TextView) container.findViewById(R.id.tv_current_place)).setText(last.getLocation());
            ((TextView) container.findViewById(R.id.chip_last_seen)).setText(last.getTime());
        }, error -> { }));
    }

    private void showDay(int daysAgo) {
        // Stored before the load, so the arrows step from the day just asked for even while it is
        // still loading.
        this.daysAgo = daysAgo;
        dayDisposables.clear();
        // The right arrow is off for daysAgo 0 and on for 1 and beyond.
        container.findViewById(R.id.iv_right).setEnabled(daysAgo > 0);
        dayDisposables.add(viewModel.loadDay(userId, userName, daysAgo, source).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> {
                    // A success hides any earlier error text.
                    container.findViewById(R.id.tv_no_history).setVisibility(View.GONE);
                    // Copied into a list of Object, the adapter's item type.
                    adapter.setItems(new ArrayList<Object>(rows));
                }, this::showError));
    }

    /**
     * Shared by avatar and day failures. It shows the view model's text for the error in the
     * no-history label.
     */
    private void showError(Throwable error) {
        TextView noHistory = container.findViewById(R.id.tv_no_history);
        noHistory.setText(viewModel.errorText(error));
        noHistory.setVisibility(View.VISIBLE);
    }

    /** Back to today, with nothing shown, before another member's history. */
    public final void reset() {
        daysAgo = 0;
        // Cancels a pending day load so it cannot refill the list after it has been emptied.
        dayDisposables.clear();
        adapter.setItems(null);
    }

    /** The sheet was hidden: its texts and rows go. */
    public final void clear() {
        // Empties the rows through reset first, then the header texts and avatar, then reports the
        // hidden sheet to analytics.
        reset();
        ((TextView) container.findViewById(R.id.tv_name)).setText(null);
        ((TextView) container.findViewById(R.id.tv_current_place)).setText(null);
        ((TextView) container.findViewById(R.id.chip_last_seen)).setText(null);
        ((ImageView) container.findViewById(R.id.iv_avatar)).setImageDrawable(null);
        viewModel.onHistoryHidden();
    }

    public final void dispose() {
        // clear rather than dispose, so both sets can still take subscriptions if showHistory is
        // called again.
        dayDisposables.clear();
        disposables.clear();
    }

    /**
     * Equality serves as both the identity and the content check, so row models need value equals.
     * A changed row counts as removed and inserted rather than updated.
     */
    private static final class SameItemCallback extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return oldItem.equals(newItem);
        }
    }

    /**
     * Plain row view for the text delegates, with 16dp side padding and 8dp top and bottom padding
     * (32px and 16px at density 2). The size is in sp. RecyclerView.LayoutParams lets the list use
     * the params as they are.
     */
    private static TextView text(Context context, int size) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setTextSize(size);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** The day's heading (today, yesterday, a date). */
    private static final class SectionDelegate extends AdapterDelegate<List<Object>> {
        @Override
        protected boolean isForViewType(@NonNull List<Object> items, int position) {
            return items.get(position) instanceof HistoryModel.DateSection;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(text(parent.getContext(), 16)) { };
        }

        @Override
        protected void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
            ((TextView) holder.itemView).setText(((HistoryModel.DateSection) items.get(position)).getDateText());
        }
    }

    /** No places or trips that day. */
    private static final class EmptyDelegate extends AdapterDelegate<List<Object>> {
        @Override
        protected boolean isForViewType(@NonNull List<Object> items, int position) {
            return items.get(position) instanceof HistoryModel.Empty;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(text(parent.getContext(), 14)) { };
        }

        @Override
        protected void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
            TextView view = (TextView) holder.itemView;
            // The empty-day text is formatted with the member's name carried in the row.
            view.setText(view.getContext().getString(R.string.map_history_empty, ((HistoryModel.Empty) items.get(position)).getUserName()));
        }
    }

    /** A day past the limit: the offer of full access, which opens the premium screen. */
    private static final class PromoDelegate extends AdapterDelegate<List<Object>> {
        private final HistoryViewModel viewModel;

        PromoDelegate(HistoryViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        protected boolean isForViewType(@NonNull List<Object> items, int position) {
            return items.get(position) instanceof HistoryModel.Promo;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            // The prompt row carries no data, so its views and click listener are built here once
            // and onBindViewHolder does nothing.
            Context context = parent.getContext();
            LinearLayout promo = new LinearLayout(context);
            promo.setId(R.id.history_promo_container);
            promo.setOrientation(LinearLayout.VERTICAL);
            promo.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = text(context, 16);
            title.setText(R.string.map_history_get_full_access_title);
            promo.addView(title);
            MaterialButton button = new MaterialButton(context);
            button.setText(R.string.map_history_get_full_access_title);
            // Each click goes to the view model, which logs the placement and opens the premium
            // screen.
            button.setOnClickListener(view -> viewModel.onPromoClicked());
            promo.addView(button);
            return new RecyclerView.ViewHolder(promo) { };
        }

        @Override
        protected void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        }
    }
}
