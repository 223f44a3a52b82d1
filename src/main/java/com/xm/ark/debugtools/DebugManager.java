package com.xm.ark.debugtools;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the sections (DebugModel) of the SDK's debug panel as they are made.
 */
public final class DebugManager {

    private static final DebugManager INSTANCE = new DebugManager();

    private final List<DebugModel> models = new ArrayList<>();

    public static DebugManager getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void addModel(DebugModel model) {
        models.add(model);
    }
}
