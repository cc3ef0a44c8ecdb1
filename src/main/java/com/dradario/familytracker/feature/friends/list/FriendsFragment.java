/*
 * Shows the group's members in a RecyclerView fed by FriendsViewModel. onAttach builds the view
 * model from the InviteComponent's factory. onViewCreated wires the toolbar's back button,
 * subscribes on the main thread to the friends stream and the error stream, and asks for a refresh
 * only on first creation. Both subscriptions go into one CompositeDisposable that onDestroyView
 * clears, so they live only as long as the view. Rows are either FriendListItem.NotEmpty members
 * or the FriendListItem.Empty placeholder, and each kind is drawn by its own delegate.
 */
package com.dradario.familytracker.feature.friends.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.feature.friends.R;
import com.dradario.familytracker.feature.friends.viewmodel.FriendsViewModel;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.friends.di.InviteComponent;
import com.dradario.familytracker.friends.model.FriendListItem;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.ui.delegates.AsyncDelegateAdapter;
import com.dradario.familytracker.ui.places.diff.PlaceItemDiffCallback;
import com.dradario.familytracker.viewholder.BaseViewHolder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * The members of the user's group; the group's admin may remove one.
 */
public final class FriendsFragment extends BaseFragment {
    public static final Companion Companion = new Companion();

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when onViewCreated runs again for a new view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FriendsViewModel viewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_friends;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // A ViewModelProvider keyed on this fragment returns the same FriendsViewModel across
        // configuration changes, so its loading state and streams outlive a recreated view.
        ViewModelProvider.Factory factory = ComponentInjector.getComponent(this, InviteComponent.class).viewModelFactory();
        this.viewModel = new ViewModelProvider(this, factory).get(FriendsViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MaterialToolbar) view.findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                FriendsFragment.this.viewModel.onBackPressed();
            }
        });
        // FriendDelegate is an inner class so its click handler can reach this fragment's
        // viewModel; EmptyDelegate needs no fragment state and is static.
        final AsyncDelegateAdapter adapter = new AsyncDelegateAdapter(new PlaceItemDiffCallback(), new FriendDelegate(), new EmptyDelegate());
        ((RecyclerView) view.findViewById(R.id.rv_friends)).setAdapter(adapter);
        DisposableUtils.disposeWith(this.viewModel.getFriends().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<FriendListItem>>() {
            @Override
            public void accept(List<FriendListItem> items) {
                // Each emission is copied into a fresh List<Object>, the element type the
                // delegates are declared for.
                adapter.setItems(new ArrayList<Object>(items));
            }
        }), this.disposables);
        DisposableUtils.disposeWith(this.viewModel.getErrorEvent().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TrackerError>() {
            @Override
            public void accept(TrackerError error) {
                // errorCode is used as a string resource id. view is the one passed to
                // onViewCreated, so the Snackbar attaches to this fragment's layout.
                Snackbar.make(view, FriendsFragment.this.getString(error.getErrorCode()), Snackbar.LENGTH_LONG).show();
            }
        }), this.disposables);
        // Only on a fresh creation: after a configuration change the retained view model already
        // holds its streams, so no second fetch of the groups starts.
        if (savedInstanceState == null) {
            this.viewModel.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so no later emission reaches views that are being torn down.
        this.disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onBackPressed() {
        // Same route as the toolbar's navigation button: both leave through the view model's
        // router.
        this.viewModel.onBackPressed();
    }

    /** A member: the name, and for the admin a button that removes the member. */
    private final class FriendDelegate extends AdapterDelegate<List<Object>> {
        @Override
        protected boolean isForViewType(List<Object> items, int position) {
            return items.get(position) instanceof FriendListItem.NotEmpty;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new BaseViewHolder(parent, R.layout.item_friend);
        }

        @Override
        protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
            // The click listener captures this row's friend and is replaced on every bind, so a
            // recycled holder removes the member it currently shows.
            final FriendListItem.NotEmpty friend = (FriendListItem.NotEmpty) items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(friend.getName());
            View remove = holder.itemView.findViewById(R.id.btn_remove);
            // GONE rather than INVISIBLE, so rows without delete rights leave no empty space for
            // the button.
            remove.setVisibility(friend.isDeleteVisible() ? View.VISIBLE : View.GONE);
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    FriendsFragment.this.viewModel.removeFriend(friend.getId());
                }
            });
        }
    }

    /** The row shown while the user is alone in the group. */
    private static final class EmptyDelegate extends AdapterDelegate<List<Object>> {
        @Override
        protected boolean isForViewType(List<Object> items, int position) {
            return items.get(position) instanceof FriendListItem.Empty;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new BaseViewHolder(parent, R.layout.item_friends_empty);
        }

        @Override
        protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new fragment with no arguments; all of its data comes from the view model.
         */
        public final Fragment newInstance() {
            return new FriendsFragment();
        }
    }
}
