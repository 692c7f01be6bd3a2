/*
 * Inflates base components from their proto descriptions through a ComponentInflator, then checks
 * the views produced and when their ready futures complete. Main-thread work goes through a
 * Handler on the main looper, so anything posted there waits until idle() drains it; that is why
 * URL images are not ready before it. Images come either from a local HttpServer on a free port or
 * from PNG bytes made by png(). Layouts are built by nesting Component protos through their
 * extensions and children arrays.
 */
package com.google.android.libraries.componentview.components.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$Color;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$CornerRadius;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.android.libraries.componentview.components.base.api.nano.ImageProto$ImageArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$Dimension;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$LayoutParamsArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$Margin;
import com.google.android.libraries.componentview.components.base.api.nano.LinearLayoutProto$LinearLayoutArgs;
import com.google.android.libraries.componentview.components.base.views.RoundCornerImageView;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.core.Utils;
import com.google.android.libraries.componentview.internal.ComponentFactory;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;
import com.google.android.libraries.componentview.services.internal.DeferredImageHelper;
import com.google.common.util.concurrent.MoreExecutors;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseComponentsTest {
    /**
     * Posts to the main looper, so work sent here runs only when the looper is idled.
     */
    private final Executor ui = new Handler(Looper.getMainLooper())::post;
    /**
     * The image helper runs on a direct executor but hands its results back through ui.
     */
    private final ComponentInflator inflator = new ComponentInflator(RuntimeEnvironment.getApplication(), ui,
            new DeferredImageHelper(MoreExecutors.directExecutor(), ui), new L(), null);
    private HttpServer server;

    @Before
    public void resetDensity() {
        // density is static and shared by every test; setting it back to -1 keeps a value left by
        // one test out of the next.
        Utils.density = -1.0F;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * PNG is lossless, so every pixel of the decoded image keeps exactly the requested color.
     */
    static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Binding to port 0 lets the system choose a free port, and the returned URL reads the real
     * port back from the server address.
     */
    private String serve(byte[] body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/image.png", exchange -> {
            // The body length is sent up front as the response size, before the bytes are written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/image.png";
    }

    private static ComponentsProto.Component image(ImageProto$ImageArgs args) {
        return new ComponentsProto.Component().setExtension(ImageProto$ImageArgs.extension, args);
    }

    private static ImageProto$ImageArgs urlArgs(String url) {
        ImageProto$ImageArgs args = new ImageProto$ImageArgs();
        // Sets the presence bit paired with resourceUrl; the byte-based tests set bit 2 together
        // with resourceData.
        args.bitField0 |= 1;
        args.resourceUrl = url;
        return args;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imageFromUrlIsFetchedAndReadyOnceSet() throws Exception {
        ComponentInterface component = inflator.inflate(image(urlArgs(serve(png(6, 4, Color.RED)))));
        // The fetched image has not been delivered yet because it is still waiting in the main
        // looper.
        assertFalse(component.getReadyFuture().isDone());
        idle();
        assertTrue(component.getReadyFuture().isDone());
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) component.getComponentRootView()).getDrawable()).getBitmap();
        assertEquals(6, bitmap.getWidth());
        // The 6 x 4 red PNG arrives intact, as width 6 and a red pixel at (1, 1) show.
        assertEquals(Color.RED, bitmap.getPixel(1, 1));
    }

    @Test
    public void imageFromBytesWithCornersAndScaleType() {
        ImageProto$ImageArgs args = new ImageProto$ImageArgs();
        // Inline bytes need no fetch, so the component is ready without any looper work.
        args.bitField0 |= 2;
        args.resourceData = png(3, 3, Color.BLUE);
        args.scaleType = 2;
        args.viewArgs = new AttributesProto$ViewArgs();
        args.viewArgs.cornerRadius = new AttributesProto$CornerRadius();
        args.viewArgs.cornerRadius.topLeft = 4;
        args.viewArgs.cornerRadius.bottomRight = 2;
        args.viewArgs.backgroundColor = new AttributesProto$Color();
        args.viewArgs.backgroundColor.argb = Color.GREEN;
        ComponentInterface component = inflator.inflate(image(args));
        RoundCornerImageView view = (RoundCornerImageView) component.getComponentRootView();
        assertTrue(component.getReadyFuture().isDone());
        assertEquals(3, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
        // The radii array holds an x and a y for each corner, starting at top left and going
        // clockwise. topLeft 4 fills the first pair, bottomRight 2 the third pair, and the unset
        // corners stay 0.
        assertArrayEquals(new float[] {4, 4, 0, 0, 2, 2, 0, 0}, view.cornerRadii, 0);
    }

    @Test
    public void emptyImageLogsItsErrorAndIsReadyAtOnce() {
        ShadowLog.clear();
        ImageProto$ImageArgs args = urlArgs("");
        args.viewArgs = new AttributesProto$ViewArgs();
        args.viewArgs.contentDescription = "logo";
        ComponentInterface component = inflator.inflate(image(args));
        // A missing resource does not leave the component pending. It is ready at once, and the
        // error is logged under the ImageComponent tag with the content description at the end.
        assertTrue(component.getReadyFuture().isDone());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ImageComponent").get(0);
        assertTrue(item.msg.startsWith("EMPTY_IMAGE_RESOURCE: Empty resourceUrl and resourceData!"));
        assertTrue(item.msg.endsWith("content description : logo"));
    }

    @Test
    public void imageLoadingOnAttachIsReadyAtBindAndLoadsWhenAttached() {
        ImageProto$ImageArgs args = new ImageProto$ImageArgs();
        args.bitField0 |= 2;
        args.resourceData = png(2, 2, Color.BLUE);
        // With load mode 1 the drawable stays empty until the view is attached, yet the component
        // already counts as ready.
        args.loadMode = 1;
        ComponentInterface component = inflator.inflate(image(args));
        ImageView view = (ImageView) component.getComponentRootView();
        assertTrue(component.getReadyFuture().isDone());
        assertNull(view.getDrawable());
        // Attaching the view to a started activity triggers the deferred load, which completes
        // once the main looper is idled.
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(view);
        idle();
        assertEquals(2, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void imageButtonFactoryBuildsItsComponentFromTheProviders() {
        ImageProto$ImageArgs args = new ImageProto$ImageArgs();
        args.bitField0 |= 2;
        args.resourceData = png(2, 2, Color.BLUE);
        // The generated factory takes providers for the context, the image helper and an L, and
        // get() returns the component factory.
        ComponentFactory factory = (ComponentFactory) new ImageButtonComponentFactory_Factory(RuntimeEnvironment::getApplication,
                () -> new DeferredImageHelper(MoreExecutors.directExecutor(), ui), L::new).get();
        ComponentInterface component = factory.create(image(args));
        // With inline bytes, the created image button's view already holds the decoded image.
        assertTrue(component instanceof FinalImageButtonComponent);
        assertEquals(2, ((BitmapDrawable) ((ImageView) component.getComponentRootView()).getDrawable()).getBitmap().getWidth());
    }

    /**
     * Builds a dimension with only its value set, so its mode keeps the default.
     */
    private static LayoutParamsProto$Dimension dp(float value) {
        LayoutParamsProto$Dimension dimension = new LayoutParamsProto$Dimension();
        dimension.value = value;
        return dimension;
    }

    @Test
    public void layoutParamsSizeTheirChildAndFollowItsReadiness() throws Exception {
        LayoutParamsProto$LayoutParamsArgs params = new LayoutParamsProto$LayoutParamsArgs();
        params.childComponent = image(urlArgs(serve(png(2, 2, Color.RED))));
        params.width = dp(40);
        params.height = new LayoutParamsProto$Dimension();
        // Only mode is set here; the assertion below expects MATCH_PARENT (-1) for it.
        params.height.mode = 1;
        params.margin = new LayoutParamsProto$Margin();
        params.margin.left = 3;
        params.margin.bottom = 5;
        ComponentsProto.Component wrapper = new ComponentsProto.Component().setExtension(LayoutParamsProto$LayoutParamsArgs.extension, params);
        ComponentsProto.Component row = new ComponentsProto.Component().setExtension(LinearLayoutProto$LinearLayoutArgs.extension, new LinearLayoutProto$LinearLayoutArgs());
        // The wrapper is the only child of a linear layout, so its params come out as
        // LinearLayout.LayoutParams.
        row.children = new ComponentsProto.Component[] {wrapper};

        ComponentInterface layout = inflator.inflate(row);
        LayoutParamsComponent child = (LayoutParamsComponent) ((LinearLayoutComponent) layout).children[0];
        View imageView = ((ViewGroup) layout.getComponentRootView()).getChildAt(0);
        // The wrapper adds no view of its own. The row's first child is the image view, and it
        // carries the wrapper's size and margins.
        assertSame(child.getComponentRootView(), imageView);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        assertEquals(40, lp.width);
        assertEquals(-1, lp.height);
        assertEquals(3, lp.leftMargin);
        assertEquals(5, lp.bottomMargin);
        // The image is still being fetched, and neither the wrapper nor the row is ready until it
        // is, so readiness passes up from the image through each parent.
        assertFalse(child.getReadyFuture().isDone());
        assertFalse(layout.getReadyFuture().isDone());
        idle();
        assertTrue(child.getReadyFuture().isDone());
        assertTrue(layout.getReadyFuture().isDone());
    }

    @Test
    public void linearLayoutAppliesOrientationGravityClippingAndChildren() {
        LinearLayoutProto$LinearLayoutArgs args = new LinearLayoutProto$LinearLayoutArgs();
        args.vertical = true;
        args.gravity = 1;
        args.viewArgs = new AttributesProto$ViewArgs();
        args.viewArgs.backgroundColor = new AttributesProto$Color();
        args.viewArgs.backgroundColor.argb = Color.YELLOW;
        ComponentsProto.Component column = new ComponentsProto.Component().setExtension(LinearLayoutProto$LinearLayoutArgs.extension, args);
        // Two images with empty URLs need no fetch, so the layout can be checked without idling.
        column.children = new ComponentsProto.Component[] {image(urlArgs("")), image(urlArgs(""))};

        LinearLayout view = (LinearLayout) inflator.inflate(column).getComponentRootView();
        assertEquals(LinearLayout.VERTICAL, view.getOrientation());
        assertEquals(Gravity.CENTER, view.getGravity());
        // With clipChildren left unset, both clipChildren and clipToPadding come out off.
        assertFalse(view.getClipChildren());
        assertFalse(view.getClipToPadding());
        assertEquals(2, view.getChildCount());
        assertTrue(view.getChildAt(1) instanceof RoundCornerImageView);

        // The same args object is changed and inflated again, so the second view reflects the new
        // values.
        args.clipChildren = true;
        args.vertical = false;
        args.gravity = 9;
        view = (LinearLayout) inflator.inflate(column).getComponentRootView();
        assertTrue(view.getClipChildren());
        assertEquals(LinearLayout.HORIZONTAL, view.getOrientation());
        // Only the horizontal part of the gravity is compared, through the relative horizontal
        // mask, so START matches whatever vertical bits are set.
        assertEquals(Gravity.START, view.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }
}
