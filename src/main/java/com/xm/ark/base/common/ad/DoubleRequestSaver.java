package com.xm.ark.base.common.ad;

/**
 * Holds the double request that the next general winning dialog uses; without one the dialog asks the
 * SDK's own double.
 */
public class DoubleRequestSaver {

    private static IGeneralDialogDoubleRequest request;

    /** The saved double request, or null. */
    public static IGeneralDialogDoubleRequest peek() {
        return request;
    }
}
