package com.xm.ark.adcore.core;

/**
 * The host's audit-mode answer, handed to the SDK in its params.
 */
public interface AuditModeHandler<T> {
}
