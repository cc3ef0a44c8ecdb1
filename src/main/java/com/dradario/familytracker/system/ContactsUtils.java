/*
 * Helpers for reading contacts through a ContentResolver. A null URI yields no cursor, and reading
 * a column from a null cursor yields the empty string.
 */
package com.dradario.familytracker.system;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.StringCompanionObject;

public final class ContactsUtils {
    /**
     * The lint warning is suppressed because the returned cursor is handed to the caller, who must
     * close it.
     */
    @SuppressLint("Recycle")
    public static final Cursor queryContacts(ContentResolver $this$queryContacts, Uri uri) {
        // A null projection, selection and sort order request all columns and all rows in provider
        // order.
        return uri != null ? $this$queryContacts.query(uri, null, null, null, null) : null;
    }

    public static final String getStringColumn(Cursor $this$getStringColumn, String columnName) {
        if ($this$getStringColumn != null) {
            String value = $this$getStringColumn.getString($this$getStringColumn.getColumnIndex(columnName));
            return value;
        } else {
            return EmptyStringKt.empty(StringCompanionObject.INSTANCE);
        }
    }
}
