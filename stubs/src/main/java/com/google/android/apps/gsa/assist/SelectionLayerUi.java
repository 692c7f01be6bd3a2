// Stand-in for the host's selection layer interface: what the host calls on the overlay a plug-in
// returns from getSelectionUi, and the listener it hands the overlay for selected text.
package com.google.android.apps.gsa.assist;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.apps.gsa.assist.proto.SelectedText;
import com.google.android.apps.gsa.assist.proto.TextLayout;

public interface SelectionLayerUi {
    void addCardView(View card);

    void addPostSelectionListener(PostSelectionListener listener);

    void setRecognitionResult(TextLayout result);

    void setBitmap(Bitmap screenshot);

    void reset();

    void onSelectionFinished();

    boolean isCancelable();

    boolean isOverlayDismissible();

    Animator createShowAnimation();

    Animator createHideAnimation();

    /** Gets the text the user selected on the layer. */
    interface PostSelectionListener {
        void onTextSelected(SelectedText selectedText);
    }
}
