// Stand-in for the velour library's base of a plug-in content provider: it runs on the host's
// provider, and the calls it does not take (delete, update) go to unsupported().
package com.google.android.libraries.velour;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

public abstract class DynamicContentProvider implements PluginContentProvider {
    protected final ContentProvider provider;

    public DynamicContentProvider(ContentProvider provider) {
        this.provider = provider;
    }

    public int unsupported() {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return unsupported();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return unsupported();
    }
}
