/*
 * Keeps one serialized search-result blob as a file in an app-private directory and serves it
 * through the content-provider interface. Writers pass the bytes to insert under the blob key, and
 * readers call query and get a cursor with at most one row. File failures are logged, not thrown:
 * insert answers Uri.EMPTY and query answers an empty cursor.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.cache;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.android.apps.gsa.search.core.service.ServiceDescriptors;
import com.google.android.apps.gsa.shared.provider.ProviderDescriptor;
import com.google.android.apps.gsa.shared.provider.ProviderUris;
import com.google.android.apps.gsa.shared.util.common.Logger;
import com.google.android.libraries.velour.DynamicContentProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Content provider that reads and writes the cached search result blob.
 */
public class OfflineCacheProvider extends DynamicContentProvider {

  /**
   * Shared key for the ContentValues entry that insert reads and for the one cursor column that
   * query fills; both cache callables use the same literal.
   */
  private static final String BLOB_COLUMN_NAME = "search_result_blob";
  private static final String CACHE_DIR_NAME = "offline_cache";
  private static final String FILE_NAME = "cached_search_result";

  public static final ProviderDescriptor providerDescriptor =
      new ProviderDescriptor(ServiceDescriptors.SEARCH_SERVICE,
          "com.google.android.apps.gsa.extradex.backgroundretry.OfflineCacheProvider");
  public static final Uri CONTENT_URI = ProviderUris.contentUri(
      providerDescriptor,
      Uri.parse("content://com.google.android.apps.gsa.extradex.backgroundretry.OfflineCacheProvider"));

  public OfflineCacheProvider(ContentProvider contentProvider) {
    super(contentProvider);
  }

  @Override
  public final int unsupported() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String getType(Uri uri) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Uri insert(Uri uri, ContentValues contentValues) {
    // getAsByteArray gives null when the key is missing or holds a non-byte-array value, and that
    // case stores nothing and answers Uri.EMPTY.
    byte[] blob = contentValues.getAsByteArray(BLOB_COLUMN_NAME);
    if (blob == null) {
      Logger.e("OfflineCacheProvider", "Couldn't find %s value in ContentValues", BLOB_COLUMN_NAME);
      return Uri.EMPTY;
    }

    File cacheDir = new File(super.provider.getContext().getFilesDir(), CACHE_DIR_NAME);
    // A plain file at the directory's path is removed first so that mkdir can succeed; if it
    // cannot be removed, nothing is written.
    if (cacheDir.exists() && !cacheDir.isDirectory() && !cacheDir.delete()) {
      Logger.e("OfflineCacheProvider", "Unable to remove file %s", cacheDir.getAbsolutePath());
      return Uri.EMPTY;
    }
    if (!cacheDir.exists() && !cacheDir.mkdir()) {
      Logger.e("OfflineCacheProvider", "Unable to create directory %s", cacheDir.getAbsolutePath());
      return Uri.EMPTY;
    }

    // Existing entries are cleared so the directory holds only the new blob, but a failed delete
    // is only logged. listFiles gives null on an I/O error, which skips the clearing.
    File[] files = cacheDir.listFiles();
    if (files != null) {
      for (File file : files) {
        if (!file.delete()) {
          Logger.e("OfflineCacheProvider", "Unable to delete file %s", file.getAbsolutePath());
        }
      }
    }

    try {
      File file = new File(cacheDir, FILE_NAME);
      file.createNewFile();
      // Opening the stream truncates the file, so an older blob is replaced, not appended to, and
      // close runs even when write throws.
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      try {
        fileOutputStream.write(blob);
      } finally {
        fileOutputStream.close();
      }
    } catch (IOException e) {
      Logger.e("OfflineCacheProvider", "Unable to write blob to file %s: %s",
          FILE_NAME, e.getMessage());
      return Uri.EMPTY;
    }

    return uri;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    // Each row added below holds one value, so the projection must name exactly one column or
    // addRow throws.
    MatrixCursor cursor = new MatrixCursor(projection);

    File cacheDir = new File(super.provider.getContext().getFilesDir(), CACHE_DIR_NAME);
    File file = new File(cacheDir, FILE_NAME);
    if (!file.exists()) {
      Logger.e("OfflineCacheProvider", "Cache file %s does not exist", FILE_NAME);
      return cursor;
    }

    // The whole file is read into one buffer of its length cast to int; an empty file gives size
    // 0, read returns 0, and the row holds an empty array.
    int size = (int) file.length();
    byte[] bytes = new byte[size];
    try {
      FileInputStream fileInputStream = new FileInputStream(file);
      int numRead;
      try {
        numRead = fileInputStream.read(bytes);
      } finally {
        fileInputStream.close();
      }
      // A short read answers the empty cursor, not a partial blob, so readers see the same no-rows
      // case as a missing file.
      if (size != numRead) {
        Logger.e("OfflineCacheProvider", "Unexpected blob size: expected %d, but has %d", size, numRead);
        return cursor;
      }
      cursor.addRow(new Object[]{bytes});
    } catch (IOException e) {
      Logger.e("OfflineCacheProvider", "Unable to read blob from file %s: %s", FILE_NAME, e.getMessage());
    }
    return cursor;
  }
}
