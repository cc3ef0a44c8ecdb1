/*
 * Shows the group's members as a bottom sheet whose layout is built in code. The member list and a
 * close event come from FriendsDialogViewModel, and the two buttons report to it. A tapped
 * member's id goes to a listener set from outside, then the sheet dismisses itself. Both
 * subscriptions are made in onViewCreated and cleared in onDestroyView.
 */
package com.dradario.familytracker.feature.map.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.di.viewmodel.ViewModelComponent;
import com.dradario.familytracker.feature.map.R;
import com.dradario.familytracker.feature.map.vm.FriendsDialogViewModel;
import com.dradario.familytracker.map.adapter.FriendAdapterDelegate;
import com.dradario.familytracker.map.adapter.FriendChunkAdapterDelegate;
import com.dradario.familytracker.map.adapter.MovingItemDiffCallback;
import com.dradario.familytracker.map.model2.FriendModel;
import com.dradario.familytracker.ui.delegates.AsyncDelegateAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The friends sheet opened from the member strip on the map: the group's members, a tap on one
 * centres the map on them and opens their history (through the listener the map sets again after
 * each recreation); buttons to add friends and to edit the list. It closes when no member is left.
 */
public final class FriendsBottomSheetDialog extends BottomSheetDialogFragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * This listener may be null, in which case a tap only closes the sheet. It is a plain field,
     * not saved in the instance state, so it is lost when the dialog is recreated.
     */
    private Function1<String, Unit> dialogFriendClickListener;
    private FriendsDialogViewModel viewModel;
    private AsyncDelegateAdapter adapter;

    public final void setDialogFriendClickListener(Function1<String, Unit> listener) {
        this.dialogFriendClickListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ViewModelComponent component = ComponentInjector.findComponent(this, ViewModelComponent.class);
        // The view model is obtained in onAttach, so it exists before onCreateView wires the
        // buttons to it.
        viewModel = new ViewModelProvider(this, component.getViewModelFactory()).get(FriendsDialogViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This converts 16 dp to pixels. At a density of 2.0 the padding is 32 px, and at 2.625 it
        // is 42 px; the cast truncates any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(R.string.map_friends_dialog_title);
        title.setTextSize(18f);
        root.addView(title);
        // Both row delegates share this handler. It passes the member's id to the listener when
        // one is set, then dismisses the sheet in either case.
        Function1<FriendModel, Unit> onFriend = friend -> {
            if (dialogFriendClickListener != null) {
                dialogFriendClickListener.invoke(friend.getId());
            }
            dismiss();
            return Unit.INSTANCE;
        };
        // Each row type is handled by one of the two delegates, and the adapter applies list
        // updates through MovingItemDiffCallback.
        adapter = new AsyncDelegateAdapter(MovingItemDiffCallback.INSTANCE, (AdapterDelegate) new FriendChunkAdapterDelegate(onFriend), (AdapterDelegate) new FriendAdapterDelegate(onFriend));
        RecyclerView friends = new RecyclerView(context);
        // Ids from R let the framework save and restore view state, such as the list's scroll
        // position, and let the views be found by id.
        friends.setId(R.id.rv_friends);
        friends.setLayoutManager(new LinearLayoutManager(context));
        friends.setAdapter(adapter);
        // The WRAP_CONTENT height lets the list grow with the number of members inside the
        // vertical layout.
        root.addView(friends, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MaterialButton edit = new MaterialButton(context);
        edit.setId(R.id.chip_edit_friends);
        edit.setText(R.string.map_friends_dialog_edit);
        // The buttons only notify the view model. Nothing is navigated from this class.
        edit.setOnClickListener(view -> viewModel.onEditFriendsClicked());
        root.addView(edit);
        MaterialButton add = new MaterialButton(context);
        add.setId(R.id.btn_add_friends);
        add.setText(R.string.map_friends_dialog_add_friends);
        add.setOnClickListener(view -> viewModel.onAddFriendsClicked());
        root.addView(add);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is given a copy of each emitted list, so later changes to that list cannot
        // alter what the adapter diffs against.
        disposables.add(viewModel.getFriendsState().observeOn(AndroidSchedulers.mainThread())
                .subscribe(friends -> adapter.setItems(new ArrayList<>(friends))));
        // dismissAllowingStateLoss lets the close event close the sheet even after the state has
        // been saved, where dismiss would throw.
        disposables.add(viewModel.getCloseDialogEvent().observeOn(AndroidSchedulers.mainThread())
                .subscribe(close -> dismissAllowingStateLoss()));
    }

    @Override
    public void onDestroyView() {
        // Clearing, rather than disposing, lets the same CompositeDisposable take new
        // subscriptions when the view is created again.
        disposables.clear();
        super.onDestroyView();
    }
}
