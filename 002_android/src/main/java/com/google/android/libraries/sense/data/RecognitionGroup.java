/*
 * RecognitionGroup holds member results, a bounding box turned by the first member's rotation, and
 * an optional attributes pair.
 */
package com.google.android.libraries.sense.data;

import android.graphics.Rect;
import android.util.Pair;

import com.google.android.libraries.sense.log.RotatedRect;

import java.util.List;

public class RecognitionGroup {
    public final List members;
    public final RotatedRect bounds;
    public Pair attributes;

    public static RecognitionGroup create(Rect bounds, List members) {
        return new RecognitionGroup(bounds, members, null);
    }

    public RecognitionGroup(Rect bounds, List members, Pair attributes) {
        // Members must be non-empty, since the first member's rotation is read here.
        this.bounds = RotatedRect.create(bounds, ((RecognitionResult)members.get(0)).rotation);
        this.members = members;
        this.attributes = attributes;
    }
}
