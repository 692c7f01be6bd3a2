/*
 * Runs the native SRP UI component end to end against a fake HTTP executor, checking the outgoing
 * request and its headers and how a streamed answer or an error is handled. setUp fills an
 * AppComponent with config flags, a search domain, an account with a token and a package
 * signature. It also clears the static logger and handler lists so that index 0 refers to this
 * test's entries. Each test then assigns server, which the executor's lambda reads at call time,
 * and calls send().
 */
package com.google.android.apps.gsa.extradex.nativesrp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.async.Done;
import com.google.android.apps.gsa.concurrent.config.component.SharedComponent;
import com.google.android.apps.gsa.producers.concurrent.CallableRunner;
import com.google.android.apps.gsa.search.core.UrlValueRecorder;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.search.core.state.SessionState;
import com.google.android.apps.gsa.search.core.stream.StreamResponseHandler;
import com.google.android.apps.gsa.shared.io.HttpExecutor;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.libraries.config.ClientConfig;
import com.google.common.hash.Hashing;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.nano.MessageNano;
import com.google.mothership.protos.nano.api.messages.MothershipRequest;
import com.google.search.mothership.api.proto.service.Server;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeSrpRequestTest {
    /**
     * Installed as the app's package signature in setUp. The X-Android-Cert header must be the
     * uppercase hex SHA-1 of these three bytes.
     */
    private static final byte[] SIGNATURE = {1, 2, 3};

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppComponent appComponent = new AppComponent();
    private final SharedComponent sharedComponent = new SharedComponent();
    /**
     * Flag 1128 holds "pelvis", the name of the query extra param that the first test expects to
     * be sent as a client param and recorded.
     */
    private final GsaConfigFlags flags = new GsaConfigFlags().set(1261, 5000).set(1128, "pelvis");
    /**
     * The third constructor argument, 9, is what later shows up as the logged event's requestId
     * "9".
     */
    private final Query query = new Query("weather", 0L, 9L);
    private io.grpc.Channel.Server server;

    @Before
    public void setUp() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(SIGNATURE)};
        appComponent.context = app;
        appComponent.gsaConfigFlags = flags;
        appComponent.clientConfig = new ClientConfig();
        // The lambda reads the server field on every call, so a test can set server after setUp
        // and each test gets its own answer.
        appComponent.httpExecutor = new HttpExecutor((method, request, headers, listener) -> server.answer(method,
                request, headers, listener));
        appComponent.searchDomainProperties = new SearchDomainProperties("search.test", flags);
        appComponent.accountService = new AccountService("someone");
        appComponent.accountService.authToken = "token";
        appComponent.searchRequestHelper = new SearchUrlHelper();
        appComponent.searchRequestHelper.preferences = app.getSharedPreferences("search", 0);
        appComponent.searchRequestHelper.configFlags = flags;
        appComponent.searchCore = new UrlValueRecorder();
        sharedComponent.uiConfig = new CallableRunner(MoreExecutors.directExecutor());
        // Both lists are static and outlive a single test; clearing them keeps get(0) pointing at
        // this test's entries.
        EventLogger.loggedEventDetails.clear();
        StreamResponseHandler.handlers.clear();
    }

    /**
     * Builds a fresh component on each call, on a direct executor, and returns its result future.
     */
    private ListenableFuture send() {
        return new EntryPoint().createSrpUiComponent(sharedComponent, appComponent, query, new SessionState(),
                MoreExecutors.directExecutor()).getResultFuture();
    }

    @Test
    public void sendsTheRequestAndStreamsTheAnswer() throws Exception {
        query.extraParams.put("pelvis", "data");
        // The server answers with the query text it was sent.
        server = new Server();
        assertSame(Done.DONE, send().get());

        io.grpc.Channel channel = appComponent.httpExecutor.channels.get(0);
        assertEquals("search.test", channel.authority);
        MothershipRequest request = (MothershipRequest) channel.requests.get(0);
        assertEquals("weather", request.srpRequest.query.text);
        assertEquals(6, request.srpRequest.requestContext.type);
        // Only the first two client params are read, and containsAll checks them, so their order
        // does not matter.
        List<String> params = Arrays.asList(request.clientParams.params[0].key, request.clientParams.params[1].key);
        assertTrue(params.containsAll(Arrays.asList("pelvis", "q")));
        io.grpc.Metadata headers = channel.sentHeaders.get(0);
        assertEquals(Arrays.asList("nativesrp-api-key"), headers.values.get("X-Goog-Api-Key"));
        assertEquals(Arrays.asList(app.getPackageName()), headers.values.get("X-Android-Package"));
        assertEquals(Arrays.asList(Hashing.sha1().hashBytes(SIGNATURE).toString().toUpperCase()),
                headers.values.get("X-Android-Cert"));
        assertEquals(Arrays.asList("Bearer token"), headers.values.get("Authorization"));
        assertEquals(Arrays.asList("oauth2:https://www.googleapis.com/auth/mothership_search"),
                appComponent.accountService.requestedScopes);

        StreamResponseHandler handler = StreamResponseHandler.handlers.get(0);
        // The echo is compared through serialized bytes: the handler's first response must encode
        // the same query the request carried.
        assertArrayEquals(MessageNano.toByteArray(request.srpRequest.query), MessageNano.toByteArray(handler.responses.get(0)));
        assertTrue(handler.finished);
        assertEquals(188, EventLogger.loggedEventDetails.get(0).eventId);
        assertEquals("9", EventLogger.loggedEventDetails.get(0).requestId);
        // The query's extra param (named by flag 1128) is recorded for the search URI.
        assertEquals(1, appComponent.searchCore.recorded.size());
    }

    @Test
    public void streamErrorFailsTheResult() throws Exception {
        io.grpc.Metadata trailers = new io.grpc.Metadata();
        RuntimeException error = new RuntimeException("unavailable");
        // The fake server closes the call at once with the error and trailers and never sends a
        // response.
        server = (method, request, headers, listener) -> listener.onClose(error, trailers);
        try {
            send().get();
            fail();
        } catch (ExecutionException e) {
            // get() wraps the failure, so the cause must be the very exception the server passed
            // to onClose.
            assertSame(error, e.getCause());
        }
        // The handler still gets the error, the trailers and a finished mark, so a failed call
        // ends the stream rather than leaving it open.
        StreamResponseHandler handler = StreamResponseHandler.handlers.get(0);
        assertSame(error, handler.error);
        assertSame(trailers, handler.errorMetadata);
        assertTrue(handler.finished);
        assertTrue(appComponent.searchCore.recorded.isEmpty());
    }
}
