// Stand-in for the host's content provider that serves a plug-in's provider: declared in the
// manifest under the plug-in provider's authority, with the plug-in's entry point as meta-data
// "entry_point". It asks that entry point for the provider named by its authority and hands each
// call on to it.
package com.google.android.libraries.velour;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.apps.gsa.search.core.plugins.api.PluginEntryPoint;

public class HostContentProvider extends ContentProvider {
    private PluginContentProvider plugin;

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        try {
            ProviderInfo declared = context.getPackageManager().resolveContentProvider(info.authority,
                    PackageManager.GET_META_DATA);
            PluginEntryPoint entryPoint = (PluginEntryPoint) Class.forName(declared.metaData.getString("entry_point"))
                    .getDeclaredConstructor().newInstance();
            plugin = entryPoint.createProvider(info.authority, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the plug-in of " + info.authority, e);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return plugin.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return plugin.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return plugin.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return plugin.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return plugin.update(uri, values, selection, selectionArgs);
    }
}
