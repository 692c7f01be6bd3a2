/*
 * Runs a text-selection layer over an overlay view and passes the selected words to registered
 * listeners. The constructor looks up the overlay's child views and puts a HighlightLayout at the
 * bottom of the selection container. It wires one SelectionManager session to that layout for
 * touches and to a RecognitionState for results. setRecognitionResult loads the words of a
 * TextLayout into that state. When a selection finishes, the chosen words and their combined
 * bounds go to every non-null PostSelectionListener; with no selection, the cards are cleared
 * instead. The show and hide animators slide the cards and the selection container, fade the
 * background and shadow, and switch view visibility at their start or end. shadowHeight is shared
 * with ShadowScrollListener and the spacer size listener.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.google.android.apps.gsa.assist.AssistSpacerTapTarget;
import com.google.android.apps.gsa.assist.AssistUtils;
import com.google.android.apps.gsa.assist.SelectionLayerUi;
import com.google.android.apps.gsa.assist.proto.BoundingBox;
import com.google.android.apps.gsa.assist.proto.SelectedText;
import com.google.android.apps.gsa.assist.proto.TextBlock;
import com.google.android.apps.gsa.assist.proto.TextLayout;
import com.google.android.apps.gsa.assist.proto.TextLine;
import com.google.android.apps.gsa.shared.ui.CoScrollContainer;
import com.google.android.apps.gsa.shared.ui.SuggestionGridLayout;
import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.android.libraries.sense.highlight.HighlightLayout;
import com.google.android.libraries.sense.highlight.SelectionManager;
import com.google.android.libraries.sense.highlight.SelectionState;
import com.google.android.libraries.sense.highlight.SharedInstance;
import com.google.android.libraries.sense.highlight.TeardropController;
import com.google.android.libraries.sense.highlight.TeardropSession;
import com.google.android.libraries.sense.highlight.TeardropVisibilityListener;

import java.util.LinkedList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Controller for a text selection overlay UI.
 */
public class SelectionOverlayController implements SelectionLayerUi, TeardropVisibilityListener {
  /**
   * Set on the first createShowAnimation call, so the status-bar padding and offset are applied
   * once.
   */
  private boolean mInitialized = false;
  public final Context mContext;
  private final View mOverlayView;
  final View rootView;
  final View shadowView;
  private final ViewGroup selectionContainer;
  private final View promptContainer;
  private final AssistSpacerTapTarget spacerTapTarget;
  /**
   * The SelectionManager session built in the constructor; it holds the current selection.
   */
  private final SelectionState selectionManager;
  private final RecognitionState recognitionState;
  private final Display display;
  private final ViewGroup spinnerContainer;
  private final SuggestionGridLayout cardsGrid;
  private final TimeInterpolator interpolator;
  private final long animationDuration;
  private final View cardsView;
  private final ValueAnimator showBackgroundAnimator;
  private final ValueAnimator hideBackgroundAnimator;
  private final LinkedList postSelectionListeners;
  private final CoScrollContainer scrollContainer;
  /**
   * The shadow view's base height; the spacer listener derives it and ShadowScrollListener adds
   * the scroll offset to it.
   */
  int shadowHeight = 0;

  SelectionOverlayController(Context context, View overlay, View scrollContainer,
      SharedInstance sense) {
    this.mContext = context;
    this.scrollContainer = (CoScrollContainer) scrollContainer;
    this.rootView = overlay;
    this.shadowView = rootView.findViewById(R.id.card_overlay_shadow);
    selectionContainer = (ViewGroup) rootView.findViewById(R.id.selection_ui_container);
    promptContainer = rootView.findViewById(R.id.selection_prompt_container);
    // The listener reads shadowView and shadowHeight from this controller on every scroll offset
    // change.
    this.scrollContainer.addScrollListener(new ShadowScrollListener(this));
    spacerTapTarget = (AssistSpacerTapTarget) this.scrollContainer
        .findViewById(R.id.selection_spacer);
    recognitionState = new RecognitionState();
    // The display size sets how far the cards travel off screen.
    display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    spinnerContainer = (ViewGroup) this.scrollContainer.findViewById(R.id.spinner_card_only);
    cardsGrid = (SuggestionGridLayout) this.scrollContainer.findViewById(R.id.cards_view);
    interpolator =
        AnimationUtils.loadInterpolator(mContext, android.R.interpolator.linear);
    animationDuration =
        mContext.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    int transparentColor = mContext.getResources().getColor(android.R.color.transparent);
    int backgroundColor = mContext.getResources().getColor(R.color.selection_view_container_background);
    cardsView = this.scrollContainer.findViewById(R.id.selection_cards_view);
    // Created once and reused, so every show set shares this same animator instance; the hide
    // animator below is its reverse.
    showBackgroundAnimator = ValueAnimator.ofArgb(new int[] {transparentColor, backgroundColor});
    showBackgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
    {
      public void onAnimationUpdate(ValueAnimator animator)
      {
        rootView.setBackgroundColor((Integer)animator.getAnimatedValue());
      }
    });
    hideBackgroundAnimator = ValueAnimator.ofArgb(new int[] {backgroundColor, transparentColor});
    hideBackgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
    {
      public void onAnimationUpdate(ValueAnimator animator)
      {
        rootView.setBackgroundColor((Integer)animator.getAnimatedValue());
      }
    });
    shadowHeight =
        mContext.getResources().getDimensionPixelSize(R.dimen.assist_shadow_default_height);
    // The shadow fills the part of the root not covered by the spacer: a 1920 px root and a 1500
    // px spacer give a 420 px shadow.
    spacerTapTarget.onSizeChangedListener = new AssistSpacerTapTarget.OnSizeChangedListener()
    {
      public final void onSpacerSizeChanged(int height)
      {
        shadowHeight = (rootView.getHeight() - height);
        shadowView.getLayoutParams().height = shadowHeight;
        shadowView.requestLayout();
      }
    };
    this.postSelectionListeners = new LinkedList();
    ViewGroup selectionLayerContainer = selectionContainer;
    TeardropController controller = recognitionState;
    HighlightLayout highlightLayout = new HighlightLayout(selectionLayerContainer.getContext(), null);
    selectionLayerContainer.addView(highlightLayout, 0);
    ViewGroup.LayoutParams layoutParams = highlightLayout.getLayoutParams();
    // The highlight layer covers the whole container.
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    // The one session takes touches from the highlight layout, draws on it and reads recognised
    // words from recognitionState, which also keeps a reference to it.
    TeardropSession session = new SelectionManager(this);
    controller.setSession(session);
    highlightLayout.setTouchListener(session);
    session.setResultProvider(controller);
    session.setView(highlightLayout);
    this.selectionManager = session;
    // The check passes because the highlight layout was just added. The highlight layout went in
    // at index 0, so it is the last child only if the container had no other children.
    Preconditions.checkState(this.selectionContainer.getChildCount() > 0);
    this.mOverlayView = this.selectionContainer.getChildAt(this.selectionContainer.getChildCount() - 1);
  }

  SelectionOverlayController(Context context, View overlay, View scrollContainer) {
      this(context, overlay, scrollContainer, SharedInstance.getInstance());
    }

  public final void addCardView(View card) {
    // Clearing first leaves this card as the spinner container's only child and empties the cards
    // grid.
    clearCards();
    spinnerContainer.addView(card);
  }

  private final void clearCards()
  {
    cardsGrid.removeAllViews();
    // With no layout transition set, the removals happen at once rather than animating; a new
    // transition is then installed for later changes.
    spinnerContainer.setLayoutTransition(null);
    spinnerContainer.removeAllViews();
    spinnerContainer.setLayoutTransition(AssistUtils.createLayoutTransition());
  }

  public final void addPostSelectionListener(PostSelectionListener listener)
  {
    this.postSelectionListeners.add(listener);
  }

  /**
   * Flattens blocks, then lines, then words into one RecognitionResult per word. Each result gets
   * the block index i, a running word index across all blocks, language "en" and confidence 0.
   */
  public final void setRecognitionResult(TextLayout result)
  {
    RecognitionState state = recognitionState;

    LinkedList<RecognitionResult> results = new LinkedList<>();
    int index = 0;
    for (int i = 0; i < result.blocks.length; i++) {
      TextBlock block = result.blocks[i];
      for (int b = 0; b < block.lines.length; b++) {
        TextLine line = block.lines[b];
        for (int j = 0; j < line.words.length; j++) {
          BoundingBox box = line.words[j].boundingBox;
          Rect rect = new Rect();
          if (box != null) {
            // Converts width and height to right and bottom edges: left 10, top 20, width 30,
            // height 5 gives Rect(10, 20, 40, 25). A word with no box keeps an empty Rect.
            rect.set(box.left, box.top, box.left + box.width, box.top + box.height);
          }
          String text = line.words[j].text;

          String id = RecognitionResult.newRandomId();
          RecognitionResult recognitionResult = new RecognitionResult(id, 1, text, i, index++, rect, "en", 0.0F);
          results.add(recognitionResult);
        }
      }
    }

    // The initial capacity equals the word count. Only results whose kind is 1 or 2 are stored,
    // keyed by sortKey, and a repeated sortKey overwrites the earlier entry.
    state.results = new SparseArray(results.size());
    for (RecognitionResult recognitionResult : results) {
      if ((recognitionResult.kind == 1) || (recognitionResult.kind == 2)) {
        state.results.put(recognitionResult.sortKey, recognitionResult);
      }
    }

    // The session re-reads the new results only if one has been attached to the state.
    if (state.session != null)
      state.session.handleIntent();
  }

  public final void setBitmap(Bitmap snapshot) {
    RecognitionState state = recognitionState;
    if (state.session != null)
      state.session.setBitmap(snapshot);
  }

  public final void reset()
  {
      selectionManager.reset();
  }

  @Override
  public final void onSelectionFinished()
  {
    if (selectionManager.hasSelection())
    {
      List results = selectionManager.getSelectedResults();
      if (results != null)
      {
        // The argument is only the initial capacity. Words are joined with single spaces and the
        // trailing space is trimmed, so "Hello" and "world" give "Hello world".
        StringBuilder sb = new StringBuilder(results.size());
        for (RecognitionResult result : (List<RecognitionResult>) results) {
          sb.append(result.text).append(" ");
        }
        String text = sb.toString().trim();
        Rect bounds = RecognitionUtils.unionBounds(results);
        // Nothing is sent when unionBounds returns null.
        if ((text != null) && (bounds != null)) {
          SelectedText selectedText = new SelectedText();
          selectedText.setText(text);
          selectedText.setType(1);

          // Copies the Rect into width and height form: Rect(10, 20, 40, 25) becomes top 20, left
          // 10, width 30, height 5.
          BoundingBox box = new BoundingBox();
          box.setTop(bounds.top);
          box.setLeft(bounds.left);
          box.setWidth(bounds.width());
          box.setHeight(bounds.height());
          selectedText.boundingBox = box;


          // Listeners run in the order they were added, and null entries are skipped.
          for (PostSelectionListener listener : (LinkedList<PostSelectionListener>) this.postSelectionListeners) {
            if (listener != null) {
              listener.onTextSelected(selectedText);
            }
          }
        }
      }
    } else {
      clearCards();
    }
  }

  /** The session asks for a redraw after every selection change, so the selection is reported. */
  @Override
  public final void requestRedraw()
  {
    onSelectionFinished();
  }

  @Override
  public final boolean shouldShowAnnotations()
  {
    return false;
  }

  @Override
  public final boolean isBusy()
  {
    return false;
  }

  /** The teardrops mark the ends of a selection, so they show while there is one. */
  @Override
  public final boolean isTeardropVisible()
  {
    return selectionManager.hasSelection();
  }

  /** Teardrops can show while the layer is shown. */
  @Override
  public final boolean canShowTeardrop()
  {
    return rootView.getVisibility() == View.VISIBLE;
  }

  @Override
  public final void onTeardropShown()
  {
    // The layer has nothing to change when a teardrop shows.
  }

  @Override
  public final boolean isCancelable()
  {
    return false;
  }

  @Override
  public final boolean isOverlayDismissible()
  {
    return false;
  }

  public final Animator createShowAnimation()
  {
    // The stable top inset is the band the status bar takes at the top of the window.
    int statusBarHeight = this.rootView.getRootWindowInsets().getStableInsetTop();
    if (!this.mInitialized) {
      // The root is padded down by the inset, and mOverlayView is shifted up by the same amount.
      // This keeps the overlay view at the window top while the other content sits below the
      // status bar.
      this.rootView.setPadding(0, statusBarHeight, 0, 0);

      this.mOverlayView.setTranslationY(-statusBarHeight);
      this.mInitialized = true;
    }
    // Four animations run together. The cards rise from one screen height below to 0, the
    // selection container moves down by the prompt's height (0 to 120 for a 120 px prompt), the
    // background fades in and the shadow fades in.
    Animator[] animators = {
        ObjectAnimator.ofFloat(this.cardsView, View.TRANSLATION_Y,
            new float[] { getScreenHeight(), 0.0F }), ObjectAnimator.ofFloat(
        this.selectionContainer, View.TRANSLATION_Y, new float[] { 0.0F,
            this.promptContainer.getHeight() }), this.showBackgroundAnimator, ObjectAnimator
        .ofFloat(this.shadowView, View.ALPHA, new float[] { 0.0F, 1.0F })};
    AnimatorSet animSet = new AnimatorSet();
    animSet.playTogether(animators);
    // The set's duration and interpolator apply to all four children, so they stay in step at the
    // medium animation time with linear timing.
    animSet.setDuration(this.animationDuration);
    animSet.setInterpolator(this.interpolator);
    animSet.addListener(new AnimatorListenerAdapter()
    {
      public void onAnimationStart(Animator animation)
      {
          super.onAnimationStart(animation);
          // The views become visible as the animation starts, so the slide-in can be seen.
          setOverlayVisible(true);
      }

    });
    return animSet;
  }

  /**
   * Returns the display's height in pixels, read fresh on each call.
   */
  final int getScreenHeight() {
    Point point = new Point();
    display.getSize(point);
    return point.y;
  }

  public final Animator createHideAnimation()
  {
    // Reverses the show animation, using the prompt height and screen height read at the time of
    // this call.
    Animator[] animators = {ObjectAnimator.ofFloat(
        this.cardsView, View.TRANSLATION_Y, new float[] { 0.0F,
            getScreenHeight() }), ObjectAnimator.ofFloat(this.selectionContainer,
        View.TRANSLATION_Y, new float[] { this.promptContainer.getHeight(),
            0.0F }), this.hideBackgroundAnimator, ObjectAnimator
        .ofFloat(this.shadowView, View.ALPHA, new float[] { 1.0F, 0.0F })};
    AnimatorSet animSet = new AnimatorSet();
    animSet.playTogether(animators);
    animSet.setDuration(this.animationDuration);
    animSet.setInterpolator(this.interpolator);
    animSet.addListener(new AnimatorListenerAdapter()
    {
      public void onAnimationEnd(Animator animation)
      {
        super.onAnimationEnd(animation);
        // Views are hidden only after the slide-out ends, so it stays visible while it plays.
        setOverlayVisible(false);
      }
    });
    return animSet;
  }

  /**
   * Hiding also puts the selection container at translation 0 and the cards one screen height
   * down, which are the start values of the show animation. It also removes the grid cards and
   * clears the selection.
   */
  protected final void setOverlayVisible(boolean visible) {
    if (visible) {
      rootView.setVisibility(View.VISIBLE);
      promptContainer.setVisibility(View.VISIBLE);
      cardsView.setVisibility(View.VISIBLE);
      shadowView.setVisibility(View.VISIBLE);
    } else {
      promptContainer.setVisibility(View.INVISIBLE);
      selectionContainer.setTranslationY(0.0F);
      cardsView.setVisibility(View.INVISIBLE);
      cardsView.setTranslationY(getScreenHeight());
      rootView.setVisibility(View.INVISIBLE);
      cardsGrid.removeAllViews();
      shadowView.setVisibility(View.INVISIBLE);
      selectionManager.clearSelection();
    }

    // Both branches reset the shadow to its default height, so a spacer-derived height does not
    // carry into the next show.
    shadowHeight = mContext.getResources()
        .getDimensionPixelSize(R.dimen.assist_shadow_default_height);
    ViewGroup.LayoutParams layoutParams = this.shadowView.getLayoutParams();
    if (layoutParams != null)
      layoutParams.height = shadowHeight;
  }
}
