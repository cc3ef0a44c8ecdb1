package com.dradario.familytracker.invite.data.repository;

import android.content.Intent;

/**
 * The intent the activity currently holds (the one it was started with, or the one last set).
 */
public interface ActivityIntentHolder {

    Intent getIntent();
}
