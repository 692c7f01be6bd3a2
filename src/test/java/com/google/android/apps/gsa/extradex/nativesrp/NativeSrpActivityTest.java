/*
 * Tests the native search results page that EntryPoint.createActivity returns for
 * "NativeSrpActivity", hosted inside a ProxyActivity. setUp fills PluginDependencies with test
 * objects and installs a factory that builds the page through a ModuleContext. It then runs the
 * proxy activity through setup and gives the ClientService the test query. Tests push numbered
 * service events through the ClientService and idle the main looper so the page handles them. They
 * then check views by id, the events and queries the service recorded, and the overlay
 * controller's lifecycle and listeners.
 */
package com.google.android.apps.gsa.extradex.nativesrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.gsa.extradex.nativesrp.activity.NativeSrpActivity;
import com.google.android.apps.gsa.search.core.Corpus;
import com.google.android.apps.gsa.search.shared.multiuser.UserSessionManager;
import com.google.android.apps.gsa.search.shared.overlay.OverlayController;
import com.google.android.apps.gsa.search.shared.overlay.OverlayListener;
import com.google.android.apps.gsa.search.shared.service.ClientService;
import com.google.android.apps.gsa.search.shared.service.SearchServiceClient;
import com.google.android.apps.gsa.searchplate.SearchPlate;
import com.google.android.apps.gsa.shared.dex.DexLoader;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.plugin.PluginDependencies;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.ui.drawer.AccountDrawer;
import com.google.android.apps.gsa.shared.ui.header.LogoHeaderView;
import com.google.android.apps.gsa.shared.util.ParcelableBinder;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.velour.ModuleContext;
import com.google.android.apps.gsa.shared.velour.PluginHost;
import com.google.android.apps.gsa.shared.velour.PluginHostProvider;
import com.google.android.apps.gsa.shared.velour.PluginLoader;
import com.google.android.apps.gsa.shared.velour.api.ApiBridge;
import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.canvas.CanvasPlugin;
import com.google.android.libraries.velour.api.ProxyActivity;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeSrpActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by the dependencies and the tests: events are pushed into the page through it, and
     * what the page sends back is read from its recorded lists.
     */
    private final ClientService service = new ClientService();
    private final PluginDependencies deps = new PluginDependencies();
    /**
     * Has no flags and commit id 1. It is set on the service after setup and sent with every card
     * and end event in search.
     */
    private final Query query = new Query("weather", 0L, 1L);
    private ActivityController<ProxyActivity> controller;

    @Before
    public void setUp() {
        deps.clientService = service;
        deps.searchServiceClient = new SearchServiceClient(service);
        deps.accountDrawerFactory = saved -> new AccountDrawer(app);
        deps.taskRunner = new TaskRunner(MoreExecutors.directExecutor());
        deps.eventLogger = new EventLogger();
        deps.userSessionManager = new UserSessionManager();
        deps.apiBridge = new ApiBridge();
        PluginLoader loader = new PluginLoader(app);
        // Only the canvas entry point is registered with the plugin loader that the page's plugin
        // host uses.
        loader.entryPoints.put("canvas", new CanvasPlugin());
        deps.pluginHostProvider = new PluginHostProvider(new PluginHost(loader));
        deps.dexLoader = new DexLoader();
        // The factory is static and is installed before the activity is built. Every creation of
        // the proxy, including the one after recreate, therefore builds a new page through
        // EntryPoint.
        ProxyActivity.factory = () -> new EntryPoint().createActivity("NativeSrpActivity", new ModuleContext(deps));
        controller = Robolectric.buildActivity(ProxyActivity.class).setup();
        service.setQuery(query);
    }

    private Page page() {
        // Wraps the proxy's current dynamic activity. After recreate, a new call is needed to
        // reach the replacement page.
        return new Page((NativeSrpActivity) controller.get().dynamicActivity);
    }

    /**
     * Idles the main looper after delivering the event so that work the page posted there has run
     * before the test checks any views.
     */
    private void event(int id, Bundle extras) {
        service.onServiceEvent(id, extras);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The binder (18), then a result: reset (22), cards (20), end (21), show (31). */
    private void search(int cards) {
        Bundle binder = new Bundle();
        binder.putParcelable("CanvasWorkerBinder", new ParcelableBinder(new Binder()));
        event(18, binder);
        event(22, null);
        for (int i = 0; i < cards; i++) {
            Bundle card = new Bundle();
            card.putParcelable("CanvasQuery", query);
            // Each card is a small PNG in its own shade: i = 0, 1, 2 give colours 0xFF000000,
            // 0xFF404040 and 0xFF808080.
            card.putByteArray("CanvasResult", png(0xFF000000 | (i * 0x404040)));
            event(20, card);
        }
        Bundle done = new Bundle();
        done.putParcelable("CanvasQuery", query);
        event(21, done);
        event(31, null);
    }

    private static byte[] png(int color) {
        // An 8x8 bitmap filled with a single colour and compressed to PNG.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void pageRunsItsLifecycleAndShowsTheCards() {
        Page page = page();
        assertNotNull(page.find(R.id.card_container));
        // Once setup has finished, the overlay controller has seen start, postCreate and resume
        // first, in that order.
        assertEquals(Arrays.asList("start", "postCreate", "resume"), page.overlayController().lifecycle.subList(0, 3));
        assertTrue(service.isConnected());
        search(3);
        // The canvas asked for the cards (29) and told the service it has them all (33).
        assertEquals(Arrays.asList(29, 33), new ArrayList<>(Arrays.asList(service.sentServiceEvents.get(0),
                service.sentClientEvents.get(0))));
        ViewGroup cards = (ViewGroup) page.find(R.id.card_container);
        // There is one child per card sent, and both the card container and the paginator are
        // visible after the show event.
        assertEquals(3, cards.getChildCount());
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals(View.VISIBLE, page.find(R.id.paginator).getVisibility());
        // Tearing the activity down passes pause, stop and destroy on to the overlay controller.
        controller.pause().stop().destroy();
        assertTrue(page.overlayController().lifecycle.containsAll(Arrays.asList("pause", "stop", "destroy")));
    }

    @Test
    public void cardsSurviveAConfigurationChange() {
        search(2);
        // The page built by recreate gets only a fresh binder, not the cards, yet it shows the two
        // cards from before.
        controller.recreate();
        Page recreated = page();
        Bundle binder = new Bundle();
        binder.putParcelable("CanvasWorkerBinder", new ParcelableBinder(new Binder()));
        event(18, binder);
        assertEquals(2, ((ViewGroup) recreated.find(R.id.card_container)).getChildCount());
        // The restored page did not ask for the cards again.
        assertEquals(1, service.sentServiceEvents.size());
    }

    @Test
    public void dismissFinishesOnPause() {
        // Marking every overlay listener as dismissed does not finish the activity at once; it
        // finishes on the next pause.
        for (OverlayListener listener : page().overlayController().listeners) {
            listener.markDismissed();
        }
        assertFalse(controller.get().isFinishing());
        controller.pause();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void corpusBarShowsSortedCorporaAndSelectsOne() {
        Bundle corpora = new Bundle();
        corpora.putParcelableArrayList("UpdateCorpora", new ArrayList<>(Arrays.asList(
                new Corpus("news", 3), new Corpus("web", 0), new Corpus("videos", 7), new Corpus("images", 5))));
        corpora.putIntArray("UpdateCorporaOrder", new int[] {5, 3});
        event(17, corpora);
        ViewGroup bar = (ViewGroup) page().find(R.id.corpus_bar_view);
        // Web first, then by the order; videos is not in the order and not always shown.
        assertEquals(3, bar.getChildCount());
        assertEquals("web", text(bar, 0));
        assertEquals("images", text(bar, 1));
        assertEquals("news", text(bar, 2));
        Bundle show = new Bundle();
        show.putBoolean("ShowCorpusBar", true);
        // Event 36 shows or hides the bar based on its ShowCorpusBar value: VISIBLE for true and
        // GONE for false.
        event(36, show);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The second child is images, so clicking it resubmits the current query text with that
        // corpus.
        bar.getChildAt(1).performClick();
        Query submitted = service.submittedQueries.get(0);
        assertEquals("images", submitted.corpusId);
        assertEquals("weather", submitted.queryString);
        show.putBoolean("ShowCorpusBar", false);
        event(36, show);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * Assumes every child of the bar is a TextView; the cast fails for any other view.
     */
    private static String text(ViewGroup bar, int index) {
        return ((android.widget.TextView) bar.getChildAt(index)).getText().toString();
    }

    @Test
    public void headerFollowsScrollEventsAndClicks() {
        Page page = page();
        // The overlay root moves up by the scroll amount but by no more than one header height,
        // and the plate's expansion follows. With a 100 px header, a scroll of 50 gives
        // translation -50 and expansion 0.5, and a scroll of 500 gives -100.
        int headerHeight = app.getResources().getDimensionPixelSize(R.dimen.srp_logo_header_height);
        page.activity.onScrollChanged(headerHeight / 2, 10 * headerHeight);
        View overlayRoot = page.find(R.id.native_srp_container);
        assertEquals(-headerHeight / 2, overlayRoot.getTranslationY(), 0.5f);
        assertEquals(0.5f, ((SearchPlate) page.find(R.id.search_plate)).expansion, 0.01f);
        page.activity.onScrollChanged(5 * headerHeight, 10 * headerHeight);
        assertEquals(-headerHeight, overlayRoot.getTranslationY(), 0.5f);
        // At full scroll the corpus bar is recorded as not shown.
        assertFalse(page.overlayController().searchPlateController.corpusBarShown);

        LogoHeaderView header = (LogoHeaderView) page.find(R.id.google_logo_header);
        Bundle dots = new Bundle();
        dots.putBoolean("LogoHeaderStateIsDots", true);
        // Event 25 with the dots flag puts the header in state 1. The first back key is taken and
        // moves the header to state 2; a second back key is not taken.
        event(25, dots);
        assertEquals(1, header.getState());
        // In the dots state the header takes the back key.
        SearchPlate plate = (SearchPlate) page.find(R.id.search_plate);
        assertTrue(plate.logoPresenter.onKey(KeyEvent.KEYCODE_BACK));
        assertEquals(2, header.getState());
        assertFalse(plate.logoPresenter.onKey(KeyEvent.KEYCODE_BACK));
        Bundle hidden = new Bundle();
        hidden.putBoolean("LogoHeaderVisible", false);
        // Event 26 with LogoHeaderVisible set to false makes the header INVISIBLE rather than
        // GONE.
        event(26, hidden);
        assertEquals(View.INVISIBLE, header.getVisibility());

        // Clicking the logo sends client event 31 to the service.
        page.find(R.id.srp_logo).performClick();
        assertEquals(Arrays.asList(31), service.sentClientEvents);
        page.find(R.id.burger).performClick();
        // Back closes the open drawer first, then goes back in the service.
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, service.backCount);
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, service.backCount);
    }

    @Test
    public void serviceEventsNavigate() {
        Page page = page();
        // Event 14 is sent twice but loads through the DexLoader only once and adds only one
        // progress bar, which the search plate then gets a controller for.
        event(14, null);
        event(14, null);
        assertEquals(1, deps.dexLoader.loaded.size());
        assertEquals(1, ((ViewGroup) page.find(R.id.progress_bar_container)).getChildCount());
        assertNotNull(((SearchPlate) page.find(R.id.search_plate)).progressBarController);
        // Event 27 starts an ASSIST intent whose source extra is set, and it leaves the search
        // plate inactive.
        event(27, null);
        Intent assist = shadowOf(app).getNextStartedActivity();
        assertEquals("android.intent.action.ASSIST", assist.getAction());
        assertEquals("and/gsa/srp/superg", assist.getStringExtra("source"));
        assertFalse(((SearchPlate) page.find(R.id.search_plate)).active);
        // Event 16 finishes the activity.
        event(16, null);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void destroyedPageHearsNoMoreServiceEvents() {
        Page page = page();
        search(1);
        // After destroy, each event below leaves this page's views as they were: no dex load, no
        // started activity, no link, header state 0 and an empty corpus bar.
        controller.pause().stop().destroy();
        event(14, null);
        assertEquals(0, deps.dexLoader.loaded.size());
        event(27, null);
        assertNull(shadowOf(app).getNextStartedActivity());
        Bundle link = new Bundle();
        link.putBoolean("ShouldShowMobileFriendlyLink", true);
        link.putString("MobileFriendlyLink", "https://example.test/m");
        link.putString("LearnMoreText", "Learn more");
        event(28, link);
        assertEquals(0, ((ViewGroup) page.find(R.id.mobile_friendly_link_container)).getChildCount());
        Bundle dots = new Bundle();
        dots.putBoolean("LogoHeaderStateIsDots", true);
        event(25, dots);
        assertEquals(0, ((LogoHeaderView) page.find(R.id.google_logo_header)).getState());
        Bundle corpora = new Bundle();
        corpora.putParcelableArrayList("UpdateCorpora", new ArrayList<>(Arrays.asList(new Corpus("web", 0))));
        event(17, corpora);
        assertEquals(0, ((ViewGroup) page.find(R.id.corpus_bar_view)).getChildCount());
        // The next result goes to the page that replaced this one, not to this page's canvas.
        search(2);
        // This page still holds its single card, and the only client event is the one 33 from the
        // first search.
        assertEquals(1, ((ViewGroup) page.find(R.id.card_container)).getChildCount());
        assertEquals(Arrays.asList(33), service.sentClientEvents);
    }

    @Test
    public void footerShowsPagesAndTheMobileFriendlyLink() {
        Page page = page();
        search(1);
        Bundle tokens = new Bundle();
        // Page index 1 is displayed as "Page 2", and the previous-page button is GONE.
        tokens.putString("NextPageToken", "n2");
        tokens.putInt("PageIndex", 1);
        event(23, tokens);
        assertEquals("Page 2", ((android.widget.TextView) page.find(R.id.paginator_page_number_text_view)).getText());
        assertEquals(View.GONE, page.find(R.id.paginator_previous_page_button).getVisibility());
        // Clicking next resubmits the query text with the token from event 23.
        page.find(R.id.paginator_next_page_button).performClick();
        assertEquals("n2", service.submittedQueries.get(0).pageToken);
        assertEquals("weather", service.submittedQueries.get(0).queryString);
        Bundle link = new Bundle();
        link.putBoolean("ShouldShowMobileFriendlyLink", true);
        link.putString("MobileFriendlyLink", "https://example.test/m");
        link.putString("LearnMoreText", "Learn more");
        // Event 28 with the show flag set adds a link view whose text is the LearnMoreText value.
        event(28, link);
        ViewGroup links = (ViewGroup) page.find(R.id.mobile_friendly_link_container);
        assertEquals("Learn more", ((android.widget.TextView) links.getChildAt(0)).getText().toString());
    }

    /** The page as the tests look at it. */
    private static final class Page {
        final NativeSrpActivity activity;

        Page(NativeSrpActivity activity) {
            this.activity = activity;
        }

        View find(int id) {
            return activity.findViewById(id);
        }

        OverlayController overlayController() {
            // Reads the activity's private field by name, so renaming that field breaks these
            // tests.
            return (OverlayController) org.robolectric.util.ReflectionHelpers.getField(activity, "overlayController");
        }
    }
}
