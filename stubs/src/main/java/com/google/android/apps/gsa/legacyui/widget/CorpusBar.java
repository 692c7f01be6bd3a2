// Stand-in for the host's corpus bar: a row of corpus views; tapping one selects it through the
// presenter. The selected one is shown in bold.
package com.google.android.apps.gsa.legacyui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.gsa.search.core.Corpus;

public class CorpusBar extends LinearLayout {
    public CorpusSelector presenter;
    public boolean shown;
    public Corpus selectedCorpus;
    public int refreshCount;

    public CorpusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setShown(boolean shown, boolean animate) {
        this.shown = shown;
        setVisibility(shown ? VISIBLE : GONE);
    }

    public boolean isReady() {
        return true;
    }

    public void setSelectedCorpus(Corpus corpus) {
        selectedCorpus = corpus;
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setTypeface(null, corpus != null && corpus == view.getTag() ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void clearCorpora() {
        removeAllViews();
    }

    public void bindCorpusView(Corpus corpus, View view) {
        ((TextView) view).setText(corpus.identifier);
        view.setTag(corpus);
        view.setOnClickListener(v -> presenter.setSelectedCorpus(corpus));
    }

    public ViewGroup getCorpusContainer() {
        return this;
    }

    public void onCorporaRefreshed() {
        refreshCount++;
    }
}
