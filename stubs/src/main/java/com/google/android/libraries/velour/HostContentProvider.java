// Stand-in for the host's content provider that serves plug-ins' providers: declared in the
// manifest under the plug-in providers' authorities, with each plug-in's entry point as meta-data
// named by its authority. It asks each entry point for the provider named by its authority and
// hands each call on to the provider of the call's authority.
package com.google.android.libraries.velour;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.gsa.assist.AssistDex;
import com.google.android.apps.gsa.search.core.plugins.api.PluginEntryPoint;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class HostContentProvider extends ContentProvider {
    private final Map<String, PluginContentProvider> plugins = new HashMap<>();
    private final Map<String, DynamicProvider> dynamicPlugins = new HashMap<>();

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        String[] authorities = info.authority.split(";");
        ProviderInfo declared = context.getPackageManager().resolveContentProvider(authorities[0],
                PackageManager.GET_META_DATA);
        for (String authority : authorities) {
            try {
                Object entryPoint = Class.forName(declared.metaData.getString(authority))
                        .getDeclaredConstructor().newInstance();
                if (entryPoint instanceof AssistDex) {
                    dynamicPlugins.put(authority, ((AssistDex) entryPoint).createProvider(authority, this));
                } else {
                    plugins.put(authority, ((PluginEntryPoint) entryPoint).createProvider(authority, this));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load the plug-in of " + authority, e);
            }
        }
    }

    private PluginContentProvider plugin(Uri uri) {
        return plugins.get(uri.getAuthority());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return plugin(uri).query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        DynamicProvider dynamic = dynamicPlugins.get(uri.getAuthority());
        return dynamic != null ? dynamic.getType(uri) : plugin(uri).getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return plugin(uri).insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return plugin(uri).delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return plugin(uri).update(uri, values, selection, selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        DynamicProvider dynamic = dynamicPlugins.get(uri.getAuthority());
        return dynamic != null ? dynamic.openFile(uri, mode) : super.openFile(uri, mode);
    }
}
