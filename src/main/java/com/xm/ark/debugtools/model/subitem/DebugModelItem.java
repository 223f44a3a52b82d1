package com.xm.ark.debugtools.model.subitem;

/**
 * One entry of a section (DebugModel) of the SDK's debug panel.
 */
public abstract class DebugModelItem {
}
