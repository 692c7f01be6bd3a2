/*
 * Checks Parcelable round trips of the sense data classes, the check that an annotation's URI
 * scheme fits its type, line grouping of recognition results, and RotatedRect angle handling.
 * roundTrip sends a value through writeParcelable and readParcelable, while annotation writes the
 * parcel fields by hand in AnnotationResult's order so the CREATOR's own checks can be exercised.
 * word builds a recognition result with a fresh random id, and the grouping tests place these into
 * lines by their boxes and rotation.
 */
package com.google.android.libraries.sense.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.sense.log.RotatedRect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SenseDataTest {
    /**
     * writeParcelable puts the class name ahead of the data, so readParcelable can find the
     * CREATOR through the given class loader; the data position must go back to 0 before reading,
     * and T is an unchecked cast of the result.
     */
    private static <T extends Parcelable> T roundTrip(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        parcel.setDataPosition(0);
        T read = parcel.readParcelable(SenseDataTest.class.getClassLoader());
        parcel.recycle();
        return read;
    }

    private static RecognitionResult word(String text, int sortKey, Rect box, float rotation) {
        // Results made here always pass 1 as the second argument;
        // groupingKeepsResultsOfOtherKindsBetweenWords builds one with 3 as a result of another
        // kind.
        return new RecognitionResult(RecognitionResult.newRandomId(), 1, text, 0, sortKey, box, "en", rotation);
    }

    /** Writes an annotation as AnnotationResult.writeToParcel does and reads it back. */
    private static AnnotationResult annotation(int type, String uri, RecognitionResult result) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString("A1");
        parcel.writeString("source");
        // The type is the third field and the Uri the fourth; createFromParcel throws
        // IllegalArgumentException when the scheme does not fit the type, as
        // annotationSchemeMustMatchItsType checks.
        parcel.writeInt(type);
        parcel.writeParcelable(Uri.parse(uri), 0);
        parcel.writeString("title");
        parcel.writeString("");
        parcel.writeInt(0);
        parcel.writeFloat(0.5f);
        // Always a one-element list; a null result gives a list holding null.
        parcel.writeList(Arrays.asList(result));
        parcel.writeList(new ArrayList());
        parcel.writeList(new ArrayList());
        parcel.setDataPosition(0);
        // recycle sits in finally so the parcel is released even when createFromParcel throws.
        try {
            return (AnnotationResult) AnnotationResult.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void parcelablesRoundTripThroughTheirCreators() {
        RecognitionResult result = word("fox", 3, new Rect(1, 2, 30, 40), 5f);
        RecognitionResult readResult = roundTrip(result);
        assertEquals(result.toString(), readResult.toString());
        assertEquals(3, readResult.sortKey);
        assertEquals(5f, readResult.rotation, 0f);

        CaptureMetadataItem item = roundTrip(new CaptureMetadataItem(1001, 5001, new Rect(0, 0, 9, 9),
                "Assist:t:g", "text", "label", 7));
        // The Rect, description, text, value and score survive the trip; the two leading ints are
        // not checked.
        assertEquals("Assist:t:g text label 7 " + new Rect(0, 0, 9, 9),
                item.description + " " + item.text + " " + item.value + " " + item.score + " " + item.rect);

        SlotEvent event = new SlotEvent(2, 1, 4, 1000L, 5L, "pkg", "act", "tgt", "o");
        // Of the constructor values only 2, 5L, 1000L and the four strings appear in toString, so
        // the 1 and 4 go unchecked here.
        assertEquals("2: 5 * [o->pkg/act/tgt] @ 1000", roundTrip(event).toString());

        AnnotationResult annotation = annotation(1, "text:fox", result);
        Action action = new Action(1, annotation, 0, 0.5f, "Search", new Intent("android.intent.action.SEARCH"),
                null, true, true, "pkg", null, null);
        Action readAction = roundTrip(action);
        assertEquals(action, readAction);
        assertEquals(action.hashCode(), readAction.hashCode());
        AnnotationResult readAnnotation = roundTrip(annotation);
        assertEquals("fox", readAnnotation.recognitionResults.get(0).text);
    }

    @Test
    public void annotationSchemeMustMatchItsType() {
        assertThrows(IllegalArgumentException.class, () -> annotation(2, "text:fox", null));
        assertThrows(IllegalArgumentException.class, () -> annotation(1, "nope:fox", null));
    }

    @Test
    public void groupingMergesWordsOfOneLineOnly() {
        List<RecognitionResult> results = Arrays.asList(
                word("the", 0, new Rect(10, 20, 70, 44), 0f),
                word("quick", 1, new Rect(80, 20, 140, 44), 0f),
                word("jumps", 2, new Rect(10, 60, 70, 84), 0f));
        Iterator groups = RecognitionGrouping.groupIterator(results, true);
        RecognitionGroup line = (RecognitionGroup) groups.next();
        // The two top-row words both span 20 to 44 vertically and merge into one group, while
        // jumps at 60 to 84 forms its own.
        assertEquals(2, line.members.size());
        // Group bounds are the union of the members' boxes: left 10 from the first word, right 140
        // from quick.
        assertEquals(new Rect(10, 20, 140, 44), line.bounds.rect);
        assertEquals(1, ((RecognitionGroup) groups.next()).members.size());
        assertEquals(false, groups.hasNext());

        // Rotated by 10 degrees, words along the rotated line still merge.
        List<RecognitionResult> rotated = Arrays.asList(
                word("a", 0, new Rect(0, 0, 60, 20), 10f),
                word("b", 1, new Rect(69, 12, 129, 32), 10f));
        // b's top is 12 below a's over a 69-pixel horizontal step, and 69 × tan 10° ≈ 12.2, so b
        // lies on a's rotated line.
        RecognitionGroup rotatedLine = (RecognitionGroup) RecognitionGrouping.groupIterator(rotated, true).next();
        assertEquals(2, rotatedLine.members.size());
        assertEquals(10f, rotatedLine.bounds.rotation, 0f);
    }

    @Test
    public void groupingKeepsResultsOfOtherKindsBetweenWords() {
        for (float rotation : new float[] {0f, 10f}) {
            // A kind-3 result sits in the gap between the words (a ends at 60, it spans 62 to 66,
            // b starts at 69) at both rotations.
            List<RecognitionResult> results = Arrays.asList(word("a", 0, new Rect(0, 0, 60, 20), rotation),
                    new RecognitionResult(RecognitionResult.newRandomId(), 3, "", 0, 1, new Rect(62, 8, 66, 20), "en", rotation),
                    word("b", 2, new Rect(69, 12, 129, 32), rotation));
            List<Object> members = new ArrayList<>();
            for (Iterator groups = RecognitionGrouping.groupIterator(results, true); groups.hasNext(); ) {
                members.addAll(((RecognitionGroup) groups.next()).members);
            }
            // Joining every group's members must give back the input list in order, so the
            // in-between result is neither dropped nor moved.
            assertEquals(results, members);
        }
    }

    @Test
    public void annotationBatchStartsEmpty() {
        assertEquals(0, new AnnotationBatch().takeFirst(5).size());
    }

    @Test
    public void rotatedRectsThatAreEqualHashAlike() {
        Rect rect = new Rect(0, 0, 10, 10);
        // Angles 0.07 degrees apart compare equal, and rects that compare equal must share a hash
        // code.
        assertEquals(RotatedRect.create(rect, 0.95f), RotatedRect.create(rect, 1.02f));
        assertEquals(RotatedRect.create(rect, 0.95f).hashCode(), RotatedRect.create(rect, 1.02f).hashCode());
    }

    @Test
    public void rotatedRectNormalisesAndComparesAngles() {
        Rect rect = new Rect(0, 0, 10, 10);
        // 350 degrees normalises to -10; -10.05 is close enough to compare equal, -10.5 is not,
        // and normalizeAngle rejects 361.
        assertEquals(-10f, RotatedRect.create(rect, 350f).rotation, 0f);
        assertEquals(RotatedRect.create(rect, 350f), RotatedRect.create(rect, -10.05f));
        assertEquals(false, RotatedRect.create(rect, 350f).equals(RotatedRect.create(rect, -10.5f)));
        assertThrows(IllegalArgumentException.class, () -> RotatedRect.normalizeAngle(361f));
    }
}
