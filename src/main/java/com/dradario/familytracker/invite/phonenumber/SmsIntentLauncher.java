/*
 * Sends an SMS invite by opening the device's messaging app with the number and message already
 * filled in, and reports back through a Completable. sendSms starts the activity for a result
 * under a fixed request code. onResultOk and onResultCanceled both complete the subject that
 * sendSms returned.
 */
package com.dradario.familytracker.invite.phonenumber;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dradario.familytracker.invite.domain.usecase.InviteSender;
import com.dradario.familytracker.activity.ActivityResult;
import com.dradario.familytracker.activity.ActivityResultHandler;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class SmsIntentLauncher extends ActivityResultHandler implements InviteSender {
    private final int requestCode = 3;
    private final WeakReference<Activity> activityRef;
    // Completes once the SMS app returns, whatever its result.
    private CompletableSubject resultSubject;

    @Override
    public Completable sendSms(String phoneNumber, String message) {
        Intent smsIntent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + phoneNumber));
        smsIntent.putExtra("sms_body", message);

        if(this.resultSubject.hasComplete()) {
            this.resultSubject = CompletableSubject.create();
        }

        // If the activity has been garbage-collected, no SMS app is started, and the returned
        // Completable completes only when a later result arrives.
        Activity activity = this.activityRef.get();
        if(activity != null) {
            activity.startActivityForResult(smsIntent, getRequestCode());
        }

        // Sends made before a result share the pending subject; a completed subject is replaced
        // so later sends wait for their own result.
        return this.resultSubject;
    }

    @Override
    public int getRequestCode() {
        return this.requestCode;
    }

    @Override
    public void onResultOk(Activity receiver, ActivityResult result) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(result, "result");

        resultSubject.onComplete();
    }

    @Override
    public void onResultCanceled(Activity receiver, ActivityResult result) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(result, "result");

        // A cancel also counts as done, so callers go on whether or not the message was actually
        // sent.
        resultSubject.onComplete();
    }

    public SmsIntentLauncher(Activity activity) {
        this.activityRef = new WeakReference(activity);

        // The subject is created up front so the hasComplete check in sendSms never runs on null.
        CompletableSubject subject = CompletableSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "CompletableSubject.create()");
        this.resultSubject = subject;
    }
}
