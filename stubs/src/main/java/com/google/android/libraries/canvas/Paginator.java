// Stand-in for the canvas library's paginator: first, previous and next buttons and the page
// number; a tapped button asks the page listener for its page.
package com.google.android.libraries.canvas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Paginator extends LinearLayout {
    /** Hears which page was asked for: its token, "" for the first. */
    public interface PageListener {
        void onPageSelected(String pageToken);
    }

    public View firstPageButton;
    public View previousPageButton;
    public View nextPageButton;
    public TextView pageNumberView;
    public String nextText;
    public String pageNumberFormat;
    public PageListener pageListener;
    String previousPageToken;
    String nextPageToken;

    public Paginator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows page {@code pageIndex} (from 0) and the buttons that have a page to go to. */
    public void setPage(String previousPageToken, String nextPageToken, int pageIndex) {
        this.previousPageToken = previousPageToken;
        this.nextPageToken = nextPageToken;
        firstPageButton.setVisibility(pageIndex > 0 ? VISIBLE : GONE);
        previousPageButton.setVisibility(previousPageToken != null ? VISIBLE : GONE);
        nextPageButton.setVisibility(nextPageToken != null ? VISIBLE : GONE);
        if (nextPageButton instanceof TextView) {
            ((TextView) nextPageButton).setText(nextText);
        }
        pageNumberView.setText(String.format(pageNumberFormat, pageIndex + 1));
    }

    void selectPage(String pageToken) {
        if (pageListener != null && pageToken != null) {
            pageListener.onPageSelected(pageToken);
        }
    }

    /** A button's listener for touch and click: a click asks for the button's page. */
    abstract static class ButtonListener implements View.OnTouchListener, View.OnClickListener {
        final Paginator paginator;

        ButtonListener(Paginator paginator) {
            this.paginator = paginator;
        }

        abstract String pageToken();

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return false;
        }

        @Override
        public void onClick(View view) {
            paginator.selectPage(pageToken());
        }
    }
}
