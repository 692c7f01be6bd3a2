// Stand-in for the canvas plug-in's canvas. Each card it is handed is image data; it builds it into
// a card view with the componentview inflator (a card holding the image) and hands the component
// to its listeners. It keeps the cards so they can be saved and restored.
package com.google.android.libraries.canvas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.gsa.extradex.nativesrp.activity.SrpResponseListener;
import com.google.android.apps.gsa.search.shared.nativesrpui.Canvas;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$Color;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$Padding;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.android.libraries.componentview.components.base.api.nano.ImageProto$ImageArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$Dimension;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$LayoutParamsArgs;
import com.google.android.libraries.componentview.components.elements.api.nano.CardProto$CardArgs;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;
import com.google.android.libraries.componentview.services.internal.DeferredImageHelper;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ComponentCanvas implements Canvas {
    private final ComponentInflator inflator;
    private final List<SrpResponseListener> listeners = new ArrayList<>();
    public final List<byte[]> cards = new ArrayList<>();
    private Query query = Query.EMPTY;

    public ComponentCanvas(Context context) {
        Executor ui = new Handler(Looper.getMainLooper())::post;
        inflator = new ComponentInflator(context, ui, new DeferredImageHelper(MoreExecutors.directExecutor(), ui),
                new L(), (sourceId, element, details, extras) -> { });
    }

    @Override
    public void initializeSrpContainer() {
        cards.clear();
        query = Query.EMPTY;
        for (SrpResponseListener listener : listeners) {
            listener.initializeSrpContainer();
        }
    }

    @Override
    public void onCardsData(byte[] card) {
        cards.add(card);
        ImageProto$ImageArgs image = new ImageProto$ImageArgs();
        image.bitField0 |= 2;
        image.resourceData = card;
        image.scaleType = 7;
        LayoutParamsProto$LayoutParamsArgs size = new LayoutParamsProto$LayoutParamsArgs();
        size.childComponent = new ComponentsProto.Component().setExtension(ImageProto$ImageArgs.extension, image);
        size.width = new LayoutParamsProto$Dimension();
        size.width.mode = 1;
        size.height = new LayoutParamsProto$Dimension();
        size.height.value = 96;
        CardProto$CardArgs cardArgs = new CardProto$CardArgs();
        cardArgs.cardViewArgs = new AttributesProto$ViewArgs();
        cardArgs.cardViewArgs.backgroundColor = new AttributesProto$Color();
        cardArgs.cardViewArgs.backgroundColor.argb = 0xFFFFFFFF;
        cardArgs.cardViewArgs.padding = new AttributesProto$Padding();
        cardArgs.cardViewArgs.padding.left = cardArgs.cardViewArgs.padding.top = 8;
        cardArgs.cardViewArgs.padding.right = cardArgs.cardViewArgs.padding.bottom = 8;
        ComponentsProto.Component node = new ComponentsProto.Component().setExtension(CardProto$CardArgs.cardArgs, cardArgs);
        node.children = new ComponentsProto.Component[] {
            new ComponentsProto.Component().setExtension(LayoutParamsProto$LayoutParamsArgs.extension, size)};
        com.google.android.libraries.componentview.core.ComponentInterface component = inflator.inflate(node);
        for (SrpResponseListener listener : listeners) {
            listener.handleSrpResponse(component);
        }
    }

    @Override
    public void finalizeResults() {
        for (SrpResponseListener listener : listeners) {
            listener.handleSrpResponseDone();
        }
    }

    @Override
    public Query getQuery() {
        return query;
    }

    @Override
    public void setQuery(Query query) {
        this.query = query;
    }

    /** The cards, each with its length first. */
    @Override
    public byte[] saveCards() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            for (byte[] card : cards) {
                out.writeInt(card.length);
                out.write(card);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @Override
    public void restoreCards(byte[] saved) {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(saved))) {
            while (in.available() > 0) {
                byte[] card = new byte[in.readInt()];
                in.readFully(card);
                onCardsData(card);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void addListener(SrpResponseListener listener) {
        listeners.add(listener);
    }
}
