/*
 * Keeps the scene path each ViewPager page last saw, and tells a page's callback when it is
 * selected whether the current path differs from the one stored for that page. onPageSelected asks
 * the subclass for the page callback and the current path. It compares the current path with the
 * stored path, or with defaultPath when none is stored. It then records a new path for that
 * position, updates currentPosition and calls onSceneChanged, while scroll events do nothing.
 */
package com.xm.ark.statistics.support;

import androidx.viewpager.widget.ViewPager;

import com.xm.ark.base.common.ad.SceneAdPath;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 记录每个页面的场景路径，页面切换时通知对应回调路径是否变化
 **/
public abstract class IScenePageOnChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Keyed by page position and written on every selection, so the first selection of a page
     * compares against defaultPath instead.
     */
    private Map<Integer, SceneAdPath> scenePaths = new HashMap<>();
    private SceneAdPath defaultPath;
    private int currentPosition;

    /**
     * Paths match only when both are non-null and have equal entrance and source, so a null on
     * either side counts as a change.
     */
    private boolean isSamePath(SceneAdPath oldPath, SceneAdPath currentPath) {
        if (oldPath == null || currentPath == null) {
            return false;
        }
        return Objects.equals(currentPath.getActivityEntrance(), oldPath.getActivityEntrance())
                && Objects.equals(currentPath.getActivitySource(), oldPath.getActivitySource());
    }

    @Override
    public void onPageSelected(int position) {
        ScenePageCallback callback = getPageCallback(position);
        SceneAdPath currentPath = getCurrentPath();
        if (callback != null) {
            SceneAdPath scenePath = scenePaths.get(position);
            if (scenePath == null) {
                scenePath = defaultPath;
            }

            // Example: when page 2 is selected for the first time it has no entry, and defaultPath
            // is never assigned in this class, so the callback receives changed = true.
            callback.onPathChanged(currentPath, !isSamePath(currentPath, scenePath));
        }
        // Recorded even when there is no callback, so the next selection of this position compares
        // against the path seen now.
        scenePaths.put(position, new SceneAdPath(currentPath));

        currentPosition = position;
        // Subclass hook that runs after currentPosition already holds the new position.
        onSceneChanged();
    }

    public abstract ScenePageCallback getPageCallback(int position);

    public abstract SceneAdPath getCurrentPath();

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override

    public void onPageScrollStateChanged(int state) {

    }

    public void onSceneChanged() {
    }
}
