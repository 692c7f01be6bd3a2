package com.google.android.libraries.componentview.components.elements.views;

public interface CarouselView$OnScrollCallback {
    void onScrolled(int scrollX);
}
