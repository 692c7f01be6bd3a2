/*
 * Drives the SRP request component built by EntryPoint against recording fakes and checks which
 * client events it sends, and in what order. setUp puts a ServiceClient in a ClientHolder, a
 * QueryRenderer in the SharedComponent and a Renderer over a ResultStream that the test feeds by
 * hand. Everything runs on a direct executor, so each call's effects are visible to the next
 * assertion. Event ids and their bundles go into two parallel lists, so index i of sentParams
 * belongs to index i of sentEvents.
 */
package com.google.android.apps.gsa.extradex.nativesrp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.apps.gsa.async.Done;
import com.google.android.apps.gsa.async.query.QueryRenderer;
import com.google.android.apps.gsa.async.render.Renderer;
import com.google.android.apps.gsa.async.stream.ResultStream;
import com.google.android.apps.gsa.concurrent.config.component.SharedComponent;
import com.google.android.apps.gsa.search.core.nativesrpui.api.SrpRequestComponent;
import com.google.android.apps.gsa.search.core.nativesrpui.request.RenderRequest;
import com.google.android.apps.gsa.search.core.service.ClientHolder;
import com.google.android.apps.gsa.search.core.service.ServiceClient;
import com.google.android.apps.gsa.search.core.state.NativeSrpUiState;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeSrpEventsTest {
    private final ServiceClient client = new ServiceClient();
    private final ResultStream stream = new ResultStream();
    private final QueryRenderer queryRenderer = new QueryRenderer();
    private final Query query = new Query("weather", 0L, 1L);
    private SrpRequestComponent events;

    @Before
    public void setUp() {
        ClientHolder holder = new ClientHolder();
        holder.client = client;
        SharedComponent shared = new SharedComponent();
        shared.uiConfig = queryRenderer;
        // The component renders through the stream this test controls, so nothing reaches the
        // renderer until the test adds bytes or finishes the stream.
        events = new EntryPoint().createSrpRequestComponent(shared, new Renderer(stream),
                RenderRequest.create(query, new NativeSrpUiState(), holder), MoreExecutors.directExecutor());
    }

    @Test
    public void firstPageRefreshesRendersThenReloads() throws Exception {
        stream.add(new byte[] {7});
        events.getFirstPage();
        // Refreshed, and the first card is rendered; the page waits for the render to end.
        assertEquals(Arrays.asList(22, 20), client.sentEvents);
        // Index 1 is the render event 20. Its bundle carries the very Query object given to
        // RenderRequest and the bytes added to the stream.
        assertSame(query, client.sentParams.get(1).getParcelable("CanvasQuery"));
        assertArrayEquals(new byte[] {7}, client.sentParams.get(1).getByteArray("CanvasResult"));
        // Finishing the stream releases the rest of the chain, so the two events after it appear
        // only once finish() runs.
        stream.finish();
        assertEquals(Arrays.asList(22, 20, 21, 31), client.sentEvents);
        assertEquals(1, queryRenderer.prepared.size());
    }

    @Test
    public void eachGetterRunsItsStep() throws Exception {
        // Each getter's future is already done on return because the direct executor runs the step
        // inline.
        assertSame(Done.DONE, events.getCanvasCategories().get());
        assertEquals(Arrays.asList(22), client.sentEvents);
        assertSame(Done.DONE, events.getTopStories().get());
        assertEquals(Arrays.asList(22, 31), client.sentEvents);
        // The next page starts the first page's chain and does not wait for it.
        assertTrue(events.getNextPage().isDone());
        stream.finish();
        assertEquals(Arrays.asList(22, 31, 21, 31), client.sentEvents);
    }
}
