/*
 * Tracks a carousel's horizontal scroll position on every scroll callback. When log info was
 * given, it logs one event the first time the carousel has moved far enough from its initial
 * offset.
 */
package com.google.android.libraries.componentview.components.elements;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.elements.views.CarouselView;
import com.google.android.libraries.componentview.core.Utils;

class CarouselScrollLogger implements CarouselView.OnScrollCallback {
    final CarouselComponent carousel;
    final boolean hasLogInfo;
    final ComponentsProto.LogInfo logInfo;

    CarouselScrollLogger(CarouselComponent carouselComponent, boolean hasLogInfo, ComponentsProto.LogInfo logInfo) {
        this.carousel = carouselComponent;
        this.hasLogInfo = hasLogInfo;
        this.logInfo = logInfo;
    }

    @Override
    public final void onScrolled(int scrollX) {
        this.carousel.scrollX = scrollX;
        // loggedScroll on the carousel keeps this to one event per carousel; without log info only
        // scrollX is updated.
        if (this.hasLogInfo && !this.carousel.loggedScroll) {
            int abs = Math.abs(this.carousel.scrollX - this.carousel.initialScrollOffset);
            Context context = this.carousel.context;
            // Density is read once and cached in Utils; at density 2.0 the threshold is 100px, so
            // a scroll from 0 to 101px logs.
            if (Utils.density < 0.0f) {
                Utils.density = context.getResources().getDisplayMetrics().density;
            }
            // Log once the carousel has been scrolled more than 50dp.
            if (abs > ((int) (50.0f * Utils.density))) {
                this.carousel.loggedScroll = true;
                this.carousel.logger.logEvent(this.logInfo.sourceId, null, this.logInfo.sourceDetails, null);
            }
        }
    }
}
