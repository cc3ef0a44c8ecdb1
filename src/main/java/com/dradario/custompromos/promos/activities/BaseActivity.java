/*
 * Base for the promo activities: dependencies handed to publish are held in a BehaviorSubject, and
 * subclasses read them through getEvents, where each new subscriber first receives the latest
 * published value. closeWithResult ends the activity with its reason code.
 */
package com.dradario.custompromos.promos.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dradario.custompromos.impl.PromosDependencies;

import io.reactivex.Observable;

public class BaseActivity extends AppCompatActivity {
    public static final String RESULT_KEY = BaseActivity.class.getSimpleName() + ".Result";

    // Receives the promo dependencies once they are published to this activity.
    io.reactivex.subjects.BehaviorSubject<PromosDependencies> events = io.reactivex.subjects.BehaviorSubject.create();

    protected Observable<PromosDependencies> getEvents() {
        return events.hide();
    }

    /**
     * The result code is always RESULT_OK; the actual reason, even RESULT_CANCELED, travels under
     * RESULT_KEY.
     */
    protected void closeWithResult(int reason) {
        Bundle conData = new Bundle();
        conData.putInt(RESULT_KEY, reason);
        Intent intent = new Intent();
        intent.putExtras(conData);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void publish(PromosDependencies deps) {
        events.onNext(deps);
    }
}
