package com.google.android.libraries.componentview.components.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.libraries.componentview.annotations.AutoComponentFactory;
import com.google.android.libraries.componentview.annotations.Provided;
import com.google.android.libraries.componentview.api.external.ComponentViewErrorCode;
import com.google.android.libraries.componentview.api.external.Readyable;
import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.android.libraries.componentview.components.base.api.nano.ImageProto$ImageArgs;
import com.google.android.libraries.componentview.components.base.views.RoundCornerImageView;
import com.google.android.libraries.componentview.core.Utils;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.DeferredImageHelper;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * An image view bound from ImageArgs. The image comes from resourceData when it is set, otherwise
 * from resourceUrl. loadMode decides whether loading starts at bind or on each window attach.
 */
public class ImageComponent extends StaticViewComponent {
    private ImageProto$ImageArgs args;
    private final DeferredImageHelper deferredImageHelper;
    private byte[] resourceData;
    private String resourceUrl;

    @AutoComponentFactory
    public ImageComponent(@Provided Context context, ComponentsProto.Component component, @Provided DeferredImageHelper deferredImageHelper, @Provided L logger) {
        super(context, component, false, logger);
        this.deferredImageHelper = deferredImageHelper;
    }

    @Override
    protected View createView(Context context) {
        return createImageView(context);
    }

    protected ImageView createImageView(Context context) {
        return new RoundCornerImageView(context);
    }

    @Override
    protected void bindComponent(ComponentsProto.Component component) {
        ImageProto$ImageArgs imageArgs;
        // If the extension is absent, an empty ImageArgs is attached to the component, so later
        // reads of the same proto get this same object.
        if (component.b(ImageProto$ImageArgs.extension)) {
            imageArgs = (ImageProto$ImageArgs) component.c(ImageProto$ImageArgs.extension);
        } else {
            imageArgs = new ImageProto$ImageArgs();
            component.a(ImageProto$ImageArgs.extension, imageArgs);
        }
        applyImageArgs(imageArgs);
    }

    protected final void applyImageArgs(ImageProto$ImageArgs imageArgs) {
        this.args = imageArgs;
        if (imageArgs.viewArgs != null) {
            applyViewArgs(imageArgs.viewArgs);
            AttributesProto$ViewArgs viewArgs = imageArgs.viewArgs;
            if (viewArgs.cornerRadius != null) {
                // Each corner radius is converted from dp to px; the display density is cached on first use.
                Context context = this.context;
                // Eight values hold an x and a y radius for each corner, both taken from the same
                // dp field. With density 2.0 and topLeft 8, slots 0 and 1 get 16 px. With density
                // 1.5 and 5 dp the result is 7, because the cast truncates.
                float[] radii = new float[8];
                // A negative density means it has not yet been read from the display metrics.
                if (Utils.density < 0.0F) {
                    Utils.density = context.getResources().getDisplayMetrics().density;
                }
                radii[0] = (int) (Utils.density * viewArgs.cornerRadius.topLeft);
                if (Utils.density < 0.0F) {
                    Utils.density = context.getResources().getDisplayMetrics().density;
                }
                radii[1] = (int) (Utils.density * viewArgs.cornerRadius.topLeft);
                if (Utils.density < 0.0F) {
                    Utils.density = context.getResources().getDisplayMetrics().density;
                }
                radii[2] = (int) (Utils.density * viewArgs.cornerRadius.topRight);
                if (Utils.density < 0.0F) {
                    Utils.density = context.getResources().getDisplayMetrics().density;
                }
                radii[3] = (int) (Utils.density * viewArgs.cornerRadius.topRight);
                if (Utils.density < 0.0F) {
                    Utils.density = context.getResources().getDisplayMetrics().density;
                }
                radii[4] = (int) (Utils.density * viewArgs.cornerRadius.bottomRight);
                if (Utils.density < 0.0F) {
                    Utils.density = context.getResources().getDisplayMetrics().density;
                }
                radii[5] = (int) (Utils.density * viewArgs.cornerRadius.bottomRight);
                if (Utils.density < 0.0F) {
                    Utils.density = context.getResources().getDisplayMetrics().density;
                }
                radii[6] = (int) (Utils.density * viewArgs.cornerRadius.bottomLeft);
                if (Utils.density < 0.0F) {
                    Utils.density = context.getResources().getDisplayMetrics().density;
                }
                radii[7] = (int) (viewArgs.cornerRadius.bottomLeft * Utils.density);
                ((RoundCornerImageView) this.view).cornerRadii = radii;
            }
        }
        // A value of 0, or anything above 8, leaves scaleType null, so the view keeps its current
        // scale type.
        ImageView.ScaleType scaleType = null;
        switch (imageArgs.scaleType) {
            case 1:
                scaleType = ImageView.ScaleType.CENTER;
                break;
            case 2:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case 3:
                scaleType = ImageView.ScaleType.CENTER_INSIDE;
                break;
            case 4:
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case 5:
                scaleType = ImageView.ScaleType.FIT_END;
                break;
            case 6:
                scaleType = ImageView.ScaleType.FIT_START;
                break;
            case 7:
                scaleType = ImageView.ScaleType.FIT_XY;
                break;
            case 8:
                scaleType = ImageView.ScaleType.MATRIX;
                break;
        }
        if (scaleType != null) {
            ((ImageView) this.view).setScaleType(scaleType);
        }
        // Only true is applied, so false never resets an earlier true.
        if (imageArgs.adjustViewBounds) {
            ((ImageView) this.view).setAdjustViewBounds(imageArgs.adjustViewBounds);
        }
        // These fields are only overwritten, never cleared, so a rebind without a URL or data
        // keeps the previous source. An empty URL is ignored even when its bit is set.
        if ((imageArgs.bitField0 & 1) != 0 && !imageArgs.resourceUrl.isEmpty()) {
            this.resourceUrl = imageArgs.resourceUrl;
        }
        // Unlike the URL, data is taken whenever bit 2 is set, and a zero-length array still
        // counts as a source.
        if ((imageArgs.bitField0 & 2) != 0) {
            this.resourceData = imageArgs.resourceData;
        }
        // There are three outcomes. With no source, an error is logged and readyFuture gets a
        // ReadyInfo at once. With loadMode 1 it also gets one at once, and loading waits for
        // attach. Any other mode loads now and passes that load's future to readyFuture.
        if (isResourceEmpty()) {
            L l = this.logger;
            ComponentViewErrorCode.Error error = ComponentViewErrorCode.Error.EMPTY_IMAGE_RESOURCE;
            String str = "Image Component Dump Information\n";
            if (imageArgs.viewArgs != null) {
                str = String.valueOf(str);
                String str2 = imageArgs.viewArgs.contentDescription;
                // String.valueOf turns a null description into the text "null". The 22 is the
                // length of the label "content description : ".
                str = new StringBuilder((String.valueOf(str).length() + 22) + String.valueOf(str2).length()).append(str).append("content description : ").append(str2).toString();
            }
            l.logError("ImageComponent", "Empty resourceUrl and resourceData!", error, str, new Object[0]);
            this.readyFuture.set(new Readyable.ReadyInfo());
        } else if (isSynchronous()) {
            this.readyFuture.set(new Readyable.ReadyInfo());
        } else {
            loadImage(true);
        }
    }

    /**
     * True only when the URL is null or empty and the data is null. An empty byte array does not
     * count as empty here.
     */
    private final boolean isResourceEmpty() {
        if (this.resourceUrl == null || this.resourceUrl.isEmpty()) {
            if (this.resourceData == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * z is true only on the bind path, so readyFuture receives the first load and not the reloads
     * on attach.
     */
    private final void loadImage(boolean z) {
        ListenableFuture future;
        // Data takes priority over the URL when both are set. Whether loadMode is 2 is passed as
        // the last loadImageUrl argument.
        if (this.resourceData != null) {
            future = this.deferredImageHelper.loadImageData(this.resourceData, (ImageView) this.view);
        } else {
            future = this.deferredImageHelper.loadImageUrl(this.resourceUrl, (ImageView) this.view, this.args.loadMode == 2);
        }
        if (z) {
            this.readyFuture.setFuture(future);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // loadMode 1 images load again on every attach; readiness was already given at bind.
        if (!isResourceEmpty()) {
            if (isSynchronous()) {
                loadImage(false);
            }
        }
    }

    /**
     * Only loadMode 1 counts here. Mode 0, mode 2 and any other value load at bind.
     */
    private final boolean isSynchronous() {
        return this.args.loadMode == 1;
    }
}
