package com.google.android.libraries.componentview.components.elements;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.elements.views.CarouselView$OnScrollCallback;
import com.google.android.libraries.componentview.core.Utils;

class CarouselComponent$2 implements CarouselView$OnScrollCallback {
    final CarouselComponent this$0;
    final boolean val$hasLogInfo;
    final ComponentsProto.LogInfo val$logInfo;

    CarouselComponent$2(CarouselComponent carouselComponent, boolean z, ComponentsProto.LogInfo logInfo) {
        this.this$0 = carouselComponent;
        this.val$hasLogInfo = z;
        this.val$logInfo = logInfo;
    }

    @Override
    public final void onScrolled(int i) {
        // Distance is measured from initialScrollOffset, so the initial scroll never counts. At
        // density 3 the threshold is 150 px, and scrollX 400 from offset 200 gives 200, which
        // logs.
        this.this$0.scrollX = i;
        if (this.val$hasLogInfo && !this.this$0.loggedScroll) {
            int abs = Math.abs(this.this$0.scrollX - this.this$0.initialScrollOffset);
            Context context = this.this$0.context;
            if (Utils.density < 0.0f) {
                Utils.density = context.getResources().getDisplayMetrics().density;
            }
            // Log once the carousel has been scrolled more than 50dp.
            if (abs > ((int) (50.0f * Utils.density))) {
                // Nothing here clears the flag, so this logs at most once per component.
                this.this$0.loggedScroll = true;
                this.this$0.logger.logEvent(this.val$logInfo.sourceId, null, this.val$logInfo.sourceDetails, null);
            }
        }
    }
}
