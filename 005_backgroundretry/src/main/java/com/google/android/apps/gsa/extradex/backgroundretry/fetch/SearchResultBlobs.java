/*
 * Converts a retried search result into bytes and back. toBlob gathers the page body, MIME type,
 * URL, the query as Parcel bytes and any finished extras into a Blob message, serialises it and
 * passes it through ByteArrays.encode. The unmarshall helpers rebuild a Query or ActionData from
 * Parcel bytes, logging and returning null on any error, while marshall does the reverse for any
 * Parcelable. CachedContent reads a stored page body back as a stream.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.WebResourceResponse;

import com.google.android.apps.gsa.extradex.backgroundretry.fetch.proto.Blob;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.proto.CachedSearchResult;
import com.google.android.apps.gsa.search.core.result.SearchResult;
import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.shared.io.ContentTypes;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.ByteArrays;
import com.google.android.apps.gsa.shared.util.common.LogUtil;
import com.google.android.apps.gsa.shared.util.concurrent.FutureUtil;
import com.google.common.base.Supplier;
import com.google.common.io.ByteStreams;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.InputStream;

public class SearchResultBlobs {
  /**
   * Packs the page response, its URL and MIME type, the query and the available result extras.
   * Returns null if the response cannot be read or has no MIME type.
   */
  public static byte[] toBlob(Query query, com.google.android.apps.gsa.search.shared.api.WebPage webPage, SearchResult searchResult) {
    // Stays null until every required field is set, so each early exit returns null.
    byte[] blobBytes = null;

    Blob blob = new Blob();
    InputStream resourceStream;
    WebResourceResponse response = webPage.getResponse();
    try {
      resourceStream = response.getData();
      // The whole response stream is read into memory. An IOException ends the method with null
      // and the partly filled blob is dropped.
      byte[] resourceBytes = ByteStreams.toByteArray(resourceStream);
      if (resourceBytes == null) {
        throw new NullPointerException();
      }
      blob.responseBytes = resourceBytes;
      // Each field sets its own presence bit: 1 url, 2 responseBytes, 4 mimeType, 8 queryBytes,
      // 0x10 parcelExtra, 0x20 stringExtra, 0x40 booleanExtra. A blob with no extras ends with
      // bits 0x0F.
      blob.presenceBits |= 2;
    } catch (IOException e) {
      return blobBytes;
    }

    String mimeType = ContentTypes.getMimeType(webPage.headers);
    // With no MIME type nothing more is added and null is returned, so a page that has a body but
    // no type is not stored.
    if (mimeType != null) {
      if (mimeType == null) {
        throw new NullPointerException();
      }
      blob.mimeType = mimeType;
      blob.presenceBits |= 4;

      // The URL is taken from the page's request URI, not from the response.
      String url = webPage.request.mUri.toString();
      if (url == null) {
        throw new NullPointerException();
      }
      blob.url = url;
      blob.presenceBits |= 1;

      byte[] queryBytes = marshall(query);
      if (queryBytes == null) {
        throw new NullPointerException();
      }
      blob.queryBytes = queryBytes;
      blob.presenceBits |= 8;

      // Each extra is stored only if its future has already finished. Unfinished extras are left
      // out with their bits clear rather than waited for.
      if (FutureUtil.isDone(searchResult.getStringExtraFuture())) {
        String stringExtra = (String) FutureUtil.getDone(searchResult.getStringExtraFuture());
        if (stringExtra == null) {
          throw new NullPointerException();
        }
        blob.stringExtra = stringExtra;
        blob.presenceBits |= 0x20;
      }

      if (FutureUtil.isDone(searchResult.getParcelExtraFuture())) {
        Parcelable parcelExtra = (Parcelable) FutureUtil.getDone(searchResult.getParcelExtraFuture());
        // Like the query, the parcel extra is stored as raw Parcel bytes and needs the matching
        // CREATOR to read back.
        byte[] parcelExtraBytes = marshall(parcelExtra);
        if (parcelExtraBytes == null) {
          throw new NullPointerException();
        }
        blob.parcelExtra = parcelExtraBytes;
        blob.presenceBits |= 0x10;
      }

      if (FutureUtil.isDone(searchResult.getBooleanExtraFuture())) {
        Boolean booleanExtra = (Boolean) FutureUtil.getDone(searchResult.getBooleanExtraFuture());
        blob.booleanExtra = booleanExtra;
        blob.presenceBits |= 0x40;
      }

      byte[] blobProto = MessageNano.toByteArray(blob);
      // The returned bytes are the encoded form, not the raw Blob message.
      blobBytes = ByteArrays.encode(blobProto);
    }
    return blobBytes;
  }

  static Query unmarshallQuery(byte[] queryBytes) {
    Query query;
    try {
      Parcel queryParcel = Parcel.obtain();
      queryParcel.unmarshall(queryBytes, 0, queryBytes.length);
      // Parcel.unmarshall leaves the position at the end of the copied bytes, so it is reset to 0
      // or createFromParcel would read nothing.
      queryParcel.setDataPosition(0);
      query = (Query) Query.CREATOR.createFromParcel(queryParcel);
      queryParcel.recycle();
    } catch (Exception e) {
      LogUtil.logException("SearchResultBlobUtil", e, "Failed to unmarshall Query", new Object[0]);
      query = null;
    }
    return query;
  }

  /**
   * Same steps as unmarshallQuery, using ActionData's CREATOR and its own log message.
   */
  static ActionData unmarshallActionData(byte[] actionBytes) {
    ActionData actionData;
    try {
      Parcel parcel = Parcel.obtain();
      parcel.unmarshall(actionBytes, 0, actionBytes.length);
      parcel.setDataPosition(0);
      actionData = (ActionData) ActionData.CREATOR.createFromParcel(parcel);
      parcel.recycle();
    } catch (Exception e) {
      LogUtil.logException("SearchResultBlobUtil", e, "Failed to unmarshall ActionData", new Object[0]);
      actionData = null;
    }
    return actionData;
  }


  /**
   * Writes with flags 0 and returns the Parcel's raw bytes. Unlike the unmarshall helpers it
   * catches nothing, so a null parcelable throws to the caller.
   */
  static byte[] marshall(Parcelable parcelable) {
    byte[] parcelBytes;
    Parcel parcel = Parcel.obtain();
    parcelable.writeToParcel(parcel, 0);
    parcelBytes = parcel.marshall();
    parcel.recycle();
    return parcelBytes;
  }

  /**
   * The body of a cached page, read from the blob.
   */
  public static class CachedContent implements Supplier {
    private final BlobSupplier body;

    public CachedContent(CachedSearchResult cachedResult) {
      this.body = new BlobSupplier(cachedResult);
    }

    /**
     * Each call returns a new stream from BlobSupplier that starts at the beginning of the stored
     * body.
     */
    public Object get() {
      return body.get();
    }
  }
}
