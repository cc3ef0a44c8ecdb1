package androidx.fragment.app;

import kotlin.jvm.internal.Intrinsics;

/**
 * A dialog fragment whose show() commits allowing state loss, so a loader can be shown or replaced
 * while the activity is saving its state without throwing.
 */
public class AllowingStateLossDialogFragment extends DialogFragment {
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
