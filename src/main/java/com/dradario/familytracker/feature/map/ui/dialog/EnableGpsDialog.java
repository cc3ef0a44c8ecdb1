package com.dradario.familytracker.feature.map.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dradario.familytracker.feature.map.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells the user that the device's location is off and offers to switch it on. The accept action
 * is set by the map after each (re)creation; without one, OK only closes the dialog.
 */
public final class EnableGpsDialog extends DialogFragment {
    private Function0<Unit> onAcceptListener;

    public final void setOnAcceptListener(Function0<Unit> onAcceptListener) {
        this.onAcceptListener = onAcceptListener;
    }

    public final Function0<Unit> getOnAcceptListener() {
        return onAcceptListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.enable_gps_dialog_title)
                .setMessage(R.string.enable_gps_dialog_subtitle)
                .setPositiveButton(R.string.enable_gps_dialog_ok, (dialog, which) -> {
                    if (onAcceptListener != null) {
                        onAcceptListener.invoke();
                    }
                })
                .create();
    }
}
