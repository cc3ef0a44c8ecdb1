package com.dradario.familytracker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {

    private HashMap _$_findViewCache;

    public abstract int getLayoutRes();

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public void onViewReady() {
    }

    /**
     * Back pressed while this fragment shows (RootActivity and FlowFragment hand it on). By
     * default the fragment stack it stands on goes back one step; on the bottom one the activity
     * closes, as Android's own back does.
     */
    public void onBackPressed() {
        if (!getParentFragmentManager().popBackStackImmediate()) {
            requireActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(this.getLayoutRes(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so a recreated view never reuses cached views from
        // the old hierarchy.
        clearViewCache();
    }
}
