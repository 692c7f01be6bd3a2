/*
 * AnnotationResult is a parcelable annotation with ids, a numeric type, a Uri, a score defaulting
 * to 1.0, flags, an optional description, recognition results, related items and alternatives. Two
 * static maps link each type 0 to 13 to a display name and to a Uri scheme. fromParcel uses the
 * scheme map to reject a parcel whose Uri scheme is unknown or disagrees with its type. The static
 * block fills both maps before creating scoreComparator and CREATOR.
 */
package com.google.android.libraries.sense.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;


import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

public class AnnotationResult implements Annotation {

    private static final HashMap typeNames = new HashMap();
    /**
     * fromParcel searches this map by value and stops at the first scheme that matches, so each
     * scheme should belong to one type.
     */
    private static final HashMap schemeNames = new HashMap();
    public static final Comparator scoreComparator;
    public static final Parcelable.Creator CREATOR;
    public final List<RecognitionResult> recognitionResults;
    private int extraFlags;
    /**
     * Boxed; the constructor sets 1.0, and writeToParcel unboxes it, so it must not be null when
     * parceled.
     */
    Float score;
    private final int type;
    private final String resultId;
    private final String sourceId;
    private final Uri uri;
    private final String schemeSpecificPart;
    private final String title;
    private List relatedItems;
    private List alternatives;
    private String description;

    private AnnotationResult(String resultId, String sourceId, int type, Uri uri, String title) {
        this.extraFlags = 0;
        this.resultId = resultId;
        this.sourceId = sourceId;
        this.type = type;
        this.uri = uri;
        // Only type 3, the "mid" scheme, keeps the Uri's scheme-specific part; that type needs a
        // non-null Uri, and every other type stores null.
        this.schemeSpecificPart = type == 3 ? uri.getSchemeSpecificPart() : null;
        this.title = title;
        this.recognitionResults = new ArrayList();
        this.score = Float.valueOf(1.0F);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resultId);
        dest.writeString(this.sourceId);
        dest.writeInt(this.type);
        dest.writeParcelable(this.uri, 0);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.extraFlags);
        dest.writeFloat(this.score.floatValue());
        dest.writeList(this.recognitionResults);
        dest.writeList(this.relatedItems);
        dest.writeList(this.alternatives);
    }

    static AnnotationResult fromParcel(Parcel in) {
        String resultId = in.readString();
        String sourceId = in.readString();
        int type = in.readInt();
        // The Uri must be present, because its scheme is read right after.
        Uri uri = (Uri) in.readParcelable((ClassLoader) null);
        String title = in.readString();
        String description = in.readString();
        int extraFlags = in.readInt();
        Float score = Float.valueOf(in.readFloat());
        boolean valid = false;
        String scheme = uri.getScheme();
        Iterator entries = schemeNames.entrySet().iterator();

        // Linear search by scheme. On a match, checkArgument throws IllegalArgumentException
        // unless the parceled type equals the entry's key. Example: "tel:555" matches key 5, so
        // the type must be 5.
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            if (TextUtils.equals(scheme, (CharSequence) entry.getValue())) {
                Preconditions.checkArgument(type == ((Integer) entry.getKey()).intValue());
                valid = true;
                break;
            }
        }

        // A null scheme never matches and gives the message "Unknown annotation scheme: null"; the
        // bare prefix is used only for an empty scheme string.
        if (!valid) {
            String schemeText = String.valueOf(scheme);
            throw new IllegalArgumentException(schemeText.length() != 0 ? "Unknown annotation scheme: ".concat(schemeText) : new String("Unknown annotation scheme: "));
        } else {
            AnnotationResult result = new AnnotationResult(resultId, sourceId, type, uri, title);
            // A zero flag value, and below an empty description, leave the constructor defaults of
            // 0 and null.
            if (extraFlags != 0) {
                result.extraFlags = extraFlags;
            }

            if (score != null) {
                result.score = score.floatValue();
            }

            if (!TextUtils.isEmpty(description)) {
                result.description = description;
            }

            // Recognition results fill the list the constructor made. Related items and
            // alternatives are kept only if non-empty, so an empty list comes back as null.
            in.readList(result.recognitionResults, RecognitionResult.class.getClassLoader());
            List relatedItems = new ArrayList();
            in.readList(relatedItems, (ClassLoader) null);
            if (!relatedItems.isEmpty()) {
                result.relatedItems = relatedItems;
            }

            List alternatives = new ArrayList();
            in.readList(alternatives, (ClassLoader) null);
            if (!alternatives.isEmpty()) {
                result.alternatives = alternatives;
            }

            return result;
        }
    }

    static {
        typeNames.put(Integer.valueOf(0), "Unknown");
        typeNames.put(Integer.valueOf(1), "Text");
        typeNames.put(Integer.valueOf(2), "Image");
        typeNames.put(Integer.valueOf(3), "Mid");
        typeNames.put(Integer.valueOf(4), "Email");
        typeNames.put(Integer.valueOf(5), "Phone Number");
        typeNames.put(Integer.valueOf(6), "Contact");
        typeNames.put(Integer.valueOf(7), "Shift");
        typeNames.put(Integer.valueOf(8), "Twitter");
        typeNames.put(Integer.valueOf(9), "Named Entity");
        typeNames.put(Integer.valueOf(10), "Address");
        typeNames.put(Integer.valueOf(11), "Date/Time");
        typeNames.put(Integer.valueOf(12), "HTTP");
        typeNames.put(Integer.valueOf(13), "HTTPS");
        schemeNames.put(Integer.valueOf(0), "unknown");
        schemeNames.put(Integer.valueOf(1), "text");
        schemeNames.put(Integer.valueOf(2), "image");
        schemeNames.put(Integer.valueOf(3), "mid");
        schemeNames.put(Integer.valueOf(4), "mailto");
        schemeNames.put(Integer.valueOf(5), "tel");
        schemeNames.put(Integer.valueOf(6), "contact");
        schemeNames.put(Integer.valueOf(7), "shift");
        schemeNames.put(Integer.valueOf(8), "twitter");
        schemeNames.put(Integer.valueOf(9), "namedentity");
        schemeNames.put(Integer.valueOf(10), "geo");
        schemeNames.put(Integer.valueOf(11), "datetime");
        schemeNames.put(Integer.valueOf(12), "http");
        schemeNames.put(Integer.valueOf(13), "https");
        scoreComparator = new AnnotationScoreComparator();
        CREATOR = new AnnotationResultCreator();
    }
}
