package com.google.android.libraries.componentview.components.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.c.a.a_2;
import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$Color;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$CornerRadius;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$Padding;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$Dimension;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$LayoutParamsArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LinearLayoutProto$LinearLayoutArgs;
import com.google.android.libraries.componentview.components.elements.api.nano.CardProto$CardArgs;
import com.google.android.libraries.componentview.components.elements.api.nano.CarouselProto$CarouselArgs;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.core.Utils;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;
import com.google.android.libraries.componentview.services.internal.DeferredImageHelper;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ElementComponentsTest {
    private final List<String> events = new ArrayList<>();
    private final ComponentInflator inflator = new ComponentInflator(RuntimeEnvironment.getApplication(),
            MoreExecutors.directExecutor(), new DeferredImageHelper(MoreExecutors.directExecutor(), MoreExecutors.directExecutor()),
            new L(), (sourceId, element, sourceDetails, extras) -> events.add(sourceId + " " + sourceDetails));
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void resetDensity() {
        Utils.density = -1.0F;
    }

    private static AttributesProto$Color color(int argb) {
        AttributesProto$Color color = new AttributesProto$Color();
        color.argb = argb;
        return color;
    }

    private static ComponentsProto.Component box(int argb) {
        LinearLayoutProto$LinearLayoutArgs args = new LinearLayoutProto$LinearLayoutArgs();
        args.viewArgs = new AttributesProto$ViewArgs();
        args.viewArgs.backgroundColor = color(argb);
        LayoutParamsProto$LayoutParamsArgs params = new LayoutParamsProto$LayoutParamsArgs();
        params.childComponent = new ComponentsProto.Component().a(LinearLayoutProto$LinearLayoutArgs.extension, args);
        params.width = new LayoutParamsProto$Dimension();
        params.width.value = 200;
        params.height = new LayoutParamsProto$Dimension();
        params.height.value = 40;
        return new ComponentsProto.Component().a(LayoutParamsProto$LayoutParamsArgs.extension, params);
    }

    private static ComponentsProto.Component card(CardProto$CardArgs args, ComponentsProto.Component... children) {
        ComponentsProto.Component card = new ComponentsProto.Component().a(CardProto$CardArgs.cardArgs, args);
        card.children = children;
        return card;
    }

    private void show(View view) {
        activity.setContentView(view, new FrameLayout.LayoutParams(-2, -2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardAppliesColourRadiusElevationAndPaddingAroundItsChildren() {
        CardProto$CardArgs args = new CardProto$CardArgs();
        args.cardViewArgs = new AttributesProto$ViewArgs();
        args.cardViewArgs.backgroundColor = color(Color.RED);
        args.cardViewArgs.cornerRadius = new AttributesProto$CornerRadius();
        args.cardViewArgs.cornerRadius.topLeft = 6;
        args.cardViewArgs.elevation = 4;
        args.cardViewArgs.padding = new AttributesProto$Padding();
        args.cardViewArgs.padding.left = 8;
        args.cardViewArgs.padding.top = 2;
        // Args without radius or elevation keep the card's.
        args.viewArgs = new AttributesProto$ViewArgs();
        args.viewArgs.contentDescription = "card";
        ComponentInterface component = inflator.inflate(card(args, box(Color.BLUE)));
        a_2 view = (a_2) component.getComponentRootView();
        assertTrue(component.getReadyFuture().isDone());
        GradientDrawable background = (GradientDrawable) view.getBackground();
        assertEquals(Color.RED, background.getColor().getDefaultColor());
        assertEquals(6, background.getCornerRadius(), 0);
        assertEquals(4, view.getElevation(), 0);
        assertEquals(4, view.maxElevation);
        assertEquals(8, view.getPaddingLeft());
        assertEquals(2, view.mContentPadding.top);
        assertEquals("card", view.getContentDescription());
        show(view);
        assertEquals(8, view.getChildAt(0).getLeft());
        assertEquals(2, view.getChildAt(0).getTop());
    }

    private static int pixel(Drawable drawable, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 200, 40);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void detachingRoundsTheChildBackgroundsAtTheCardCorners() {
        CardProto$CardArgs args = new CardProto$CardArgs();
        args.cardViewArgs = new AttributesProto$ViewArgs();
        args.cardViewArgs.cornerRadius = new AttributesProto$CornerRadius();
        args.cardViewArgs.cornerRadius.topLeft = 10;
        ViewGroup view = (ViewGroup) inflator.inflate(card(args, box(Color.BLUE), box(Color.GREEN))).getComponentRootView();
        View last = view.getChildAt(1);
        last.setBackground(new LayerDrawable(new Drawable[] {new ColorDrawable(Color.GREEN)}));
        show(view);
        activity.setContentView(new View(activity));

        Drawable first = view.getChildAt(0).getBackground();
        assertEquals(0, pixel(first, 0, 0));
        assertEquals(Color.BLUE, pixel(first, 0, 39));
        Drawable lastLayer = ((LayerDrawable) last.getBackground()).getDrawable(0);
        assertEquals(Color.GREEN, pixel(lastLayer, 0, 0));
        assertEquals(0, pixel(lastLayer, 0, 39));
    }

    @Test
    public void carouselManagerKeepsTheItemHeightUnderAnAtMostSpec() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.itemCount = 1;
        CarouselLinearLayoutManager manager = new CarouselLinearLayoutManager(activity);
        manager.mRecyclerView = recyclerView;
        View item = new View(activity);
        item.setLayoutParams(new RecyclerView.LayoutParams(200, 40));
        manager.onMeasure(new RecyclerView.Recycler(List.of(item)), new RecyclerView.State(), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        assertEquals(500, recyclerView.getMeasuredWidth());
        assertEquals(40, recyclerView.getMeasuredHeight());
    }

    @Test
    public void carouselStartsAtItsInitialChildAndLogsOneScrollPast50dp() {
        CarouselProto$CarouselArgs args = new CarouselProto$CarouselArgs();
        args.initialIndex = 1;
        ComponentsProto.Component carousel = new ComponentsProto.Component().a(CarouselProto$CarouselArgs.carouselArgs, args);
        carousel.children = new ComponentsProto.Component[] {box(Color.RED), box(Color.GREEN), box(Color.BLUE)};
        carousel.logInfo = new ComponentsProto.LogInfo();
        carousel.logInfo.sourceId = 7;
        carousel.logInfo.sourceDetails = "row";
        CarouselComponent component = (CarouselComponent) inflator.inflate(carousel);
        show(component.getComponentRootView());

        assertEquals(3, component.container.getChildCount());
        assertEquals(200, component.carouselView.getScrollX());
        component.carouselView.scrollTo(250, 0);
        assertEquals(0, events.size());
        component.carouselView.scrollTo(251, 0);
        component.carouselView.scrollTo(0, 0);
        assertEquals(List.of("7 row"), events);
    }
}
