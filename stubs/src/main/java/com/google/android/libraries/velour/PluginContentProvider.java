// Stand-in for the velour library's plug-in content provider: the calls the host's provider hands on.
package com.google.android.libraries.velour;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public interface PluginContentProvider {
    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    String getType(Uri uri);

    Uri insert(Uri uri, ContentValues values);

    int delete(Uri uri, String selection, String[] selectionArgs);

    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
