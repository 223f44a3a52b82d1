package com.xm.ark.statistics.support;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * A pager page's callback: the page became current under this scene path, and whether the path changed
 * since the page was last shown.
 */
public interface ScenePageCallback {

    void onPathChanged(SceneAdPath path, boolean changed);
}
