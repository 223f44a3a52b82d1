package com.xm.wifi.safedetect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the item just updated in sight: if it lies at or past the last item fully shown, the list
 * scrolls on to the item after it.
 */
public final class ScrollHelper {

    private static final ScrollHelper INSTANCE = new ScrollHelper();

    private int lastVisiblePosition;

    public static ScrollHelper getInstance() {
        return INSTANCE;
    }

    public ScrollHelper setLastVisiblePosition(int lastVisiblePosition) {
        this.lastVisiblePosition = lastVisiblePosition;
        return this;
    }

    public void update(int position, RecyclerView recyclerView, int itemCount) {
        if (position >= lastVisiblePosition) {
            recyclerView.smoothScrollToPosition(Math.min(position + 1, itemCount - 1));
        }
    }
}
