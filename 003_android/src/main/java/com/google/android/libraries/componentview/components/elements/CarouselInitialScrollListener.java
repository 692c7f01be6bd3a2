/*
 * Scrolls a carousel to its initial child once, just before the first draw after bindArgs
 * registers it.
 */
package com.google.android.libraries.componentview.components.elements;

import android.view.ViewTreeObserver;

class CarouselInitialScrollListener implements ViewTreeObserver.OnPreDrawListener {
    final CarouselComponent this$0;

    CarouselInitialScrollListener(CarouselComponent carouselComponent) {
        this.this$0 = carouselComponent;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // Removing itself first makes this run only once.
        this.this$0.carouselView.getViewTreeObserver().removeOnPreDrawListener(this);
        // The index is checked against the views actually in the container.
        if (this.this$0.initialIndex < this.this$0.container.getChildCount()) {
            CarouselComponent carouselComponent = this.this$0;
            carouselComponent.initialScrollOffset = carouselComponent.container.getChildAt(this.this$0.initialIndex).getLeft();
            this.this$0.carouselView.scrollTo(this.this$0.initialScrollOffset, 0);
        }
        // Returning false cancels this draw pass, so the next frame draws the scrolled position.
        return false;
    }
}
