/*
 * Lets the user pick a phone contact through the system picker and delivers it as a Contact on an
 * Rx stream. getContacts starts the pick activity with this handler's request code and returns a
 * PublishSubject. A successful result is read through the content resolver and pushed to that
 * subject. A cancelled result emits nothing, and a missing activity puts the subject into an error
 * state.
 */
package com.dradario.familytracker.invite.data.repository;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dradario.familytracker.invite.domain.model.Contact;
import com.dradario.familytracker.invite.domain.usecase.ContactProvider;
import com.dradario.familytracker.activity.ActivityResult;
import com.dradario.familytracker.activity.ActivityResultHandler;
import com.dradario.familytracker.activity.NoActivityException;
import com.dradario.familytracker.system.ContactsUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContactPickerHandler extends ActivityResultHandler implements ContactProvider {

    /**
     * Held weakly so the handler does not keep the activity alive; once the activity is collected,
     * getContacts errors instead of launching.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * Set to 1 in the constructor and reported by getRequestCode, so that activity results can be
     * matched to this handler.
     */
    private final int requestCode;

    /**
     * One subject serves the handler's whole lifetime. A PublishSubject gives items only to
     * current subscribers, so a pick made before anyone subscribes is lost. After onError it emits
     * nothing more.
     */
    private final PublishSubject<Contact> contactSubject;

    private final Contact readContact(Context context, Intent data) {
        // With no result intent the Uri is null, and the query receives null.
        Uri contactData = data != null ? data.getData() : null;
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkExpressionValueIsNotNull(contentResolver, "context.contentResolver");

        Cursor contactCursor = ContactsUtils.queryContacts(contentResolver, contactData);
        // Only the first row is read. With no cursor or no first row, the method skips to the
        // empty Contact below.
        if (contactCursor != null && contactCursor.moveToFirst()) {
            Contact contact;
            try {
                // display_name and data1 are read from that row; for a phone-data row, data1 holds
                // the number.
                String name = ContactsUtils.getStringColumn(contactCursor, "display_name");
                String phoneNumber = ContactsUtils.getStringColumn(contactCursor, "data1");
                contact = new Contact(name, phoneNumber);
            } catch (Throwable error) {
                // Close the cursor, keeping the original error
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(contactCursor, error);
                }
            }
            // On the success path the cursor is closed with no pending cause before the contact is
            // returned.
            CloseableKt.closeFinally(contactCursor, null);
            return contact;
        }

        // A cursor with no rows still has to be closed before the empty contact is returned.
        if (contactCursor != null) {
            contactCursor.close();
        }
        return Contact.Companion.empty();
    }

    @Override
    public Observable<Contact> getContacts() {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            // ACTION_PICK on the phone-data content URI makes the picker list phone entries rather
            // than whole contacts.
            Intent contactsIntent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            activity.startActivityForResult(contactsIntent, this.getRequestCode());
        } else {
            // The error goes to the shared subject, so later calls to getContacts return a stream
            // that has already failed.
            this.contactSubject.onError(new NoActivityException());
        }

        return this.contactSubject;
    }

    @Override
    public void onResultCanceled(Activity receiver, ActivityResult result) {
        // Cancelling only validates its arguments: subscribers receive no item and no completion.
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(result, "result");
    }

    @Override
    public void onResultOk(Activity receiver, ActivityResult result) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(result, "result");
        // The contact is read and emitted on whichever thread delivers the activity result.
        this.contactSubject.onNext(this.readContact(receiver, result.getData()));
    }

    @Override
    public int getRequestCode() {
        return this.requestCode;
    }

    public ContactPickerHandler(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.requestCode = 1;
        this.activityRef = new WeakReference<>(activity);
        PublishSubject<Contact> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<Contact>()");
        this.contactSubject = subject;
    }
}
