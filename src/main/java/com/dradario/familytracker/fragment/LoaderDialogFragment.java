package com.dradario.familytracker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.AllowingStateLossDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dradario.familytracker.common.ui.LayoutRes;
import com.dradario.familytracker.common.ui.StyleRes;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \r2\u00020\u0001:\u0001\rB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016J&\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016\u00a8\u0006\u000e", d2 = {"Lcom/dradario/familytracker/common/ui/fragment/LoaderDialogFragment;",
        "Landroidx/fragment/app/AllowingStateLossDialogFragment;", "()V", "onCreate", "", "savedInstanceState",
        "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;",
        "container", "Landroid/view/ViewGroup;", "Companion", "common-ui_release"}, mv = {1, 1, 16})
public final class LoaderDialogFragment extends AllowingStateLossDialogFragment {
    public static final LoaderDialogFragment.Companion Companion = new LoaderDialogFragment.Companion(null);
    private HashMap viewCache;

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(0, StyleRes.ThemeOverlay_Tracker_Loader);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(LayoutRes.layout_loader, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    public static final class Companion {
        public final void showLoader(FragmentManager fragmentManager) {
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
            Fragment fragment = fragmentManager.findFragmentByTag("LoaderDialogFragment");
            LoaderDialogFragment loader = (LoaderDialogFragment)(fragment instanceof LoaderDialogFragment ? fragment : null);
            if (loader == null) {
                loader = new LoaderDialogFragment();
                loader.show(fragmentManager, "LoaderDialogFragment");
            }

        }

        public final void dismissLoader(FragmentManager fragmentManager) {
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
            Fragment fragment = fragmentManager.findFragmentByTag("LoaderDialogFragment");
            DialogFragment dialog = (DialogFragment)(fragment instanceof DialogFragment ? fragment : null);
            if (dialog != null) {
                dialog.dismiss();
            }

        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
