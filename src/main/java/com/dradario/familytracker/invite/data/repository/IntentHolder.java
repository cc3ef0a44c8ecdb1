/*
 * Mutable holder for the Intent from which dynamic links are read. It is seeded from
 * ActivityIntentHolder at construction and can be replaced later. setIntent rejects null, but the
 * constructor copies the provider's intent without a null check.
 */
package com.dradario.familytracker.invite.data.repository;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class IntentHolder {

    public final Intent getIntent() {
        return this.intent;
    }

    public final void setIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "<set-?>");
        this.intent = intent;
    }

    private Intent intent;

    public IntentHolder(ActivityIntentHolder intentProvider) {
        Intrinsics.checkParameterIsNotNull(intentProvider, "intentProvider");
        this.intent = intentProvider.getIntent();
    }

}
