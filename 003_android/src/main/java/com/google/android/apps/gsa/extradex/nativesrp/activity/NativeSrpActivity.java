/*
 * Runs a native search results screen: it builds the view tree inside an account drawer, wires a
 * search plate overlay, a corpus bar and a footer paginator, then connects to the search service
 * and loads the canvas that renders result cards. Connecting and canvas loading are a chain of
 * future callbacks started in onCreate, each scheduling the next through futureScheduler. Scroll
 * and header events feed onScrollChanged and updateLayout, which share headerOffset, lastScrollY
 * and the corpus presenter's offsets to keep header, corpus bar, search plate and card padding
 * aligned. Lifecycle calls are forwarded to the overlay controller, and state crosses recreation
 * through the saved bundle.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.gsa.legacyui.CorpusBarView;
import com.google.android.apps.gsa.search.shared.nativesrpui.Canvas;
import com.google.android.apps.gsa.search.shared.overlay.OverlayConfig;
import com.google.android.apps.gsa.search.shared.overlay.OverlaySearchPlateContainer;
import com.google.android.apps.gsa.search.shared.service.ClientConfig;
import com.google.android.apps.gsa.search.shared.service.ClientService;
import com.google.android.apps.gsa.search.shared.service.SearchServiceClient;
import com.google.android.apps.gsa.search.shared.service.ServiceEventListener;
import com.google.android.apps.gsa.searchplate.SearchPlate;
import com.google.android.apps.gsa.shared.ui.UiTools;
import com.google.android.apps.gsa.shared.ui.drawer.AccountDrawer;
import com.google.android.apps.gsa.shared.ui.header.LogoHeaderView;
import com.google.android.apps.gsa.shared.util.GsaPreferences;
import com.google.android.apps.gsa.shared.util.HandoverUtil;
import com.google.android.apps.gsa.shared.util.common.GsaLog;
import com.google.android.apps.gsa.shared.util.starter.ActivityIntentStarter;
import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.canvas.CardsContainer;
import com.google.android.libraries.canvas.ListenableScrollView;
import com.google.android.libraries.canvas.Paginator;
import com.google.android.libraries.canvas.Paginator$2;
import com.google.android.libraries.canvas.Paginator$3;
import com.google.android.libraries.canvas.Paginator$4;
import com.google.android.libraries.canvas.SrpResponseListener;
import com.google.android.libraries.velour.api.DynamicActivity;
import com.google.common.util.concurrent.ListenableFuture;

public class NativeSrpActivity extends DynamicActivity implements CorpusBarVisibilityListener, ServiceEventListener, SrpResponseListener {
    /**
     * Passed to the overlay as its allowed layer types, with restrictLayerTypes set.
     */
    private static final int[] layerTypes = {5, 6, 12, 0};
    SearchPlate searchPlate;
    Canvas canvas;
    CardsContainer cardsContainer;
    com.google.android.apps.gsa.search.shared.overlay.OverlayController overlayController;
    LogoHeaderView logoHeader;
    private OverlaySearchPlateContainer searchPlateContainer;
    FrameLayout progressBarContainer;
    private CorpusBarView corpusBarView;
    private View corpusParent;
    private com.google.android.apps.gsa.searchplate.SearchPlateBackground corpusBarBackground;
    ListenableScrollView scrollView;
    /**
     * Serialized cards read from the saved bundle; RestoreCardsTask consumes and clears them once
     * the canvas exists, and onPostCreate checks them to decide whether to re-run the query.
     */
    byte[] savedCards;
    CorpusSelectorPresenter corpusBarPresenter;
    FooterPresenter footerPresenter;
    private NativeHeaderPresenter headerPresenter;
    CanvasServiceCallback canvasCallback;
    private GsaPreferences preferences;
    /**
     * True when onCreate found the restore flag in the bundle; onResume clears it, and onCreate
     * and onPostCreate use it to skip handover and to pass on saved overlay state.
     */
    private boolean restoringState;
    private int logoHeaderHeight;
    /**
     * progressBarShown turns true once the bar is added; preloadPending is true while the UI tools
     * dex loads, so event 14 starts at most one load at a time.
     */
    boolean progressBarShown;
    boolean preloadPending;
    /**
     * Set by OverlayEventListener.markDismissed; onPause finishes the activity when it is set and
     * no configuration change is under way.
     */
    boolean dismissRequested;
    private boolean resumed;
    private boolean windowFocused;
    private boolean corpusBarExpanded;
    /**
     * Scroll-driven header translation, always between -logoHeaderHeight and 0; onScrollChanged
     * writes it and updateLayout reads it.
     */
    private int headerOffset;
    /**
     * Last clamped scroll position, used to get the scroll delta that moves the corpus bar.
     */
    private int lastScrollY = 0;
    final com.google.android.apps.gsa.shared.util.concurrent.TaskRunner futureScheduler;
    private final com.google.android.apps.gsa.shared.logger.EventLogger logger;
    private final com.google.android.apps.gsa.search.shared.multiuser.UserSessionManager userSession;
    private final ClientConfig clientConfig;
    final SearchServiceClient searchClient;
    private final SearchServiceConnector searchServiceProvider;
    final CanvasWorkerBinderProvider canvasServiceProvider;
    final com.google.android.apps.gsa.shared.velour.api.ApiBridge pluginApi;
    final ClientService searchService;
    com.google.android.apps.gsa.shared.velour.PluginHostProvider pluginManager;
    AccountDrawer accountDrawer;
    private final AccountDrawer.Factory drawerFactory;
    private final com.google.android.apps.gsa.shared.dex.DexLoader dexLoader;

    public NativeSrpActivity(AccountDrawer.Factory drawerFactory, com.google.android.apps.gsa.shared.util.concurrent.TaskRunner futureScheduler, com.google.android.apps.gsa.shared.logger.EventLogger logger, com.google.android.apps.gsa.search.shared.multiuser.UserSessionManager userSession, com.google.android.apps.gsa.shared.velour.api.ApiBridge pluginApi, ClientService clientService, ClientConfig clientConfig, SearchServiceClient searchClient, SearchServiceConnector searchServiceProvider, CanvasWorkerBinderProvider canvasServiceProvider, com.google.android.apps.gsa.shared.velour.PluginHostProvider pluginManager, com.google.android.apps.gsa.shared.dex.DexLoader dexLoader) {
        this.drawerFactory = drawerFactory;
        this.futureScheduler = futureScheduler;
        this.logger = logger;
        this.userSession = userSession;
        this.pluginApi = pluginApi;
        this.clientConfig = clientConfig;
        this.searchClient = searchClient;
        this.searchServiceProvider = searchServiceProvider;
        this.searchService = clientService;
        this.canvasServiceProvider = canvasServiceProvider;
        this.pluginManager = pluginManager;
        this.dexLoader = dexLoader;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        super.onCreate(bundle);
        this.preferences = new GsaPreferences(getContext());
        this.restoringState = bundle != null && bundle.getBoolean("nativesrp:restore_state");
        this.accountDrawer = this.drawerFactory.createDrawer(bundle);
        // The layout is inflated without a parent and made the drawer's main view; the drawer's
        // view becomes the content, so later findViewById calls search inside it.
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.native_srp_container, null);
        this.accountDrawer.setMainView(mainView);
        setContentView(this.accountDrawer.getView());
        this.logoHeaderHeight = getResources().getDimensionPixelSize(R.dimen.srp_logo_header_height);
        this.cardsContainer = (CardsContainer) findViewById(R.id.card_container);
        this.searchPlateContainer = (OverlaySearchPlateContainer) findViewById(R.id.search_plate_container);
        this.progressBarContainer = (FrameLayout) findViewById(R.id.progress_bar_container);
        this.corpusParent = findViewById(R.id.corpus_parent_container);
        // A single supplier is shared by the corpus presenter and the footer; it reads the
        // overlay's query only when called, so it can be built before overlayController is
        // assigned below.
        AppSessionSupplier appSessionSupplier = new AppSessionSupplier(this);
        this.corpusBarView = (CorpusBarView) findViewById(R.id.corpus_bar_view);
        CorpusBarView corpusBarView = this.corpusBarView;
        // The corpus bar view and its presenter hold references to each other, and this activity
        // hears their visibility changes through onVisibilityChanged.
        corpusBarView.parentContainer = this.corpusParent;
        this.corpusBarPresenter = new CorpusSelectorPresenter(this.corpusParent, this.corpusBarView, this.searchClient, this.searchService, appSessionSupplier);
        corpusBarView.presenter = this.corpusBarPresenter;
        this.corpusBarBackground = new com.google.android.apps.gsa.searchplate.SearchPlateBackground(getResources());
        this.corpusBarBackground.setMode(2);
        this.corpusBarBackground.setExpanded(false);
        this.corpusBarView.setBackground(this.corpusBarBackground);
        this.corpusBarPresenter.corpusBarHeight = getResources().getDimensionPixelSize(R.dimen.corpus_bar_height);
        this.corpusBarPresenter.listeners.add(this);
        this.logoHeader = (LogoHeaderView) findViewById(R.id.google_logo_header);
        // The paginator's buttons, page number view and strings are set up here; each button uses
        // one listener object for both touch and click.
        Paginator paginator = (Paginator) findViewById(R.id.paginator);
        paginator.firstPageButton = paginator.findViewById(R.id.paginator_first_page_button);
        Paginator$2 firstPageListener = new Paginator$2(paginator);
        paginator.firstPageButton.setOnTouchListener(firstPageListener);
        paginator.firstPageButton.setOnClickListener(firstPageListener);
        paginator.previousPageButton = paginator.findViewById(R.id.paginator_previous_page_button);
        Paginator$3 previousPageListener = new Paginator$3(paginator);
        paginator.previousPageButton.setOnTouchListener(previousPageListener);
        paginator.previousPageButton.setOnClickListener(previousPageListener);
        paginator.nextPageButton = paginator.findViewById(R.id.paginator_next_page_button);
        Paginator$4 nextPageListener = new Paginator$4(paginator);
        paginator.nextPageButton.setOnTouchListener(nextPageListener);
        paginator.nextPageButton.setOnClickListener(nextPageListener);
        paginator.pageNumberView = (TextView) paginator.findViewById(R.id.paginator_page_number_text_view);
        paginator.nextText = getResources().getString(R.string.paginator_next);
        paginator.pageNumberFormat = getResources().getString(R.string.paginator_page_number);
        this.footerPresenter = new FooterPresenter(this.searchService, paginator, (LinearLayout) findViewById(R.id.mobile_friendly_link_container), appSessionSupplier);
        // Starts the chain SearchServiceCallback, CanvasBinderCallback, CanvasLoadCallback that
        // ends with the canvas; until it completes, canvas stays null.
        this.futureScheduler.addNonUiCallback(this.searchServiceProvider.connect(), new SearchServiceCallback(this, "NativeSrpActivity", 1, 0));
        ActivityIntentStarter intentStarter = new ActivityIntentStarter(getHostActivity());
        // The overlay shows the search plate with voice, menu, clear and back buttons but no logo,
        // and only the layer types in layerTypes.
        OverlayConfig overlayConfig = new OverlayConfig();
        overlayConfig.restrictLayerTypes = true;
        overlayConfig.layerTypes = layerTypes;
        overlayConfig.showSearchPlate = true;
        overlayConfig.showLogo = false;
        overlayConfig.clientService = this.searchService;
        overlayConfig.searchServiceClient = this.searchClient;
        overlayConfig.enableVoice = true;
        overlayConfig.enableMenu = true;
        overlayConfig.enableClearButton = true;
        overlayConfig.enableBackButton = true;
        ViewGroup srpContainer = (ViewGroup) findViewById(R.id.native_srp_container);
        this.searchPlate = (SearchPlate) findViewById(R.id.search_plate);
        // Starts fully expanded; onScrollChanged shrinks it as the header scrolls away.
        this.searchPlate.setExpansion(1.0f);
        NativeHeaderPresenter nativeHeaderPresenter = new NativeHeaderPresenter(this.logoHeader, this.searchService, this);
        this.headerPresenter = nativeHeaderPresenter;
        Intent intent = getIntent();
        // A caller can pass disable_logo_header_transition to keep the logo visible when shown;
        // OverlayEventListener clears this on the first overlay close or search mode change.
        if (intent != null && intent.getBooleanExtra("disable_logo_header_transition", false)) {
            nativeHeaderPresenter.logoVisibleWhenShown = true;
        }
        this.overlayController = new com.google.android.apps.gsa.search.shared.overlay.OverlayController(srpContainer, this.futureScheduler, this.logger, intentStarter, this.userSession, this.clientConfig, "native-srp-activity", overlayConfig);
        ((View) this.overlayController.rootView).addOnLayoutChangeListener(new HeaderLayoutChangeListener(this));
        this.overlayController.addListener(new OverlayEventListener(this, nativeHeaderPresenter));
        this.logoHeader.setHeaderOffsetListener(new HeaderScrollListener(this));
        this.scrollView = (ListenableScrollView) findViewById(R.id.card_scroll_view);
        ListenableScrollView listenableScrollView = this.scrollView;
        listenableScrollView.scrollListeners.add(this);
        // Called once directly so headerOffset, the corpus bar and the search plate expansion
        // match the scroll view's starting position; it must follow the creation of
        // overlayController, searchPlate and corpusBarPresenter, which it uses.
        onScrollChanged(listenableScrollView.getScrollY(), listenableScrollView.getMaxScrollY());
        if (bundle != null) {
            this.savedCards = bundle.getByteArray("nativesrp:saved_cards");
        }
        // A handover resumes only on a fresh start with a non-zero handover-session-id (0 is the
        // default when absent) and readable handover extras; the id is copied into those extras as
        // HandoverId.
        if (!this.restoringState && intent != null) {
            long longExtra = intent.getLongExtra("handover-session-id", 0L);
            if (longExtra != 0) {
                Bundle handoverBundle = HandoverUtil.getHandoverExtras(getContext(), intent);
                if (handoverBundle != null) {
                    handoverBundle.putLong("HandoverId", longExtra);
                    this.searchService.resumeHandover(handoverBundle, 0);
                }
            }
        }
        // Events 16, 14 and 27 go to onServiceEvent; onDestroy removes the same three.
        this.searchService.addServiceEventListener(16, this);
        this.searchService.addServiceEventListener(14, this);
        this.searchService.addServiceEventListener(27, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.overlayController.onStart();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        com.google.android.apps.gsa.search.shared.overlay.OverlayController controller = this.overlayController;
        // Saved overlay state is passed on only when restoring; otherwise the controller gets null
        // even if a bundle exists.
        if (!this.restoringState) {
            bundle = null;
        }
        controller.onPostCreate(bundle);
        // When restoring with no saved cards, nothing from the bundle can refill the canvas, so
        // the overlay's current query is committed again with a source tag.
        if (this.restoringState && this.savedCards == null) {
            GsaLog.info("NativeSrpActivity", "Restoring state by re-running the query.", new Object[0]);
            this.searchService.commitQuery(this.overlayController.appSession.getQuery().withSource("NativeSrpActivity", "and/gsa/srp"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        // Restoration counts as finished once the activity resumes.
        this.restoringState = false;
        // Preferences are reread so the hotword check below sees the current setting.
        this.preferences.refresh();
        this.overlayController.onResume();
        refreshHotwordListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
        com.google.android.apps.gsa.search.shared.overlay.OverlayController controller = this.overlayController;
        controller.onPause(isChangingConfigurations());
        refreshHotwordListening();
        // A dismissal requested by the overlay finishes the activity here, but not while it is
        // being recreated for a configuration change.
        if (this.dismissRequested && !isChangingConfigurations()) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.overlayController.onSaveInstanceState(bundle);
        // Cards are saved only during a configuration change and only when the canvas returns
        // non-empty data; with no canvas loaded nothing is saved.
        if (this.canvas != null && isChangingConfigurations()) {
            byte[] saveCards = this.canvas.saveCards();
            if (saveCards.length > 0) {
                bundle.putByteArray("nativesrp:saved_cards", saveCards);
            }
        }
        // Written unconditionally, so every recreated instance starts with restoringState true.
        bundle.putBoolean("nativesrp:restore_state", true);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.overlayController.onStop(isChangingConfigurations());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the footer's, corpus bar's, header's and canvas callbacks from the services,
        // along with this activity's listeners for events 16, 14 and 27.
        FooterPresenter footerPresenter = this.footerPresenter;
        footerPresenter.clientService.removeServiceEventListener(23, footerPresenter.serviceEventListener);
        footerPresenter.clientService.removeServiceEventListener(28, footerPresenter.serviceEventListener);
        this.corpusBarPresenter.listeners.remove(this);
        this.overlayController.onDestroy(isChangingConfigurations());
        this.searchService.removeServiceEventListener(16, this);
        this.searchService.removeServiceEventListener(14, this);
        this.searchService.removeServiceEventListener(27, this);
        this.searchService.removeClientEventListener(25, this.headerPresenter);
        this.searchService.removeClientEventListener(26, this.headerPresenter);
        this.searchClient.unregisterCallback(this.corpusBarPresenter.updateCallback);
        this.searchClient.unregisterCallback(this.canvasCallback);
    }

    @Override // com.google.android.apps.gsa.extradex.nativesrp.activity.CorpusBarVisibilityListener
    public final void onVisibilityChanged(boolean visible) {
        // Only a real change updates the background and re-runs layout, since updateLayout adds or
        // drops the corpus bar height in the card padding.
        if (this.corpusBarExpanded != visible) {
            this.corpusBarExpanded = visible;
            this.corpusBarBackground.setExpanded(visible);
            updateLayout(this.logoHeader.getHeaderOffset());
        }
    }

    @Override // com.google.android.libraries.canvas.SrpResponseListener
    public final void onScrollChanged(int i, int i2) {
        // The scroll is clamped to [0, maxScroll], and the header moves up by that amount but
        // never past its own height: with logoHeaderHeight 100, scroll 30 gives headerOffset -30
        // and scroll 150 gives -100.
        int min = Math.min(Math.max(i, 0), i2);
        NativeSrpActivity nativeSrpActivity = this;
        nativeSrpActivity.headerOffset = Math.min(Math.max(-nativeSrpActivity.logoHeaderHeight, -min), 0);
        ((View) nativeSrpActivity.overlayController.rootView).setTranslationY(nativeSrpActivity.headerOffset);
        CorpusSelectorPresenter corpusSelectorPresenter = nativeSrpActivity.corpusBarPresenter;
        // The bar normally moves against the scroll delta and stops at -corpusBarHeight: with
        // height 48 and translation 0, scrolling down 20 gives -20, and another 40 gives -48.
        int i3 = min - nativeSrpActivity.lastScrollY;
        float translationY = corpusSelectorPresenter.corpusBarView.getTranslationY();
        // Near the bottom of the page the corpus bar slides back in while scrolling down.
        float max = Math.max(-corpusSelectorPresenter.corpusBarHeight, ((i3 > 0 && i2 - min < corpusSelectorPresenter.corpusBarHeight) ? i3 : -i3) + translationY);
        // A positive result would push the bar below its rest position, so it is held at 0, or at
        // corpusScrollOffset minus the scroll while the scroll is still under that offset.
        if (max > 0.0f) {
            if (min >= corpusSelectorPresenter.corpusScrollOffset) {
                max = 0.0f;
            } else {
                max = corpusSelectorPresenter.corpusScrollOffset - min;
            }
        }
        corpusSelectorPresenter.corpusBarView.setTranslationY(max);
        // The search plate is told the corpus bar is shown only while the bar sits fully in place,
        // at translation 0 or more.
        nativeSrpActivity.overlayController.searchPlateController.setCorpusBarShown(nativeSrpActivity.corpusBarPresenter.corpusBarView.getTranslationY() >= 0.0f);
        // Expansion falls linearly from 1 to 0 as the header scrolls away: headerOffset -30 of 100
        // gives 0.7, and -100 gives 0.
        float f2 = 1.0f - (nativeSrpActivity.headerOffset / -(float) nativeSrpActivity.logoHeaderHeight);
        nativeSrpActivity.searchPlate.setExpansion(f2);
        nativeSrpActivity.lastScrollY = min;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For key code 4 (KeyEvent.KEYCODE_BACK) an open drawer is closed first, otherwise the
        // search service steps back; when the service is disconnected the key is reported as
        // unhandled.
        if (keyCode == 4) {
            if (this.accountDrawer.isDrawerOpen()) {
                this.accountDrawer.closeDrawer();
                return true;
            } else if (this.searchService.isConnected()) {
                this.searchService.goBack();
                return true;
            } else {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.windowFocused = hasFocus;
        this.overlayController.onWindowFocusChanged(hasFocus);
        refreshHotwordListening();
    }

    /**
     * Hotword listening runs only while the activity is resumed, its window has focus and the
     * preference is set; onResume, onPause and onWindowFocusChanged re-run this after their input
     * changes.
     */
    private final void refreshHotwordListening() {
        boolean hotwordEnabled = this.preferences.getBoolean("GSAPrefs.hotword_enabled", false);
        this.overlayController.setHotwordEnabled(this.resumed && this.windowFocused && hotwordEnabled);
    }

    @Override // com.google.android.apps.gsa.search.shared.service.ServiceEventListener
    public final void onServiceEvent(int event, Bundle extras) {
        switch (event) {
            case 14:
                // Event 14 preloads the UI tools dex; the two flags block a second load while one
                // is pending or once the progress bar exists.
                if (!this.progressBarShown && !this.preloadPending) {
                    this.preloadPending = true;
                    ListenableFuture future = this.dexLoader.loadDex(UiTools.DEX_DESCRIPTOR);
                    this.futureScheduler.addUiCallback(future, new UiProgressBarCallback(this, "UiToolsDex preload"));
                    return;
                }
                return;
            case 15:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            default:
                return;
            // Event 16 acts like pressing back, and event 27 starts a new search through startNow.
            case 16:
                onBackPressed();
                return;
            case 27:
                startNow();
                return;
        }
    }

    /**
     * Positions the overlay root, corpus bar and cards for a logo header translation. The root
     * moves by that translation minus logoHeaderHeight plus headerOffset, never above
     * -logoHeaderHeight: height 100, translation 100 and offset -30 give -30, and translation 0
     * gives -100.
     */
    final void updateLayout(int logoHeaderTranslation) {
        int max = Math.max((logoHeaderTranslation - this.logoHeaderHeight) + this.headerOffset, -this.logoHeaderHeight);
        ((View) this.overlayController.rootView).setTranslationY(max);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.searchPlateContainer.getLayoutParams();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.corpus_bar_top_margin);
        // The space the search plate takes, with its margins plus the corpus bar top margin,
        // becomes the corpus bar's top margin.
        int measuredHeight = marginLayoutParams.topMargin + this.searchPlateContainer.getMeasuredHeight() + marginLayoutParams.bottomMargin + dimensionPixelSize;
        CorpusSelectorPresenter corpusSelectorPresenter = this.corpusBarPresenter;
        // When that space changes, the margin moves, and corpusScrollOffset and the bar's
        // translation shift back by the same difference, so the bar keeps its on-screen position.
        if (measuredHeight != corpusSelectorPresenter.corpusTopMargin) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) corpusSelectorPresenter.rootView.getLayoutParams();
            marginLayoutParams2.setMargins(marginLayoutParams2.leftMargin, measuredHeight, marginLayoutParams2.rightMargin, marginLayoutParams2.bottomMargin);
            corpusSelectorPresenter.rootView.setLayoutParams(marginLayoutParams2);
            int i = measuredHeight - corpusSelectorPresenter.corpusTopMargin;
            corpusSelectorPresenter.corpusScrollOffset -= i;
            corpusSelectorPresenter.corpusBarView.setTranslationY(corpusSelectorPresenter.corpusBarView.getTranslationY() - i);
            corpusSelectorPresenter.corpusTopMargin = measuredHeight;
        }
        CorpusSelectorPresenter corpusSelectorPresenter2 = this.corpusBarPresenter;
        // After the block above, corpusTopMargin equals measuredHeight, so this is the header's
        // offset; the bar moves by how far that offset changed since the last call.
        float headerOffsetPosition = (this.logoHeader.getHeaderOffset() + measuredHeight) - corpusSelectorPresenter2.corpusTopMargin;
        float translationY = headerOffsetPosition - corpusSelectorPresenter2.corpusScrollOffset;
        corpusSelectorPresenter2.corpusBarView.setTranslationY(translationY + corpusSelectorPresenter2.corpusBarView.getTranslationY());
        corpusSelectorPresenter2.corpusScrollOffset = headerOffsetPosition;
        // Card top padding is the plate space, plus the larger of the header translation and the
        // scroll offset, plus the bar height when expanded, minus the bar's top margin: 80 + 100 +
        // 48 - 8 gives 220.
        int max2 = Math.max(logoHeaderTranslation, -this.headerOffset);
        int dimensionPixelSize2 = this.corpusBarExpanded ? getResources().getDimensionPixelSize(R.dimen.corpus_bar_height) : 0;
        CardsContainer cardsContainer = this.cardsContainer;
        cardsContainer.setPadding(cardsContainer.getPaddingLeft(), ((measuredHeight + max2) + dimensionPixelSize2) - dimensionPixelSize, this.cardsContainer.getPaddingRight(), this.cardsContainer.getPaddingBottom());
    }

    /**
     * Used by service event 27 and the overlay's start-search event; it deactivates the search
     * plate before starting an ASSIST intent for SearchActivity with a source extra.
     */
    final void startNow() {
        this.searchPlate.setActive(false);
        startActivity(new Intent("android.intent.action.ASSIST").setClassName(getContext(), "com.google.android.googlequicksearchbox.SearchActivity").putExtra("source", "and/gsa/srp/superg"));
    }
}
